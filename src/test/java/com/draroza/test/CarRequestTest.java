/*
 * Drives the car request list (UseCarApplyListActivity) and the request form (UseCarApplyAty)
 * under Robolectric, against a server logged in with "requests-token" before each test. List tests
 * wait for the adapter to reach an expected row count, switch tabs, and open a row by building the
 * form from the intent the list started. Form tests pick a person and a car from popup lists,
 * submit, and then read back what the server stored in its carRequests collection. popupList,
 * rowText and tapRow come from RepairTest, and text comes from TestSupport.
 */
package com.draroza.test;

import static com.draroza.test.RepairTest.popupList;
import static com.draroza.test.RepairTest.rowText;
import static com.draroza.test.RepairTest.tapRow;
import static com.draroza.test.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.UseCarApplyAty;
import com.draroza.app_manage.activity.UseCarApplyListActivity;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.standin.StandInServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** U1 (car request list) and U2 (the request form) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CarRequestTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // u1_serverErrorEmptyListAndLastPage swaps in an unknown token and later restores this
        // same value.
        server = TestSupport.loggedInServer("requests-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void u1_tabsAndOpenRequest() throws Exception {
        UseCarApplyListActivity activity = Robolectric.buildActivity(UseCarApplyListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The first tab loads 3 of the seeded requests when the screen is created.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("张伟 13800000001", rowText(list, 0, R.id.tv_orderNum));
        assertEquals("已取车", rowText(list, 0, R.id.tv_order_states));
        assertEquals("粤B10011", rowText(list, 0, R.id.tv_order_type));
        assertEquals("已还车", rowText(list, 2, R.id.tv_order_states));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 triggers a new query, and the adapter's contents are replaced with that
        // tab's 2 rows.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("已完成", rowText(list, 0, R.id.tv_order_states));

        tapRow(list, 0);
        // The form is built from the intent the list started, so it receives the same extras the
        // app passes for an existing request.
        UseCarApplyAty detail = Robolectric.buildActivity(UseCarApplyAty.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("李娜", text(detail, R.id.tv_name_xuanZe));
        assertEquals("粤B10019", text(detail, R.id.tv_car_xuanZe));
        assertEquals("13912340014", text(detail, R.id.et_user_phone));
        assertEquals("客户看车", text(detail, R.id.et_apply_remark));
        // An existing completed request opens read-only, with the submit button gone.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_ok).getVisibility());

        activity.findViewById(R.id.tv_applyUseCar).performClick();
        assertEquals(UseCarApplyAty.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void u2_newRequestThenListed() throws Exception {
        // The location has to be saved before the form is created. u2_noLocationAndCarInUse shows
        // that submitting without one is refused.
        CommonUtils.saveLocation(22.5431, 114.0579, "深圳市", "0755", "440304");
        UseCarApplyAty form = Robolectric.buildActivity(UseCarApplyAty.class).setup().get();
        // Submit stays disabled until both a person and a car have been chosen.
        assertFalse(form.findViewById(R.id.tv_ok).isEnabled());

        form.findViewById(R.id.rl_name_title).performClick();
        popupList().performItemClick(null, 0, 0);
        assertEquals("张伟", text(form, R.id.tv_name_xuanZe));
        assertEquals("13800000001", text(form, R.id.tv_phone));
        // Lets 600 ms of posted main-thread work run before the car picker opens. The other form
        // test repeats this between the two pickers.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        form.findViewById(R.id.rl_carSelect_title).performClick();
        // Position 2 of the car picker is plate 粤B10003, whose record id "3" is checked below.
        popupList().performItemClick(null, 2, 2);
        assertEquals("粤B10003", text(form, R.id.tv_car_xuanZe));
        assertTrue(form.findViewById(R.id.tv_ok).isEnabled());

        form.findViewById(R.id.tv_ok).performClick();
        // The first submit, with the customer phone still empty, is refused by a toast without any
        // request.
        assertEquals("请输入顾客手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_apply_remark)).setText("接机");
        form.findViewById(R.id.tv_ok).performClick();
        // A successful submit finishes the form.
        assertTrue(TestSupport.idleUntil(form::isFinishing));

        // The new request is at index 0 of the collection, and the list below shows it first, so
        // new records go to the head.
        JsonObject created = server.collection("carRequests").get(0).getAsJsonObject();
        assertEquals("3", StandInServer.str(created, "vehicleid"));
        // Status values are stored and compared as strings: "35" for a new request here, and "36"
        // once a request is returned in the next test.
        assertEquals("35", StandInServer.str(created, "orderstatus"));
        // The customer phone entered in et_user_phone is stored under the flightnumber key.
        assertEquals("13912345678", StandInServer.str(created, "flightnumber"));
        assertEquals(22.5431, created.get("takeLat").getAsDouble(), 1e-6);

        UseCarApplyListActivity activity = Robolectric.buildActivity(UseCarApplyListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The 3 seeded rows of the first tab plus the new request make 4.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4));
        assertEquals("粤B10003", rowText(list, 0, R.id.tv_order_type));
    }

    @Test
    public void u2_requestInUseReturned() throws Exception {
        ActivityController<UseCarApplyListActivity> controller = Robolectric.buildActivity(UseCarApplyListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        tapRow(list, 0);
        UseCarApplyAty detail = Robolectric.buildActivity(UseCarApplyAty.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        assertEquals("13912340011", text(detail, R.id.et_user_phone));
        // Row 0 is a request whose car is out, so its form offers the return action instead of
        // being read-only.
        assertEquals("立即还车", text(detail, R.id.tv_ok));

        detail.findViewById(R.id.tv_ok).performClick();
        // Returning asks for confirmation in a popup window, so the test waits for it and then
        // taps that popup's own tv_ok.
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        assertTrue(TestSupport.idleUntil(detail::isFinishing));
        // YC1005 is the request behind row 0. The confirmed return changes its stored status to
        // "36".
        assertEquals("36", StandInServer.str(server.find("carRequests", "id", "YC1005"), "orderstatus"));

        // Cycling the list screen through pause, stop, restart and resume makes it reload, so row
        // 0 shows the new state.
        controller.pause().stop().restart().resume();
        assertTrue(TestSupport.idleUntil(() -> "已还车".equals(rowText(list, 0, R.id.tv_order_states))));
    }

    @Test
    public void u2_noLocationAndCarInUse() throws Exception {
        // No location has been saved in this test, so the first submit must be refused for that
        // reason.
        UseCarApplyAty form = Robolectric.buildActivity(UseCarApplyAty.class).setup().get();
        form.findViewById(R.id.rl_name_title).performClick();
        popupList().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        form.findViewById(R.id.rl_carSelect_title).performClick();
        // Position 10 is plate 粤B10011, the car of the open request shown in row 0 of the list.
        popupList().performItemClick(null, 10, 10);
        assertEquals("粤B10011", text(form, R.id.tv_car_xuanZe));
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("13912345678");
        form.findViewById(R.id.tv_ok).performClick();
        // Without a saved location, the form stops with a toast before any request is sent.
        assertEquals("当前定位失败", ShadowToast.getTextOfLatestToast());

        // the car of an open request: the server refuses with its message
        CommonUtils.saveLocation(22.5431, 114.0579, "深圳市", "0755", "440304");
        form.findViewById(R.id.tv_ok).performClick();
        assertTrue(TestSupport.idleUntil(() -> "该车辆正在使用中".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        // The collection still has its 5 seeded records, so the refused request added nothing.
        assertEquals(5, server.collection("carRequests").size());
    }

    @Test
    public void u1_serverErrorEmptyListAndLastPage() throws Exception {
        // The server does not know this token, so the first load returns the re-login message,
        // which appears as a toast.
        CommonUtils.saveToken("expired");
        Robolectric.buildActivity(UseCarApplyListActivity.class).setup();
        assertTrue(TestSupport.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        // The valid token is restored before the list screen is built again.
        CommonUtils.saveToken("requests-token");

        JsonArray requests = server.collection("carRequests");
        // 21 copies of record 4 with unique ids give tab 1 2 + 21 = 23 rows: a first page of 20, a
        // second of 3, and then nothing more.
        for (int i = 0; i < 21; i++) {
            JsonObject copy = requests.get(4).getAsJsonObject().deepCopy();
            copy.addProperty("id", "extra" + i);
            requests.add(copy);
        }
        ActivityController<UseCarApplyListActivity> controller = Robolectric.buildActivity(UseCarApplyListActivity.class).setup();
        UseCarApplyListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        tabs.getTabAt(1).select();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 20));
        MaterialRefreshLayout refresh = activity.findViewById(R.id.mrl_refresh);
        refresh.autoRefreshLoadMore();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 23));
        refresh.autoRefreshLoadMore();
        // settle lets the third load-more complete, so the toast read next is the end-of-data
        // message.
        TestSupport.settle();
        assertEquals("没有更多数据!", ShadowToast.getTextOfLatestToast());

        // coming back from a request starts from page 1
        controller.pause().stop().restart().resume();
        // Coming back reloads from page 1, and that page replaces the 23 rows instead of adding to
        // them.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 20));
        refresh.autoRefreshLoadMore();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 23));

        // a tab change starts from page 1
        tabs.getTabAt(0).select();
        // A tab change likewise restarts paging, at the first tab's 3 rows.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3));

        // The collection is replaced by an empty array, so the next query returns no rows and the
        // empty-state view is shown.
        server.data.put("carRequests", new JsonArray());
        tabs.getTabAt(1).select();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_noData).getVisibility());
    }
}
