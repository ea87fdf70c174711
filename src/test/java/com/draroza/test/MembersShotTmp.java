package com.draroza.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.draroza.app_manage.activity.MemberManageAty;
import com.draroza.app_manage.activity.NoRulesManageAty;
import com.draroza.app_manage.activity.UserAuthenticationActivity;
import com.draroza.app_manage.activity.UserInfoActivity;
import com.draroza.app_manage.activity.ViolationInfoActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MembersShotTmp {
    @Test
    public void shots() throws Exception {
        StandInServer server = TestSupport.startServer();
        server.tokens.put("t", server.collection("staff").get(0).getAsJsonObject());
        CommonUtils.saveToken("t");
        shot(Robolectric.buildActivity(MemberManageAty.class).setup().get(), "members");
        shot(Robolectric.buildActivity(NoRulesManageAty.class).setup().get(), "violations");
        Bundle b = new Bundle();
        b.putSerializable("ManageUserInfoBean.DataBean", ManageApiClient.getInstance().getUserInfo("1001").toBlocking().first().getData());
        Intent i = new Intent().putExtras(b);
        shot(Robolectric.buildActivity(UserInfoActivity.class, new Intent(i).setClassName("x", UserInfoActivity.class.getName())).setup().get(), "userinfo");
        shot(Robolectric.buildActivity(UserAuthenticationActivity.class, new Intent(i)).setup().get(), "auth");
        Bundle v = new Bundle();
        v.putSerializable("ManageViolationListBean.DataBean.RecordsBean", ManageApiClient.getInstance().getViolationList("1", "20", "0", "0", "1").toBlocking().first().getData().getRecords().get(0));
        shot(Robolectric.buildActivity(ViolationInfoActivity.class, new Intent().putExtras(v)).setup().get(), "violationinfo");
        server.stop();
    }

    private void shot(Activity a, String name) throws Exception {
        TestSupport.settle();
        TestSupport.settle();
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap bm = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        try (FileOutputStream o = new FileOutputStream("/tmp/members/" + name + ".png")) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
