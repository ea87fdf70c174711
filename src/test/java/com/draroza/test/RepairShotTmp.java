package com.draroza.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.RepairInfoActivity;
import com.draroza.app_manage.activity.RepairManageActivity;
import com.draroza.app_manage.activity.UseCarApplyAty;
import com.draroza.app_manage.activity.UseCarApplyListActivity;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RepairShotTmp {
    static void shot(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/repairs/shots/" + name + ".png")) {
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
        RepairManageActivity m = Robolectric.buildActivity(RepairManageActivity.class).setup().get();
        TestSupport.settle();
        shot(m, "repair_manage");
        m.findViewById(R.id.rl_carSelect).performClick();
        TestSupport.settle();
        shot(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "repair_cars");
        RepairTest.tapRow((RecyclerView) m.findViewById(R.id.rcv_content), 0);
        TestSupport.settle();
        RepairInfoActivity i = Robolectric.buildActivity(RepairInfoActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        shot(i, "repair_info_open");
        RepairInfoActivity n = Robolectric.buildActivity(RepairInfoActivity.class).setup().get();
        shot(n, "repair_info_new");
        n.findViewById(R.id.ll_expectedOnlineTime).performClick();
        TestSupport.settle();
        shot(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "repair_time");
        UseCarApplyListActivity l = Robolectric.buildActivity(UseCarApplyListActivity.class).setup().get();
        TestSupport.settle();
        shot(l, "apply_list");
        RepairTest.tapRow((RecyclerView) l.findViewById(R.id.recyclerView), 0);
        UseCarApplyAty d = Robolectric.buildActivity(UseCarApplyAty.class, shadowOf(l).getNextStartedActivity()).setup().get();
        shot(d, "apply_detail");
        UseCarApplyAty f = Robolectric.buildActivity(UseCarApplyAty.class).setup().get();
        shot(f, "apply_new");
        server.stop();
    }
}
