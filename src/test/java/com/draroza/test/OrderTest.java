/*
 * Drives the order screens under Robolectric against a StandInServer that each test starts logged
 * in and stops afterwards, checking both what the screens show and what the server's order and car
 * records hold after each action. Lists are read once their adapter reaches an expected count, and
 * detail screens are built from the intent that a row tap starts, so they open the way the app
 * opens them. Tests edit server data between steps, such as an order's status, the cars collection
 * or extra order copies, to force error replies, shorter lists or extra pages. Helpers find an
 * order's row from its place in the server collection, read popups and dialogs, and wait for a
 * start with request code 99.
 */
package com.draroza.test;

import static com.draroza.test.TestSupport.list;
import static com.draroza.test.TestSupport.rowText;
import static com.draroza.test.TestSupport.tapUntilStarted;
import static com.draroza.test.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cjj.MaterialRefreshLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.OrderCostInfoActivity;
import com.draroza.app_manage.activity.OrderInfoActivity;
import com.draroza.app_manage.activity.OrderManageActivity;
import com.draroza.standin.StandInServer;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Orders: O1 tabs and search, O2 detail (preparation, return, assign/change car), O3 extra costs. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Replaced before every test and stopped after it; tests read and edit its collections
     * directly, both to set up cases and to check what the app wrote.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be running and logged in before any activity is built, because every
        // screen loads its data as soon as it is set up.
        server = TestSupport.loggedInServer("orders-token");
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so the server is stopped in every case.
        server.stop();
    }

    @Test
    public void o1_tabsListOrdersByStatusAndARowOpensTheDetail() throws Exception {
        // setup() runs create, start and resume, which lets the pager's fragments start their
        // first loads.
        OrderManageActivity aty = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.view_pager);
        RecyclerView all = list(pager, 0);
        // Page 0 is expected to hold all 11 orders in one page; idleUntil keeps running the looper
        // until the load has filled the adapter, and rows are read only after that.
        assertTrue(TestSupport.idleUntil(() -> count(all) == 11));
        assertEquals("13912340001", rowText(all, 0, R.id.tv_orderNum));
        assertEquals("待整备", rowText(all, 0, R.id.tv_order_states));
        assertEquals("粤B10001", rowText(all, 0, R.id.tv_order_type));
        // The same view shows the plate for orders that have a car and a fixed text for row 4,
        // which has none.
        assertEquals("暂未匹配", rowText(all, 4, R.id.tv_order_type));

        // one page only: loading more asks for nothing and says so
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefreshLoadMore();
        // settle drains the pending work, so the toast that load-more produced is the latest one
        // when it is read.
        TestSupport.settle();
        assertEquals("没有更多数据!", ShadowToast.getTextOfLatestToast());

        // Selecting page 3 lets that fragment's list load; it is then read through the same list
        // helper with the page index.
        pager.setCurrentItem(3);
        RecyclerView running = list(pager, 3);
        assertTrue(TestSupport.idleUntil(() -> count(running) == 2));
        assertEquals("待取车", rowText(running, 1, R.id.tv_order_states));
        assertEquals("粤B10007", rowText(running, 1, R.id.tv_order_type));

        pager.setCurrentItem(1);
        RecyclerView prepare = list(pager, 1);
        assertTrue(TestSupport.idleUntil(() -> count(prepare) == 2));
        // tapUntilStarted returns the intent that the tap on row 1 of page 1 starts, and the
        // detail screen is built from it.
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, tapUntilStarted(aty, prepare, 1)).setup().get();
        assertEquals("LY202405011002", text(info, R.id.tv_orderNo));
        assertEquals("待整备", text(info, R.id.tv_orderStatus));
        assertEquals("粤B10002", text(info, R.id.tv_licenseP));
        assertEquals("13912340002", text(info, R.id.tv_phone));
        assertEquals("2024-05-07 14:00:00", text(info, R.id.tv_planUsingStartDate));
        // The submit and help texts depend on the order's status; the o2 tests click exactly these
        // two views.
        assertEquals("确认整备", text(info, R.id.bt_submit));
        assertEquals("更换车辆", text(info, R.id.tv_help));
    }

    @Test
    public void o1_searchByPhoneListsTheCustomersOrdersAndShowsNoDataForNone() throws Exception {
        OrderManageActivity aty = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        // Search mode hides the tabs and uses the single list rcv_content in place of the pager.
        aty.findViewById(R.id.iv_screen_mode).performClick();
        assertEquals(View.GONE, aty.findViewById(R.id.tab_layout).getVisibility());
        RecyclerView found = aty.findViewById(R.id.rcv_content);
        aty.<EditText>findViewById(R.id.et_search).setText("13912340001");
        // Idling 1600 ms of main-looper time lets any delayed search run before the list is
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // This phone number has 2 orders, and row 1 is the one awaiting return.
        assertTrue(TestSupport.idleUntil(() -> count(found) == 2));
        assertEquals("待还车", rowText(found, 1, R.id.tv_order_states));
        assertEquals(View.GONE, aty.findViewById(R.id.ll_noData).getVisibility());

        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, tapUntilStarted(aty, found, 1)).setup().get();
        assertEquals("LY202405031004", text(info, R.id.tv_orderNo));
        assertEquals("同意还车申请", text(info, R.id.bt_submit));

        // A prefix that matches no order must empty the list and show the no-data view, not keep
        // the previous results.
        aty.<EditText>findViewById(R.id.et_search).setText("13700");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(TestSupport.idleUntil(() -> count(found) == 0));
        assertEquals(View.VISIBLE, aty.findViewById(R.id.ll_noData).getVisibility());

        // Closing search must both bring the tabs back and clear the query text.
        aty.findViewById(R.id.tv_close).performClick();
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tab_layout).getVisibility());
        assertEquals("", aty.<EditText>findViewById(R.id.et_search).getText().toString());
    }

    @Test
    public void o2_confirmPreparationAndAgreeToReturnChangeTheOrder() throws Exception {
        OrderInfoActivity prepare = openOrder("1001");
        // For order 1001 the submit confirms preparation; the detail closes itself and the server
        // then stores status 34.
        prepare.findViewById(R.id.bt_submit).performClick();
        assertTrue(TestSupport.idleUntil(prepare::isFinishing));
        assertEquals("整备成功", ShadowToast.getTextOfLatestToast());
        assertEquals(34, order("1001").get("orderStatus").getAsInt());

        OrderInfoActivity ret = openOrder("1003");
        // Order 1003 awaits return, so the same button agrees to the return and the stored status
        // becomes 39.
        ret.findViewById(R.id.bt_submit).performClick();
        assertTrue(TestSupport.idleUntil(ret::isFinishing));
        assertEquals("还车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(39, order("1003").get("orderStatus").getAsInt());
    }

    @Test
    public void o2_anErrorAnswerShowsTheServerMessageAndKeepsTheScreen() throws Exception {
        OrderInfoActivity info = openOrder("1002");
        order("1002").addProperty("orderStatus", 34); // prepared meanwhile by someone else
        // The screen still shows the old status, so its submit reaches the server, which refuses;
        // the screen must show that message and stay open.
        info.findViewById(R.id.bt_submit).performClick();
        TestSupport.settle();
        assertEquals("订单不是待整备状态", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void o2_assignACarThroughThePickerBindsItAndRedraws() throws Exception {
        // Order 1005 has no car, so the help link offers manual assignment, and the picker is
        // expected to carry the assignment title instead of the change title.
        OrderInfoActivity info = openOrder("1005");
        assertEquals("手工配车", text(info, R.id.tv_help));
        assertEquals("520.0", text(info, R.id.tv_Actualpaymentcost));
        PopupWindow picker = openPicker(info, "手动配车");
        // Picking a car opens a confirm dialog that shows the chosen plate; its tv_ok sends the
        // choice.
        pickCar(picker, "粤B10009");
        assertEquals("粤B10009", dialogText(R.id.tv_changelicenseP));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The detail must redraw from the server: new plate, status text, and the stored vehicleID
        // 9 and orderStatus 32.
        assertTrue(TestSupport.idleUntil(() -> "粤B10009".equals(text(info, R.id.tv_licenseP))));
        assertEquals("待整备", text(info, R.id.tv_orderStatus));
        assertEquals(9, order("1005").get("vehicleID").getAsInt());
        assertEquals(32, order("1005").get("orderStatus").getAsInt());
    }

    @Test
    public void o2_changeTheCarPicksFromTheListShownThisTime() throws Exception {
        OrderInfoActivity info = openOrder("1002");
        // This first picker is only opened and dismissed, so its list still holds car 9.
        PopupWindow picker = openPicker(info, "车辆更换");
        picker.dismiss();
        // the second opening shows a shorter list: a tap must resolve in it, not in the first one
        server.collection("cars").remove(server.find("cars", "id", "9"));
        picker = openPicker(info, "车辆更换");
        pickCar(picker, "粤B10010");
        // The confirm dialog shows the current plate next to the one picked.
        assertEquals("粤B10002", dialogText(R.id.tv_licenseP));
        assertEquals("粤B10010", dialogText(R.id.tv_changelicenseP));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(TestSupport.idleUntil(() -> "粤B10010".equals(text(info, R.id.tv_licenseP))));
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, order("1002").get("vehicleID").getAsInt());
    }

    @Test
    public void o2_noCarToOfferSaysSo() throws Exception {
        OrderInfoActivity info = openOrder("1006");
        // The cars collection is emptied after the detail has loaded, so only the list fetched on
        // clicking the help row comes back empty.
        server.data.put("cars", new JsonArray());
        info.findViewById(R.id.rl_help).performClick();
        TestSupport.settle();
        assertEquals("当前没有可选车辆数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void o3_extraCostsWaiveTheElectricityFeeAndTheDetailReloads() throws Exception {
        OrderInfoActivity info = openOrder("1003");
        // For order 1003 the discount row starts the cost screen for a result.
        info.findViewById(R.id.ll_orderDiscountCost).performClick();
        Intent costs = awaitStartedForResult(info);
        assertEquals(OrderCostInfoActivity.class.getName(), costs.getComponent().getClassName());
        // Building the cost screen from the captured intent gives it the same extras the app
        // passed.
        OrderCostInfoActivity cost = Robolectric.buildActivity(OrderCostInfoActivity.class, costs).setup().get();
        assertEquals("260.0", text(cost, R.id.tv_orderCost));
        assertEquals("240.0", text(cost, R.id.tv_orderDiscountCost));
        // The three amounts agree: 260.0 minus 240.0 gives the 20.0 shown.
        assertEquals("20.0", text(cost, R.id.tv_discountFell));
        assertEquals("25.5", text(cost, R.id.tv_electricityFee));
        assertEquals("0", text(cost, R.id.tv_giveCarPrice));
        assertEquals(View.VISIBLE, cost.findViewById(R.id.iv_electricityFee).getVisibility());

        // 正常收取 (left) keeps the fee
        cost.findViewById(R.id.ll_electricityFee).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("电费调整", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The fee is read from the server after settling, so any request the negative button sent
        // has already finished; it must still be 25.5.
        TestSupport.settle();
        assertEquals(25.5, order("1003").get("electricityFee").getAsDouble(), 0);

        // 减免 (right) waives it
        cost.findViewById(R.id.ll_electricityFee).performClick();
        // The positive button must finish the cost screen with result 101 and leave the server fee
        // at 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(cost::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(101, shadowOf(cost).getResultCode());
        assertEquals(0, order("1003").get("electricityFee").getAsDouble(), 0);

        // The paid amount is changed on the server only after the detail was drawn, so seeing
        // 214.5 proves that result 101 makes the detail reload.
        order("1003").addProperty("actualpaymentcost", 214.5);
        // The same intent is passed back so the result matches the request the detail made.
        shadowOf(info).receiveResult(costs, 101, null);
        assertTrue(TestSupport.idleUntil(() -> "214.5".equals(text(info, R.id.tv_Actualpaymentcost))));
    }

    /** The detail as the app opens it: the order's row in the 全部 tab. */
    private OrderInfoActivity openOrder(String id) throws Exception {
        OrderManageActivity aty = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        RecyclerView all = list(aty.findViewById(R.id.view_pager), 0);
        assertTrue(TestSupport.idleUntil(() -> count(all) == 11));
        int row = 0;
        while (!id.equals(server.collection("orders").get(row).getAsJsonObject().get("id").getAsString())) {
            row++;
        }
        return Robolectric.buildActivity(OrderInfoActivity.class, tapUntilStarted(aty, all, row)).setup().get();
    }

    /**
     * Clicks the help row and waits until a popup is showing; the popup is kept in a one-element
     * array because the lambda cannot assign a local variable. The title check tells which flow
     * was opened.
     */
    private static PopupWindow openPicker(OrderInfoActivity info, String title) throws Exception {
        info.findViewById(R.id.rl_help).performClick();
        PopupWindow[] shown = new PopupWindow[1];
        assertTrue(TestSupport.idleUntil(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && shown[0].isShowing()));
        assertEquals(title, ((TextView) shown[0].getContentView().findViewById(R.id.tv_title)).getText().toString());
        return shown[0];
    }

    /**
     * Builds each row from the adapter instead of on-screen children, so a row is found even if
     * the ListView was never laid out; the position is passed as the id too, and a missing plate
     * fails the test.
     */
    private static void pickCar(PopupWindow picker, String plate) {
        ListView cars = picker.getContentView().findViewById(R.id.list_view);
        for (int i = 0; i < cars.getAdapter().getCount(); i++) {
            View row = cars.getAdapter().getView(i, null, cars);
            if (plate.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                cars.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no car " + plate);
    }

    /**
     * Reads a text view from the latest dialog, failing first if that dialog is not showing.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns the server's own object, so tests can edit it in place and read the app's writes
     * from it.
     */
    private JsonObject order(String id) {
        return server.find("orders", "id", id);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The next screen started for request 99 (plain starts before it are passed over). */
    private static Intent awaitStartedForResult(Activity aty) throws Exception {
        Intent[] started = new Intent[1];
        assertTrue(TestSupport.idleUntil(() -> {
            ShadowActivity.IntentForResult next;
            while (started[0] == null && (next = shadowOf(aty).getNextStartedActivityForResult()) != null) {
                started[0] = next.requestCode == 99 ? next.intent : null;
            }
            return started[0] != null;
        }));
        return started[0];
    }

    @Test
    public void o1_aTabShownAgainOrRecreatedBySystemListsEachOrderOnce() throws Exception {
        // 26 orders: two pages of 20
        for (int i = 0; i < 15; i++) {
            // Copies of order 1001 get ids 3000 to 3014, adding 15 orders to the 11.
            JsonObject copy = order("1001").deepCopy();
            copy.addProperty("id", String.valueOf(3000 + i));
            server.collection("orders").add(copy);
        }
        ActivityController<OrderManageActivity> screen = Robolectric.buildActivity(OrderManageActivity.class).setup();
        ViewPager pager = screen.get().findViewById(R.id.view_pager);
        RecyclerView all = list(pager, 0);
        // Page 1 shows 20, and load-more must bring the remaining 6.
        assertTrue(TestSupport.idleUntil(() -> count(all) == 20));
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefreshLoadMore();
        assertTrue(TestSupport.idleUntil(() -> count(all) == 26));
        // Leaving the tab and coming back must reload from page 1 and replace the rows: 20, not
        // 26, and not 46 from appending another page.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        assertTrue(TestSupport.idleUntil(() -> count(all) == 20));

        // After recreation the page is found by the tag FragmentPagerAdapter gives its fragments,
        // and the restored list must again hold one page of 20.
        screen.recreate();
        Fragment page = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        RecyclerView restored = page.getView().findViewById(R.id.rcv_content);
        assertTrue(TestSupport.idleUntil(() -> count(restored) == 20));
    }
}
