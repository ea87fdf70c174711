/*
 * Robolectric tests that drive four local screens end to end: each builds an activity, taps its
 * views, moves the main looper's virtual clock forward with idle, and checks text, visibility and
 * the latest popup or toast. setUp starts a logged-in server for each test and tearDown stops it,
 * so every test begins from fresh server data. The helpers popup, popupText and click all work on
 * whichever PopupWindow the application shadow saw last, so the order in which popups open decides
 * what each assertion reads. next drains an activity's started intents until one for the wanted
 * class turns up.
 */
package com.draroza.test;

import static com.draroza.test.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.app_manage.MainManageActivity;
import com.draroza.app_manage.ManageTestActivity;
import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.CarControlAty;
import com.draroza.app_manage.activity.EndOrderAty;
import com.draroza.app_manage.activity.MeetSendAty;
import com.draroza.app_manage.dialog.AppDialogHelper;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.manage.activity.WelcomeActivity;
import com.draroza.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Local screens: L1 end order, L2 meet and send, L3 the management test and config screens, C4 car control. */
@RunWith(RobolectricTestRunner.class)
public class LocalTest {

    /**
     * Created anew in setUp and stopped in tearDown; the third test edits its config records
     * directly to reach the no-config path.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.loggedInServer("local-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void l1_platePopupsFillTheFieldAndVerifyMarksIt() {
        EndOrderAty aty = Robolectric.buildActivity(EndOrderAty.class).setup().get();
        // idle(0) runs only the tasks already due on the main looper, which is enough for the
        // plate popup that the screen opens at start.
        idle(0);
        PopupWindow all = popup();
        assertTrue(all.isShowing());
        assertEquals("车牌号选择", popupText(R.id.tv_title));
        // Row 3 of the full plate list must fill the field with 粤A00003, and after 600 ms of
        // looper time the popup must be closed.
        click(all, 3);
        idle(600);
        EditText plate = aty.findViewById(R.id.edt_carNum);
        assertEquals("粤A00003", plate.getText().toString());
        assertFalse(all.isShowing());

        // Two edits 500 ms apart: 600 ms after the last one, the latest popup is still the full
        // list, and only after 500 ms more does a separate search popup appear.
        plate.setText("粤A0001");
        idle(500);
        plate.setText("粤A00012");
        idle(600);
        assertSame(all, popup());
        idle(500);
        PopupWindow search = popup();
        assertNotSame(all, search);
        assertTrue(search.isShowing());
        // Row 2 of the search popup gives 粤B00002, so its rows differ from the full list; the
        // field is expected filled with no idle in between.
        click(search, 2);
        assertEquals("粤B00002", plate.getText().toString());
        assertFalse(search.isShowing());

        // Clearing the field must bring back the same full-list PopupWindow object within 400 ms,
        // not a new one.
        plate.setText("");
        idle(400);
        assertSame(all, popup());
        assertTrue(all.isShowing());
        // After the popup is closed, the verify button must mark the plate row as selected.
        all.getContentView().findViewById(R.id.img_close).performClick();
        aty.findViewById(R.id.tv_jiaoYan).performClick();
        assertTrue(aty.findViewById(R.id.ll_carNum).isSelected());
    }

    @Test
    public void l2_checksInOrderPickersAndTheTipOnTheAskingScreen() {
        MeetSendAty aty = Robolectric.buildActivity(MeetSendAty.class).setup().get();
        TextView hint = aty.findViewById(R.id.tv_statue_hint);
        // With no phone entered, the first required-field message shows; 2100 ms later the hint
        // must be hidden again.
        aty.findViewById(R.id.btn_ok).performClick();
        assertEquals("接送客户手机为必填项", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        idle(2100);
        assertEquals(View.GONE, hint.getVisibility());

        // Ten digits passes the required check, so the next missing field is the car; the same
        // number fails the format check once both pickers are filled.
        aty.<EditText>findViewById(R.id.edit_phone).setText("1381234567");
        aty.findViewById(R.id.btn_ok).performClick();
        assertEquals("车辆选择为必填项", hint.getText().toString());

        // Each picker title opens a list popup; row 1 of the car list gives 粤A00001 and row 2 of
        // the staff list gives 李先生2.
        aty.findViewById(R.id.tv_car_xuanZe_title).performClick();
        idle(0);
        assertEquals("车辆选择", popupText(R.id.tv_title));
        click(popup(), 1);
        idle(600);
        assertEquals("粤A00001", text(aty, R.id.tv_car));
        aty.findViewById(R.id.tv_meetSendMan_title).performClick();
        idle(0);
        assertEquals("接送专员选择", popupText(R.id.tv_title));
        click(popup(), 2);
        idle(600);
        assertEquals("李先生2", text(aty, R.id.tv_meetSendMan));

        aty.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入正确的手机号", hint.getText().toString());

        // A second MeetSendAty shows a confirm dialog through the shared AppDialogHelper instance,
        // which is then cancelled; the tip that follows must be a new popup whose content context
        // is the first activity, not the second.
        MeetSendAty other = Robolectric.buildActivity(MeetSendAty.class).setup().get();
        AppDialogHelper.getInstance().showConfirmDialog(other, "确认", "是否继续", null);
        idle(0);
        PopupWindow confirm = popup();
        confirm.getContentView().findViewById(R.id.tv_cancel).performClick();
        // An eleven-digit number passes every check, and the server's answer shows as a tip that
        // tv_know closes.
        aty.<EditText>findViewById(R.id.edit_phone).setText("13812345678");
        aty.findViewById(R.id.btn_ok).performClick();
        idle(0);
        PopupWindow tip = popup();
        assertNotSame(confirm, tip);
        assertTrue(tip.isShowing());
        assertSame(aty, tip.getContentView().getContext());
        assertEquals("未查询到该用户为意向客户 请重新确认后提交，谢谢！", popupText(R.id.tv_title));
        tip.getContentView().findViewById(R.id.tv_know).performClick();
        assertFalse(tip.isShowing());
    }

    @Test
    public void l3_welcomeOpensTheTestScreenWhichOpensConfigAndCarControl() throws Exception {
        CommonUtils.saveToken(""); // a fresh install: nobody has logged in
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // bt_share2 comes from the manager module's R class, not from app_manage's.
        welcome.findViewById(com.draroza.manager.R.id.bt_share2).performClick();
        Intent test = next(welcome, ManageTestActivity.class);
        ManageTestActivity aty = Robolectric.buildActivity(ManageTestActivity.class, test).setup().get();
        aty.findViewById(R.id.bt_carControl).performClick();
        // Each button on the test screen starts one activity; next consumes the intents in order,
        // carControl before mainManage.
        assertNotNull(next(aty, CarControlAty.class));
        aty.findViewById(R.id.bt_mainManage).performClick();
        Intent main = next(aty, MainManageActivity.class);

        MainManageActivity config = Robolectric.buildActivity(MainManageActivity.class, main).setup().get();
        // The config text arrives asynchronously, so it is polled until the host appears; the port
        // must be there and prod-secret must never be shown.
        assertTrue(TestSupport.idleUntil(() -> text(config, R.id.tv_config).contains("redis.carrental.example")));
        assertTrue(text(config, R.id.tv_config).contains("2348"));
        assertFalse(text(config, R.id.tv_config).contains("prod-secret"));

        // Marking the prod env record inactive on the server makes a second MainManageActivity,
        // built from the same intent, toast that no usable config was found.
        server.find("config", "env", "prod").addProperty("active", false);
        Robolectric.buildActivity(MainManageActivity.class, main).setup();
        assertTrue(TestSupport.idleUntil(() -> "未找到可用的服务配置".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void c4_carControlListsSearchesAndClears() {
        CarControlAty aty = Robolectric.buildActivity(CarControlAty.class).setup().get();
        RecyclerView cars = aty.findViewById(R.id.rcv_cars);
        // Ten cars before any search; searching with an empty field only toasts and leaves the
        // list as it is.
        assertEquals(10, cars.getAdapter().getItemCount());
        aty.findViewById(R.id.tv_search).performClick();
        assertEquals("搜索的车牌号不能为空", ShadowToast.getTextOfLatestToast());

        // Searching 粤B narrows the list to five rows, and the first bound row shows 粤B00000.
        aty.<EditText>findViewById(R.id.edt_carNum).setText("粤B");
        aty.findViewById(R.id.tv_search).performClick();
        idle(0);
        assertEquals(5, cars.getAdapter().getItemCount());
        assertEquals("粤B00000", ((TextView) cars.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The clear icon must empty the field and restore all ten rows.
        aty.findViewById(R.id.img_close_edit).performClick();
        idle(0);
        assertEquals("", text(aty, R.id.edt_carNum));
        assertEquals(10, cars.getAdapter().getItemCount());
    }

    /**
     * Moves the main looper clock forward by ms and runs every task that falls due by then; 0 runs
     * only the tasks already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * This version does not check for null, so a test that reads a popup before any has opened
     * fails with an exception rather than an assertion.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    /** Taps the row as the user would pick it from the popup's list. */
    private static void click(PopupWindow popup, int row) {
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        // The item listener receives a null view, with the row passed as both the position and the
        // id.
        list.performItemClick(null, row, row);
    }

    /** The next screen of that class that `from` started (Welcome may have started others first). */
    private static Intent next(Activity from, Class<?> expected) {
        // Each call removes one intent from the activity's queue, so skipped intents are gone for
        // later calls on the same activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !expected.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(intent);
        return intent;
    }
}
