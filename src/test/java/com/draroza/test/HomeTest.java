/*
 * Tests the home page, a RideCarFragment inside MainActivity, against a logged-in server on a
 * fixed 360x640dp screen. openHome builds MainActivity and finds the fragment, storing them in
 * main and home, which the tests and helpers use afterwards. Statistics are compared with the
 * server's records. The summary blocks and the top list are tapped, and the screen each one starts
 * is read with startedScreen after drainStarted clears older starts. The task board is a five-page
 * ViewPager of lists whose rows are read through bound view holders. Routes on the server are
 * replaced to force error answers and a one-time connection failure.
 */
package com.draroza.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.draroza.test.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cjj.MaterialRefreshLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.CarManageAty;
import com.draroza.app_manage.activity.EndOrderAty;
import com.draroza.app_manage.activity.MeetSendAty;
import com.draroza.app_manage.activity.MemberManageAty;
import com.draroza.app_manage.activity.NoRulesManageAty;
import com.draroza.app_manage.activity.OrderInfoActivity;
import com.draroza.app_manage.activity.OrderManageActivity;
import com.draroza.app_manage.activity.RepairManageActivity;
import com.draroza.app_manage.activity.UseCarApplyListActivity;
import com.draroza.app_manage.activity.UserInfoActivity;
import com.draroza.app_manage.fragment.RideCarFragment;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.manage.activity.MainActivity;
import com.draroza.standin.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Home: H1 statistics and the summary blocks, H2 the top list, H3 the task board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {

    private StandInServer server;
    /**
     * Set by openHome, or directly after recreation, and read by drainStarted and startedScreen.
     */
    private MainActivity main;
    /**
     * Set by openedHome. h1_anErrorAnswer uses it to send a statistics request directly.
     */
    private RideCarFragment home;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.loggedInServer("home-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void h1_countsAreTheServersAndEachBlockOpensItsScreen() throws Exception {
        View view = openHome();
        // The expected car count comes from the collection size, not from a fixed number.
        int cars = server.collection("cars").size();
        // The statistics arrive asynchronously, so the test waits for two of the counts and then
        // reads the rest directly.
        assertTrue(waitFor(() -> text(view, R.id.tv_car_num).equals(String.valueOf(cars))
                && text(view, R.id.tv_violation_num).equals("7")));
        assertEquals("6", text(view, R.id.tv_authentication_num));
        assertEquals("3", text(view, R.id.tv_authentication_no_num));
        assertEquals("2", text(view, R.id.tv_authentication_ing_num));
        assertEquals("1", text(view, R.id.tv_order_num));
        assertEquals("2", text(view, R.id.tv_orderrun_num));
        assertEquals("2", text(view, R.id.tv_orderpay_num));
        assertEquals("2", text(view, R.id.tv_violation_no_num));
        assertEquals("1", text(view, R.id.tv_violation_ing_num));
        assertEquals("2", text(view, R.id.tv_violation_nooder_num));

        // the counts follow the records: a prepared order goes out, and the next refresh shows it
        server.find("orders", "id", "1001").addProperty("orderStatus", 35);
        // The REFRESH_NUM broadcast makes the home page request its statistics again.
        main.sendBroadcast(new Intent("REFRESH_NUM"));
        assertTrue(waitFor(() -> text(view, R.id.tv_order_num).equals("2") && text(view, R.id.tv_orderrun_num).equals("1")));

        int[] blocks = {R.id.ll_layout_car, R.id.ll_layout_authentication, R.id.ll_layout_order, R.id.ll_layout_violation};
        Class<?>[] screens = {CarManageAty.class, MemberManageAty.class, OrderManageActivity.class, NoRulesManageAty.class};
        for (int i = 0; i < blocks.length; i++) {
            // Queued starts are cleared before each click, so startedScreen returns the start
            // caused by that click.
            drainStarted();
            view.findViewById(blocks[i]).performClick();
            assertEquals(screens[i].getName(), startedScreen().getComponent().getClassName());
        }
    }

    @Test
    public void h1_anErrorAnswerShowsZeroAndTheNextRequestGoesOut() throws Exception {
        // A one-element array lets the route lambda count the calls it receives.
        int[] calls = {0};
        // The replacement route answers every statistics request with a failure carrying this
        // message.
        server.route("/lycxocs/carHomePage", r -> {
            calls[0]++;
            return StandInServer.fail("统计服务暂不可用");
        });
        View view = openHome();
        assertTrue(waitFor(() -> "统计服务暂不可用".equals(ShadowToast.getTextOfLatestToast())));
        // After a failed answer, the counts show 0.
        assertEquals("0", text(view, R.id.tv_car_num));
        assertEquals("0", text(view, R.id.tv_violation_nooder_num));
        // settle lets the first request finish before the count is taken. The direct call must
        // still reach the server, so a failed answer does not block later requests.
        TestSupport.settle();
        int before = calls[0];
        home.requestStatistics();
        assertTrue(waitFor(() -> calls[0] > before));
    }

    @Test
    public void h2_theTopListOpensItsFourScreens() throws Exception {
        View view = openHome();
        RecyclerView top = view.findViewById(R.id.rcv_top2);
        String[] titles = {"用车申请", "维修保养", "结束订单", "接车送车"};
        Class<?>[] screens = {UseCarApplyListActivity.class, RepairManageActivity.class, EndOrderAty.class, MeetSendAty.class};
        assertEquals(4, top.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View item = top.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], text(item, R.id.tv_title));
            drainStarted();
            // The tap goes to the RecyclerView as raw touch events at the item's centre: a down,
            // then an up 40 ms later.
            float x = item.getLeft() + item.getWidth() / 2f;
            float y = item.getTop() + item.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            top.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
            assertEquals(screens[i].getName(), startedScreen().getComponent().getClassName());
        }
    }

    @Test
    public void h3_aTaskIsAcceptedThenFinishedAndLeavesTheBoard() throws Exception {
        View view = openHome();
        ViewPager pager = view.findViewById(R.id.vp_content);
        // The board has five pages. The tests use page 0 for returns, 1 for members, 3 for pick-up
        // tasks and 4 for visits.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        RecyclerView tasks = list(pager, 3);
        // The test waits until both the count is 4 and row 0 is bound, because the row's views are
        // read next.
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 4 && row(tasks, 0) != null));
        View row = row(tasks, 0);
        assertEquals("取车时上门", text(row, R.id.tv_title));
        assertEquals("LY202405061007", text(row, R.id.tv_title2));
        assertEquals("粤B10005", text(row, R.id.tv_title4));
        assertEquals("2024-05-07 09:00:00", text(row, R.id.tv_title6));
        assertEquals("接收任务", text(row, R.id.tv_gotask));

        // Accepting a task turns its button into the finish action and records the current user's
        // name on task T001.
        row.findViewById(R.id.tv_gotask).performClick();
        assertTrue(waitFor(() -> row(tasks, 0) != null && "任务完成".equals(text(row(tasks, 0), R.id.tv_gotask))));
        JsonObject task = server.find("orderTasks", "id", "T001");
        assertEquals("张伟", StandInServer.str(task, "userName"));
        assertEquals("张伟", text(row(tasks, 0), R.id.tv_title12));

        row(tasks, 0).findViewById(R.id.tv_gotask).performClick();
        // A finished task is stored with state "2" and drops off the list (4 to 3), and a
        // REFRESH_NUM broadcast is sent so the home counts update.
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 3));
        assertEquals("2", StandInServer.str(task, "state"));
        assertTrue(shadowOf(main.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "REFRESH_NUM".equals(i.getAction())));
    }

    @Test
    public void h3_detailsOpenTheOrderAndTheMemberTheServerReturns() throws Exception {
        View view = openHome();
        ViewPager pager = view.findViewById(R.id.vp_content);
        RecyclerView returns = list(pager, 0);
        assertTrue(waitFor(() -> returns.getAdapter().getItemCount() == 2 && row(returns, 0) != null));
        // The order number is read from the row so that the extra can be compared with what the
        // row showed.
        String orderNo = text(row(returns, 0), R.id.tv_title6);
        drainStarted();
        row(returns, 0).findViewById(R.id.tv_go).performClick();
        Intent order = startedScreen();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        // The order reaches OrderInfoActivity as a Serializable extra, and its order number must
        // match the row.
        assertEquals(orderNo, ((ManageOrderInfoBean.DataBean) order.getSerializableExtra("ManageOrderInfoBean.DataBean")).getOrderno());

        pager.setCurrentItem(1);
        RecyclerView members = list(pager, 1);
        assertTrue(waitFor(() -> members.getAdapter().getItemCount() == 3 && row(members, 0) != null));
        String name = text(row(members, 0), R.id.tv_title2);
        row(members, 0).findViewById(R.id.tv_go).performClick();
        Intent member = startedScreen();
        assertEquals(UserInfoActivity.class.getName(), member.getComponent().getClassName());
        // The member reaches UserInfoActivity as a Serializable extra, and its user name must
        // match the row.
        assertEquals(name, ((ManageUserInfoBean.DataBean) member.getSerializableExtra("ManageUserInfoBean.DataBean"))
                .getUserInfo().getUserName());

        pager.setCurrentItem(4);
        RecyclerView visits = list(pager, 4);
        assertTrue(waitFor(() -> visits.getAdapter().getItemCount() == 3 && row(visits, 0) != null));
        assertEquals("还车时上门", text(row(visits, 0), R.id.tv_title));
        row(visits, 0).findViewById(R.id.tv_go).performClick();
        Intent taskOrder = startedScreen();
        assertEquals(OrderInfoActivity.class.getName(), taskOrder.getComponent().getClassName());
        // The visit task on row 0 opens the order whose id is "1003".
        assertEquals("1003", ((ManageOrderInfoBean.DataBean) taskOrder.getSerializableExtra("ManageOrderInfoBean.DataBean")).getId());
    }

    @Test
    public void h3_aTaskTakenMeanwhileOrBySomeoneElseGivesTheServersMessage() throws Exception {
        View view = openHome();
        ViewPager pager = view.findViewById(R.id.vp_content);
        pager.setCurrentItem(3);
        RecyclerView tasks = list(pager, 3);
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 4 && row(tasks, 0) != null));

        JsonObject first = server.find("orderTasks", "id", "T001");
        // T001 is changed on the server after the list has loaded, so the row still offers accept,
        // and the server refuses with its message.
        first.addProperty("state", "1");
        first.addProperty("userName", "李娜");
        row(tasks, 0).findViewById(R.id.tv_gotask).performClick();
        assertTrue(waitFor(() -> "该任务已被领取".equals(ShadowToast.getTextOfLatestToast())));

        // The list scrolls so that row 3 gets bound. That row is T004, which another user took.
        tasks.scrollToPosition(3);
        assertTrue(waitFor(() -> row(tasks, 3) != null));
        assertEquals("李娜", text(row(tasks, 3), R.id.tv_title12));
        row(tasks, 3).findViewById(R.id.tv_gotask).performClick();
        assertTrue(waitFor(() -> "只能完成自己领取的任务".equals(ShadowToast.getTextOfLatestToast())));
        // The refused finish leaves T004 at state "1".
        assertEquals("1", StandInServer.str(server.find("orderTasks", "id", "T004"), "state"));
    }

    @Test
    public void h3_anEmptyBoardAndTheLastPage() throws Exception {
        // no return visits left, and 24 pick-up tasks: two pages of 20
        twoPagesOfPickUps();
        // twoPagesOfPickUps runs before the home page opens, so the first load already sees the
        // reduced board.
        View view = openHome();
        ViewPager pager = view.findViewById(R.id.vp_content);

        pager.setCurrentItem(4);
        // The empty page's own ll_noData view is taken from the adapter's fragment for position 4.
        View noData = fragment(pager, 4).getView().findViewById(R.id.ll_noData);
        assertTrue(waitFor(() -> noData.getVisibility() == View.VISIBLE));
        assertEquals(0, list(pager, 4).getAdapter().getItemCount());

        pager.setCurrentItem(3);
        RecyclerView tasks = list(pager, 3);
        // The 24 pick-ups arrive as 20 and then 4. A third load-more only shows the end-of-data
        // toast and leaves 24 rows.
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 20));
        MaterialRefreshLayout refresh = fragment(pager, 3).getView().findViewById(R.id.mrl_refresh);
        refresh.autoRefreshLoadMore();
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 24));
        TestSupport.settle();
        refresh.autoRefreshLoadMore();
        assertTrue(waitFor(() -> "没有更多数据!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(24, tasks.getAdapter().getItemCount());
    }

    @Test
    public void h3_aFailedLoadMoreAndATabShownAgainListEachTaskOnce() throws Exception {
        // no return visits, and 24 pick-up tasks: two pages of 20; the first ask for page 2 fails
        JsonArray pickUps = twoPagesOfPickUps();
        // One failure is allowed. The post-decrement makes the first page-2 request throw, and
        // every later one gets through.
        int[] failures = {1};
        server.route("/lycxoms/web/orderTask/getList", r -> {
            // The && short-circuit means only page-2 requests use up the failure counter.
            if ("2".equals(r.param("current")) && failures[0]-- > 0) {
                throw new IllegalStateException("connection lost");
            }
            // Otherwise the route filters out finished tasks (state "2"), keeps the requested
            // type, and pages the result from the request.
            return StandInServer.ok(StandInServer.page(StandInServer.filter(server.collection("orderTasks"),
                    o -> !"2".equals(StandInServer.str(o, "state")) && r.param("type").equals(StandInServer.str(o, "type"))), r));
        });
        View view = openHome();
        ViewPager pager = view.findViewById(R.id.vp_content);

        pager.setCurrentItem(3);
        RecyclerView tasks = list(pager, 3);
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 20));
        MaterialRefreshLayout refresh = fragment(pager, 3).getView().findViewById(R.id.mrl_refresh);
        refresh.autoRefreshLoadMore();
        // The test waits until the failing request has happened, then settles, so that the retry
        // asks for page 2 again.
        assertTrue(waitFor(() -> failures[0] == 0));
        TestSupport.settle();
        refresh.autoRefreshLoadMore();
        // The retry lands at 24, not more, so the failed page was neither counted as loaded nor
        // added twice.
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 24));
        pager.setCurrentItem(2);
        pager.setCurrentItem(3);
        // Showing the tab again reloads from page 1, which replaces the 24 rows with 20.
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 20));

        // an empty tab asked for more, then shown again once a return visit came in
        pager.setCurrentItem(4);
        RecyclerView visits = list(pager, 4);
        assertTrue(waitFor(() -> fragment(pager, 4).getView().findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE));
        fragment(pager, 4).getView().<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefreshLoadMore();
        assertTrue(waitFor(() -> "没有更多数据!".equals(ShadowToast.getTextOfLatestToast())));
        // pickUps is the array the server holds under orderTasks, so a type "2" copy added to it
        // appears in the visits tab on its next load.
        JsonObject visit = pickUps.get(0).getAsJsonObject().deepCopy();
        visit.addProperty("id", "V1");
        visit.addProperty("type", "2");
        pickUps.add(visit);
        pager.setCurrentItem(3);
        pager.setCurrentItem(4);
        // The tab shown again lists just the one visit, so the earlier empty load-more left no
        // offset behind.
        assertTrue(waitFor(() -> visits.getAdapter().getItemCount() == 1));
    }

    @Test
    public void h3_theBoardComesBackWhenTheSystemRecreatesTheScreen() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The test waits for the fragments before recreating the activity, so the recreated
        // activity restores them from saved state.
        waitFor(() -> !screen.get().getSupportFragmentManager().getFragments().isEmpty());
        screen.recreate();
        main = screen.get();
        View view = openedHome().getView();
        ViewPager pager = view.findViewById(R.id.vp_content);
        pager.setCurrentItem(3);
        // The restored page is found by the tag FragmentPagerAdapter gives its pages
        // ("android:switcher:" + pager id + ":" + position).
        Fragment page = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":3");
        RecyclerView tasks = page.getView().findViewById(R.id.rcv_content);
        assertTrue(waitFor(() -> tasks.getAdapter().getItemCount() == 4 && row(tasks, 0) != null));
        assertEquals("取车时上门", text(row(tasks, 0), R.id.tv_title));
    }

    /** The board's tasks become the pick-ups alone, 24 of them: two pages of 20. */
    private JsonArray twoPagesOfPickUps() {
        // The type "1" tasks (4 of them) plus 20 copies with new ids make 24.
        JsonArray pickUps = StandInServer.filter(server.collection("orderTasks"), t -> "1".equals(StandInServer.str(t, "type")));
        for (int i = 0; i < 20; i++) {
            JsonObject extra = pickUps.get(0).getAsJsonObject().deepCopy();
            extra.addProperty("id", "X" + i);
            pickUps.add(extra);
        }
        // The filtered array replaces the server's collection and is also returned, so the tests
        // can add to what the server reads.
        server.data.put("orderTasks", pickUps);
        return pickUps;
    }

    private View openHome() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return openedHome().getView();
    }

    /** The home page that main shows, once it has its view. */
    private RideCarFragment openedHome() throws InterruptedException {
        // The last RideCarFragment found is kept. If there is none, home keeps its previous value.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RideCarFragment) {
                home = (RideCarFragment) f;
            }
        }
        waitFor(() -> home.getView() != null);
        return home;
    }

    private static Fragment fragment(ViewPager pager, int position) {
        // The page fragment comes from the adapter's getItem for that position.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static RecyclerView list(ViewPager pager, int position) {
        return fragment(pager, position).getView().findViewById(R.id.rcv_content);
    }

    private static View row(RecyclerView list, int position) {
        // This returns null while the position is not bound, and the waits rely on that to poll
        // until the row exists.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void drainStarted() {
        // Robolectric's getNextStartedActivity removes each intent it returns, so the loop empties
        // the queue.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop screens started earlier
        }
    }

    private Intent startedScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent found by the successful poll, because
        // reading it removed it from the queue.
        assertTrue(waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null));
        return next[0];
    }
}
