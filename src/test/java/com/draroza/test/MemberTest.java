/*
 * Robolectric tests for the member screens: the tabbed member list with paging and mobile search,
 * the member detail with its allow-order switch, and the licence audit. setUp starts a logged-in
 * server for each test, and the tests edit its customers collection through find and collection
 * both to arrange data and to read back what the app wrote. Screens are reached as the app reaches
 * them: openPendingMember taps a row on the first tab until UserInfoActivity starts, and audit
 * results are fed back with receiveResult. Network answers are awaited with TestSupport's polling
 * helpers, and the looper clock is moved by fixed amounts only where timing is part of the check.
 */
package com.draroza.test;

import static com.draroza.test.TestSupport.list;
import static com.draroza.test.TestSupport.page;
import static com.draroza.test.TestSupport.rowText;
import static com.draroza.test.TestSupport.tapUntilStarted;
import static com.draroza.test.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cjj.MaterialRefreshLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.MemberManageAty;
import com.draroza.app_manage.activity.UserAuthenticationActivity;
import com.draroza.app_manage.activity.UserInfoActivity;
import com.draroza.app_manage.view.SwitchButton;
import com.draroza.standin.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Members: M1 lists and search, M2 detail and the allow-order switch, M3 licence audit. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /**
     * Replaced in setUp for each test; the tests read and change its customer records directly.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.loggedInServer("members-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void m1_tabsListMembersByDriverStatusAndARowOpensTheMember() throws Exception {
        MemberManageAty aty = Robolectric.buildActivity(MemberManageAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.view_pager);
        RecyclerView pending = list(pager, 0);
        // The first tab shows three pending members in the server's order, and rows are read by
        // index from the bound children.
        assertTrue(TestSupport.idleUntil(() -> pending.getChildCount() == 3));
        assertEquals("2024-05-20", rowText(pending, 0, R.id.tv_time));
        assertEquals("李娜", rowText(pending, 0, R.id.tv_name));
        assertEquals("13800001001", rowText(pending, 1, R.id.tv_phoneNum));
        assertEquals("王强", rowText(pending, 2, R.id.tv_name));

        // the last page: loading more asks for nothing and says so
        page(pager, 0).<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefreshLoadMore();
        TestSupport.settle();
        assertEquals("没有更多数据!", ShadowToast.getTextOfLatestToast());

        // The second tab loads its own page: 刘洋 and 陈静 before any copies are added.
        pager.setCurrentItem(1);
        RecyclerView uncertified = list(pager, 1);
        assertTrue(TestSupport.idleUntil(() -> uncertified.getChildCount() == 2));
        assertEquals("刘洋", rowText(uncertified, 0, R.id.tv_name));
        assertEquals("陈静", rowText(uncertified, 1, R.id.tv_name));

        // Row 1 of the second tab is 陈静, whose detail shows a rejected identity check, no licence
        // check, a deposit refund under way and the switch off.
        Intent open = tapUntilStarted(aty, uncertified, 1);
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        assertEquals("陈静", text(info, R.id.tv_userName));
        assertEquals("已驳回", text(info, R.id.tv_userAuthentication));
        assertEquals("未认证", text(info, R.id.tv_cardAuthentication));
        assertEquals("退押中", text(info, R.id.tv_deposit));
        assertFalse(info.<SwitchButton>findViewById(R.id.sb_switch).isChecked());

        // 23 uncertified: a tab shown again after a load-more reloads from the first page
        for (int i = 0; i < 21; i++) {
            // Clones customer 1005 under ids 3000 to 3020, adding 21 rows to the two already on
            // the tab for 23 in all.
            JsonObject copy = server.find("customers", "id", "1005").deepCopy();
            copy.addProperty("id", String.valueOf(3000 + i));
            server.collection("customers").add(copy);
        }
        MaterialRefreshLayout refresh = page(pager, 1).findViewById(R.id.mrl_refresh);
        // A refresh must show 20 rows and a load-more the other 3, which shows that a page holds
        // 20.
        refresh.autoRefresh();
        assertTrue(TestSupport.idleUntil(() -> uncertified.getAdapter().getItemCount() == 20));
        refresh.autoRefreshLoadMore();
        assertTrue(TestSupport.idleUntil(() -> uncertified.getAdapter().getItemCount() == 23));
        // Leaving the tab and coming back must drop the list to the first page of 20 rather than
        // keep all 23.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        assertTrue(TestSupport.idleUntil(() -> uncertified.getAdapter().getItemCount() == 20));
    }

    @Test
    public void m1_searchByMobileFindsMembersAndShowsNoDataForNone() throws Exception {
        MemberManageAty aty = Robolectric.buildActivity(MemberManageAty.class).setup().get();
        // The screen-mode icon hides the tabs and switches to the single search list rcv_content.
        aty.findViewById(R.id.iv_screen_mode).performClick();
        assertEquals(View.GONE, aty.findViewById(R.id.tab_layout).getVisibility());
        RecyclerView found = aty.findViewById(R.id.rcv_content);
        // The 1600 ms of looper time covers any delay before the search goes out; the prefix
        // 1380000100 must match two members.
        this.<EditText>view(aty, R.id.et_search).setText("1380000100");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(TestSupport.idleUntil(() -> found.getChildCount() == 2));
        assertEquals("李娜", rowText(found, 0, R.id.tv_name));
        assertEquals(View.GONE, aty.findViewById(R.id.ll_noData).getVisibility());

        // Row 1 of the results is 张伟, and his ID number shows in tv_usercar.
        Intent open = tapUntilStarted(aty, found, 1);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        assertEquals("张伟", text(info, R.id.tv_userName));
        assertEquals("330106199003071234", text(info, R.id.tv_usercar));

        // A prefix that matches nobody shows the no-data view, and a load-more on an empty result
        // still toasts that there is no more data.
        this.<EditText>view(aty, R.id.et_search).setText("13999");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(TestSupport.idleUntil(() -> found.getChildCount() == 0));
        assertEquals(View.VISIBLE, aty.findViewById(R.id.ll_noData).getVisibility());
        aty.<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefreshLoadMore();
        assertEquals("没有更多数据!", ShadowToast.getTextOfLatestToast());

        aty.findViewById(R.id.tv_close).performClick();
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tab_layout).getVisibility());
    }

    @Test
    public void m1_searchTypedOrPagedWhileASearchIsOutIsNotLost() throws Exception {
        // Mobiles are 137000001 followed by a two-digit number from 00 to 44, so the prefix
        // 137000001 matches all 45 and the prefix 1370000010 matches the ten from 13700000100 to
        // 13700000109.
        for (int i = 0; i < 45; i++) {
            JsonObject copy = customer("1005").deepCopy();
            copy.addProperty("id", String.valueOf(4000 + i));
            copy.addProperty("mobile", String.format("137000001%02d", i));
            server.collection("customers").add(copy);
        }
        MemberManageAty aty = Robolectric.buildActivity(MemberManageAty.class).setup().get();
        aty.findViewById(R.id.iv_screen_mode).performClick();
        RecyclerView found = aty.findViewById(R.id.rcv_content);
        EditText search = view(aty, R.id.et_search);
        // the server answers nothing while the test holds it, so the first search stays out
        synchronized (server) {
            search.setText("1380000100");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            search.setText("137000001");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        }
        // Once the server is released, the list must end on the later search's first page of 20
        // rows, not on the earlier search's two matches.
        assertTrue(TestSupport.waitFor(() -> found.getAdapter().getItemCount() == 20));

        // a load-more while a search is out neither skips a page nor adds the search to the old rows
        synchronized (server) {
            search.setText("1370000010");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            aty.<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefreshLoadMore();
        }
        // The ten matches for 1370000010 must replace the 20 rows shown, not be added to them and
        // not be followed by a second page.
        assertTrue(TestSupport.waitFor(() -> found.getAdapter().getItemCount() == 10));
    }

    @Test
    public void m2_allowOrderSwitchAsksThenUpdatesTheMemberAndCancelFlipsBack() throws Exception {
        // 张伟 starts allowed. Flipping the switch asks under the forbid title, OK stores
        // isAllowOrder 1 for customer 1001, and the switch then shows unchecked.
        UserInfoActivity info = openPendingMember("张伟");
        SwitchButton allow = info.findViewById(R.id.sb_switch);
        assertTrue(allow.isChecked());

        flip(allow);
        assertEquals("禁止下单", popupText(R.id.tv_title));
        popupClick(R.id.tv_ok);
        assertTrue(TestSupport.idleUntil(() -> "1".equals(customer("1001").get("isAllowOrder").getAsString())));
        TestSupport.settle();
        assertFalse(allow.isChecked());

        // Flipping back asks under the allow title; cancel must leave the switch unchecked and the
        // stored value at 1.
        flip(allow);
        assertEquals("允许下单", popupText(R.id.tv_title));
        popupClick(R.id.tv_cancel);
        assertFalse(allow.isChecked());
        assertEquals("1", customer("1001").get("isAllowOrder").getAsString());
    }

    @Test
    public void m2_anErrorAnswerShowsTheServerMessageAndPutsTheSwitchBack() throws Exception {
        UserInfoActivity info = openPendingMember("王强");
        // Removing customer 1003 before OK makes the server answer with the user-not-found
        // message, which is toasted, and the switch must return to checked.
        server.collection("customers").remove(customer("1003"));
        SwitchButton allow = info.findViewById(R.id.sb_switch);
        flip(allow);
        popupClick(R.id.tv_ok);
        TestSupport.settle();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(allow.isChecked());
    }

    @Test
    public void m3_certificationShowsTheLicenceAndApprovalReloadsTheDetail() throws Exception {
        UserInfoActivity info = openPendingMember("张伟");
        assertEquals("认证中", text(info, R.id.tv_cardAuthentication));
        // Tapping the licence row starts the audit for a result, with request code 99.
        info.findViewById(R.id.ll_cardAuthentication).performClick();
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(99, started.requestCode);
        Intent audit = started.intent;
        UserAuthenticationActivity auth = Robolectric.buildActivity(UserAuthenticationActivity.class, audit).setup().get();
        assertEquals("张伟", text(auth, R.id.tv_userName));
        ImageView front = auth.findViewById(R.id.iv_rentcar_idcar_positive);
        // The front photo loads asynchronously; tapping it opens a viewer popup that lib_apublic's
        // rl_close closes.
        assertTrue(TestSupport.idleUntil(() -> front.getDrawable() != null));
        front.performClick();
        PopupWindow photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(photo.isShowing());
        photo.getContentView().findViewById(com.draroza.lib_apublic.R.id.rl_close).performClick();

        // Approving must finish the audit with result code 101 and store driverStatus 2 for
        // customer 1001; feeding that result back to the detail makes it show the licence as
        // certified.
        auth.findViewById(R.id.bt_adopt).performClick();
        assertTrue(TestSupport.idleUntil(auth::isFinishing));
        assertEquals("通过认证成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(101, shadowOf(auth).getResultCode());
        assertEquals("2", customer("1001").get("driverStatus").getAsString());

        shadowOf(info).receiveResult(audit, 101, null);
        assertTrue(TestSupport.idleUntil(() -> "已认证".equals(text(info, R.id.tv_cardAuthentication))));
    }

    @Test
    public void m3_noPhotoAndARefusedAuditGiveTheirMessages() throws Exception {
        UserInfoActivity info = openPendingMember("李娜");
        info.findViewById(R.id.ll_cardAuthentication).performClick();
        Intent audit = shadowOf(info).getNextStartedActivityForResult().intent;
        UserAuthenticationActivity auth = Robolectric.buildActivity(UserAuthenticationActivity.class, audit).setup().get();
        // 李娜 has no back photo, so tapping it only toasts.
        auth.findViewById(R.id.iv_rentcar_idcar_negative).performClick();
        assertEquals("当前没有照片", ShadowToast.getTextOfLatestToast());

        // Setting driverStatus 2 on customer 1002 first makes the reject call fail with the
        // not-pending message, and the audit must stay open.
        customer("1002").addProperty("driverStatus", "2");
        auth.findViewById(R.id.bt_reject).performClick();
        TestSupport.settle();
        assertEquals("该用户不在待审核状态", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
    }

    /** From the member list's 待审核 tab, as the app opens a member. */
    private UserInfoActivity openPendingMember(String name) throws Exception {
        MemberManageAty aty = Robolectric.buildActivity(MemberManageAty.class).setup().get();
        RecyclerView pending = list(aty.findViewById(R.id.view_pager), 0);
        assertTrue(TestSupport.idleUntil(() -> pending.getChildCount() == 3));
        // Finds the row index of name among the loaded pending rows.
        int row = 0;
        while (!name.equals(rowText(pending, row, R.id.tv_name))) {
            row++;
        }
        return Robolectric.buildActivity(UserInfoActivity.class, tapUntilStarted(aty, pending, row)).setup().get();
    }

    /**
     * The tests both read the app's writes from the returned object and change it to shape later
     * answers, so it has to be the server's stored record.
     */
    private JsonObject customer(String id) {
        return server.find("customers", "id", id);
    }

    /**
     * One click plus a second of looper time, so the confirm popup is showing before the caller
     * reads it.
     */
    private static void flip(SwitchButton button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }

    private static String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    private static void popupClick(int id) {
        popup().getContentView().findViewById(id).performClick();
    }

    /**
     * Generic so that a call such as this.<EditText>view(...) is typed at the call site.
     */
    private <T extends View> T view(Activity aty, int id) {
        return aty.findViewById(id);
    }

    @Test
    public void m1_theTabsComeBackWhenTheSystemRecreatesTheScreen() throws Exception {
        ActivityController<MemberManageAty> screen = Robolectric.buildActivity(MemberManageAty.class).setup();
        screen.recreate();
        // recreate rebuilds the activity as after a configuration change; the page is looked up
        // under the tag FragmentPagerAdapter gives its fragments, android:switcher: followed by
        // the pager id and the position.
        Fragment page = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        RecyclerView pending = page.getView().findViewById(R.id.rcv_content);
        assertTrue(TestSupport.idleUntil(() -> pending.getChildCount() == 3));
        assertEquals("李娜", rowText(pending, 0, R.id.tv_name));
    }

    @Test
    public void m2_aLongPressWithoutADragLeavesTheSwitchAsItWas() throws Exception {
        UserInfoActivity info = openPendingMember("张伟");
        SwitchButton allow = info.findViewById(R.id.sb_switch);
        // A down and an up at the same point 1000 ms apart, with no move between them, must leave
        // the switch checked.
        long t = SystemClock.uptimeMillis();
        allow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        allow.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(allow.isChecked());
    }
}
