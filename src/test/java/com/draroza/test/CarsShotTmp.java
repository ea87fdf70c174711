package com.draroza.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.draroza.app_manage.MainManageActivity;
import com.draroza.app_manage.ManageTestActivity;
import com.draroza.app_manage.activity.CarControlAty;
import com.draroza.app_manage.activity.CarInfoActivity;
import com.draroza.app_manage.activity.CarManageAty;
import com.draroza.app_manage.activity.EndOrderAty;
import com.draroza.app_manage.activity.ManageCarEnableActivity;
import com.draroza.app_manage.activity.MeetSendAty;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarsShotTmp {
    static void shot(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/cars/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    static void shot(Activity a, String name) throws Exception {
        shot(a.getWindow().getDecorView(), name);
    }

    @Test
    public void shots() throws Exception {
        StandInServer server = TestSupport.startServer();
        server.tokens.put("t", server.collection("staff").get(0).getAsJsonObject());
        CommonUtils.saveToken("t");
        CarManageAty m = Robolectric.buildActivity(CarManageAty.class).setup().get();
        TestSupport.settle();
        shot(m, "car_manage");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class);
        com.draroza.app_manage.net.entity.ManageCarInfoBean bean = com.draroza.app_manage.api.ManageApiClient.getInstance().uploadLocation("1", "", "").toBlocking().first();
        i.putExtra("ManageCarInfoBean.DataBean.TLycxVehicleBean", bean.getData().getTLycxVehicle());
        CarInfoActivity c = Robolectric.buildActivity(CarInfoActivity.class, i).setup().get();
        TestSupport.settle();
        shot(c, "car_info");
        shot(Robolectric.buildActivity(ManageCarEnableActivity.class, i).setup().get(), "car_enable");
        shot(Robolectric.buildActivity(CarControlAty.class).setup().get(), "car_control");
        EndOrderAty e = Robolectric.buildActivity(EndOrderAty.class).setup().get();
        TestSupport.settle();
        shot(e, "end_order");
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shot(p.getContentView(), "end_order_popup");
        MeetSendAty ms = Robolectric.buildActivity(MeetSendAty.class).setup().get();
        ms.findViewById(com.draroza.app_manage.R.id.btn_ok).performClick();
        shot(ms, "meet_send");
        com.draroza.app_manage.dialog.AppDialogHelper.getInstance().showTipDialog(ms, "未查询到该用户为意向客户 请重新确认后提交，谢谢！");
        TestSupport.settle();
        shot(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "tip");
        shot(Robolectric.buildActivity(ManageTestActivity.class).setup().get(), "manage_test");
        MainManageActivity mm = Robolectric.buildActivity(MainManageActivity.class).setup().get();
        TestSupport.settle();
        shot(mm, "main_manage");
        server.stop();
    }
}
