package com.draroza.standin;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import static com.draroza.standin.StandInServer.fail;
import static com.draroza.standin.StandInServer.ok;
import static com.draroza.standin.StandInServer.str;

/**
 * The stand-in server's paths for pay and the voice-call service.
 * payAccounts.json: an organisation's pay accounts {id, orgName, deposit (the deposit's amount), appid + partnerid
 * (WeChat), alipayAppId, key (signs the pay requests)}. /lycxoms/app/payOrder creates an unpaid deposit order
 * (collection depositOrders) and answers the pay request to hand to the SDK: payType "1" the WeChat fields, any other
 * the Alipay order string in "sign". /voicecall/mapping stands in for the voice-call service: it records a number
 * mapping for the caller (collection voiceMappings) and answers in that service's own shape
 * {statusCode ("000000" = done), statusMsg, data:{mappingId}}.
 */
final class WebRoutes {

    private WebRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/lycxoms/app/payOrder", r -> {
            JsonObject account = s.find("payAccounts", "id", r.param("id"));
            if (account == null) {
                return fail("机构不存在");
            }
            String payType = r.param("payType");
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "YJ" + System.currentTimeMillis() + StandInServer.newId().substring(0, 4));
            order.addProperty("orgId", str(account, "id"));
            order.addProperty("payType", payType);
            order.addProperty("amount", str(account, "deposit"));
            order.addProperty("status", "unpaid");
            order.addProperty("staff", str(r.user, "userName"));
            s.collection("depositOrders").add(order);

            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, String> pay = new TreeMap<>();
            if ("1".equals(payType)) {
                pay.put("appid", str(account, "appid"));
                pay.put("noncestr", StandInServer.newId());
                pay.put("package", "Sign=WXPay");
                pay.put("partnerid", str(account, "partnerid"));
                pay.put("prepayid", "wx" + str(order, "orderNo"));
                pay.put("timestamp", timestamp);
                pay.put("sign", sign(pay, str(account, "key")));
            } else {
                Map<String, String> ali = new TreeMap<>();
                ali.put("app_id", str(account, "alipayAppId"));
                ali.put("biz_content", "{\"out_trade_no\":\"" + str(order, "orderNo") + "\",\"total_amount\":\""
                        + str(order, "amount") + "\",\"subject\":\"押金\"}");
                ali.put("charset", "utf-8");
                ali.put("method", "alipay.trade.app.pay");
                ali.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                ali.put("version", "1.0");
                StringBuilder orderInfo = new StringBuilder();
                for (Map.Entry<String, String> e : ali.entrySet()) {
                    orderInfo.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
                }
                pay.put("sign", orderInfo.append("sign=").append(sign(ali, str(account, "key"))).toString());
            }
            return ok(StandInServer.GSON.toJsonTree(pay));
        });
        s.publicRoute("/voicecall/mapping", r -> {
            JsonObject mapping = new JsonObject();
            mapping.addProperty("mappingId", StandInServer.newId());
            mapping.addProperty("caller", r.param("caller"));
            mapping.addProperty("createTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            s.collection("voiceMappings").add(mapping);
            JsonObject data = new JsonObject();
            data.addProperty("mappingId", str(mapping, "mappingId"));
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", "000000");
            reply.addProperty("statusMsg", "成功");
            reply.add("data", data);
            return reply;
        });
    }

    /** MD5 (upper case hex) of the fields as key=value joined by '&' in key order, with "&key=" and the key last. */
    private static String sign(Map<String, String> fields, String key) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(key);
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }
}
