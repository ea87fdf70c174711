/*
 * Tests the violation list screen and the single-violation screen against a server that has one
 * staff token logged in. setUp uses loggedInServer, which maps the token to the first staff record
 * and saves it in the app so requests are authorised, and tearDown stops the server. Each tab of
 * the pager is reached through TestSupport.list, which waits until the page has its view. Rows are
 * then awaited with idleUntil, and the expected counts and texts follow the server's seeded
 * violations. openViolation taps a row to get the intent the app would use, and violation reads a
 * record back to check what a submit changed.
 */
package com.draroza.test;

import static com.draroza.test.TestSupport.list;
import static com.draroza.test.TestSupport.page;
import static com.draroza.test.TestSupport.rowText;
import static com.draroza.test.TestSupport.tapUntilStarted;
import static com.draroza.test.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cjj.MaterialRefreshLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.NoRulesManageAty;
import com.draroza.app_manage.activity.ViolationInfoActivity;
import com.draroza.lib_apublic.util.CommonUtils;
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
import org.robolectric.shadows.ShadowToast;

/** Violations: V1 the four state tabs, V2 matching an order and accepting. */
@RunWith(RobolectricTestRunner.class)
public class ViolationTest {

    /**
     * A new server each test, with its seeded violations.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The same token is saved again in the error test to recover after an expired one.
        server = TestSupport.loggedInServer("violations-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void v1_fourTabsListViolationsByStateAndARowOpensIt() throws Exception {
        NoRulesManageAty aty = Robolectric.buildActivity(NoRulesManageAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.view_pager);
        assertEquals("违章管理", ((TextView) ((ViewGroup) aty.findViewById(R.id.appTopBar)).getChildAt(1)).getText().toString());
        // Seeded rows per tab, in tab order 0 to 3; each tab's page view is awaited, then its row
        // count.
        int[] counts = {2, 2, 1, 2};
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            RecyclerView list = list(pager, tab);
            int count = counts[tab];
            assertTrue("tab " + tab, TestSupport.idleUntil(() -> list.getChildCount() == count));
        }
        RecyclerView unaccepted = list(pager, 0);
        assertEquals("粤B10006", rowText(unaccepted, 0, R.id.tv_name));
        assertEquals("150.0元 0分", rowText(unaccepted, 0, R.id.tv_detail));
        // The last of the two rows hides its divider line.
        assertEquals(View.GONE, unaccepted.getChildAt(1).findViewById(R.id.line).getVisibility());

        // the last page: loading more asks for nothing and says so
        page(pager, 3).<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefreshLoadMore();
        assertEquals("没有更多数据!", ShadowToast.getTextOfLatestToast());

        pager.setCurrentItem(0);
        // Row 1 of the first tab; the tap yields the intent the details screen is built from.
        Intent open = tapUntilStarted(aty, unaccepted, 1);
        ViolationInfoActivity info = Robolectric.buildActivity(ViolationInfoActivity.class, open).setup().get();
        assertEquals("粤B10001", text(info, R.id.tv_platenumber));
        assertEquals("200.0元3分", text(info, R.id.tv_fineAndPoints));
        assertEquals("LY202405081009", text(info, R.id.tv_orderNo));
        assertEquals("受理", text(info, R.id.bt_submit));

        // 21 handled: a tab shown again after a load-more reloads from the first page
        for (int i = 0; i < 20; i++) {
            JsonObject copy = server.find("violations", "processingstate", "1").deepCopy();
            copy.addProperty("id", 3000 + i);
            server.collection("violations").add(copy);
        }
        pager.setCurrentItem(2);
        RecyclerView handled = list(pager, 2);
        assertTrue(TestSupport.idleUntil(() -> handled.getAdapter().getItemCount() == 20));
        page(pager, 2).<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefreshLoadMore();
        assertTrue(TestSupport.idleUntil(() -> handled.getAdapter().getItemCount() == 21));
        pager.setCurrentItem(3);
        pager.setCurrentItem(2);
        assertTrue(TestSupport.idleUntil(() -> handled.getAdapter().getItemCount() == 20));
    }

    @Test
    public void v2_acceptingMovesTheViolationToTheAcceptedTab() throws Exception {
        // Row 1 of the first tab is violation 2001; accepting it finishes the screen and sets its
        // acceptedstate to "1" on the server.
        ViolationInfoActivity info = openViolation(0, 1);
        info.findViewById(R.id.bt_submit).performClick();
        assertTrue(TestSupport.idleUntil(info::isFinishing));
        assertEquals("受理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", violation("2001").get("acceptedstate").getAsString());

        // A new list screen asks again, and the accepted tab now shows three rows instead of its
        // seeded two.
        NoRulesManageAty again = Robolectric.buildActivity(NoRulesManageAty.class).setup().get();
        ViewPager pager = again.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        RecyclerView accepted = list(pager, 1);
        assertTrue(TestSupport.idleUntil(() -> accepted.getChildCount() == 3));
    }

    @Test
    public void v2_manualMatchChecksTheNumberAndAcceptsWithTheMatchedOrder() throws Exception {
        // Row 0 of the last tab offers manual matching; an empty order number is refused with a
        // toast.
        ViolationInfoActivity info = openViolation(3, 0);
        Button submit = info.findViewById(R.id.bt_submit);
        assertEquals("人工订单匹配", submit.getText().toString());
        submit.performClick();
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());

        info.<EditText>findViewById(R.id.tv_orderNo).setText("LY000");
        submit.performClick();
        // settle has no condition, so it just idles about a second for the lookup's answer before
        // the popup is read.
        TestSupport.settle();
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals("未找到该订单，请核对订单号", ((TextView) tip.getContentView().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(info.isFinishing());

        // The blanks around the number are dropped: the record stores it without them, along with
        // the order id, the accepted state and type "1".
        info.<EditText>findViewById(R.id.tv_orderNo).setText(" LY202405061007 ");
        submit.performClick();
        assertTrue(TestSupport.idleUntil(info::isFinishing));
        JsonObject matched = violation("2006");
        assertEquals("LY202405061007", matched.get("orderNo").getAsString());
        assertEquals(1007, matched.get("orderId").getAsInt());
        assertEquals("1", matched.get("acceptedstate").getAsString());
        assertEquals("1", matched.get("type").getAsString());
    }

    @Test
    public void v1_anErrorAnswerShowsTheServerMessageAndAnEmptyTabShowsNoData() throws Exception {
        // A token the server does not know gets an error answer, and the toast shows the server's
        // own message.
        CommonUtils.saveToken("expired");
        NoRulesManageAty aty = Robolectric.buildActivity(NoRulesManageAty.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));

        // With the valid token back, tab 2 loads its single seeded row; removing record 2005 and
        // refreshing leaves it empty, so the no-data view must show.
        CommonUtils.saveToken("violations-token");
        ViewPager pager = aty.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        RecyclerView done = list(pager, 2);
        assertTrue(TestSupport.idleUntil(() -> done.getChildCount() == 1));
        server.collection("violations").remove(violation("2005"));
        page(pager, 2).<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefresh();
        View noData = page(pager, 2).findViewById(R.id.ll_noData);
        assertTrue(TestSupport.idleUntil(() -> done.getChildCount() == 0 && noData.getVisibility() == View.VISIBLE));
    }

    @Test
    public void v1_theTabsComeBackWhenTheSystemRecreatesTheScreen() throws Exception {
        // recreate makes a new activity instance; the first page is found by the tag
        // FragmentPagerAdapter gives its fragments, built from the pager id and position 0, and it
        // must load its rows again.
        ActivityController<NoRulesManageAty> screen = Robolectric.buildActivity(NoRulesManageAty.class).setup();
        screen.recreate();
        Fragment page = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        RecyclerView unaccepted = page.getView().findViewById(R.id.rcv_content);
        assertTrue(TestSupport.idleUntil(() -> unaccepted.getChildCount() == 2));
        assertEquals("粤B10006", rowText(unaccepted, 0, R.id.tv_name));
    }

    /** From the violation list's tab, as the app opens a violation. */
    private ViolationInfoActivity openViolation(int tab, int row) throws Exception {
        NoRulesManageAty aty = Robolectric.buildActivity(NoRulesManageAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        RecyclerView list = list(pager, tab);
        assertTrue(TestSupport.idleUntil(() -> list.getChildCount() == 2));
        return Robolectric.buildActivity(ViolationInfoActivity.class, tapUntilStarted(aty, list, row)).setup().get();
    }

    /**
     * Looks a violation up by its id, matched as a string, in the server's collection.
     */
    private JsonObject violation(String id) {
        return server.find("violations", "id", id);
    }
}
