/*
 * Runs the repair list and repair record screens under Robolectric against a StandInServer started
 * logged in before each test and stopped after it. The list tests cover the open and finished
 * tabs, the car filter, paging with load-more, reloads on return and the server's error message;
 * the record tests cover bringing an open repair online and filling and submitting a new record.
 * Camera and album answers are delivered by hand as activity results, and choosers are found as
 * the latest popup window. Results are checked in the server's repairs collection and uploaded
 * files, and rows are tapped with real touch events after a forced layout.
 */
package com.draroza.test;

import static com.draroza.test.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.RepairInfoActivity;
import com.draroza.app_manage.activity.RepairManageActivity;
import com.draroza.lib_apublic.activity.LookPhotoActivity;
import com.draroza.lib_apublic.activity.TackPictureActivity;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.widget.AvatarPopup;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** R1 (repair management) and R2 (the repair record) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    /**
     * Set before each test and stopped after it; tests edit and read its repairs and files
     * collections directly.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Logged in with the token that r1_serverErrorEmptyListAndLastPage saves again after its
        // expired-token check.
        server = TestSupport.loggedInServer("repairs-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void r1_tabsCarFilterAndRecord() throws Exception {
        // The first tab loads 2 repairs on setup, and the first row is in progress.
        RepairManageActivity activity = Robolectric.buildActivity(RepairManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_content);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("粤B10009", rowText(list, 0, R.id.tv_plateNumber));
        assertEquals("进行中", rowText(list, 0, R.id.tv_status));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab 1 lists the 3 finished repairs.
        tabs.getTabAt(1).select();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("已完成", rowText(list, 0, R.id.tv_status));
        assertEquals("LY202405081009", rowText(list, 0, R.id.tv_orderNo));

        // the car filter: 粤B10001 has one finished repair
        activity.findViewById(R.id.rl_carSelect).performClick();
        // popupList waits for the car chooser; a null view is enough for performItemClick, which
        // passes position 0 as the id.
        ListView cars = popupList();
        cars.performItemClick(null, 0, 0);
        assertEquals("粤B10001", ((TextView) activity.findViewById(R.id.tv_carNum)).getText().toString());
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));

        // a row opens the record the server holds
        tapRow(list, 0);
        // The wait's result is not asserted: if nothing started, reading the next intent fails in
        // the line after.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RepairInfoActivity.class.getName(), next.getComponent().getClassName());
        RepairInfoActivity info = Robolectric.buildActivity(RepairInfoActivity.class, next).setup().get();
        assertEquals("粤B10001", text(info, R.id.tv_cardAuthentication));
        assertEquals("LY202405081009", text(info, R.id.tv_contactOrderNum));
        assertEquals("还车后发现右侧后视镜损坏，已更换", text(info, R.id.et_apply_remark));
        assertEquals(1, ((GridView) info.findViewById(R.id.gridView)).getAdapter().getCount());
        // For a finished repair the submit view is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.tv_ok).getVisibility());

        // rl_most starts the record screen too, the one r2_newRecordSubmitted builds without
        // extras.
        activity.findViewById(R.id.rl_most).performClick();
        assertEquals(RepairInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void r2_openRepairBroughtOnline() throws Exception {
        // The controller is kept so the screen can be paused and resumed later to force a reload.
        ActivityController<RepairManageActivity> controller = Robolectric.buildActivity(RepairManageActivity.class).setup();
        RepairManageActivity manage = controller.get();
        RecyclerView list = manage.findViewById(R.id.rcv_content);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        tapRow(list, 0);
        TestSupport.idleUntil(() -> shadowOf(manage).peekNextStartedActivity() != null);
        RepairInfoActivity info = Robolectric.buildActivity(RepairInfoActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        assertEquals("粤B10009", text(info, R.id.tv_cardAuthentication));
        assertEquals(2, ((GridView) info.findViewById(R.id.gridView)).getAdapter().getCount());
        // An open repair with 2 photos shows the bring-online button.
        assertEquals("确认上线", text(info, R.id.tv_ok));

        info.findViewById(R.id.tv_ok).performClick();
        assertTrue(TestSupport.idleUntil(info::isFinishing));
        // After the confirm the stored status becomes 3.
        assertEquals("3", StandInServer.str(server.find("repairs", "id", "2024050901"), "status"));

        // back on the list, which reloads and no longer shows it among the open repairs
        controller.pause().stop().restart().resume();
        // Only a reload on resume can drop the repair, which leaves the other open one.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("粤B10010", rowText(list, 0, R.id.tv_plateNumber));
    }

    @Test
    public void r2_newRecordSubmitted() throws Exception {
        // Built without extras, so the screen starts as an empty new record.
        RepairInfoActivity info = Robolectric.buildActivity(RepairInfoActivity.class).setup().get();
        // Without a car, both submit and the order link must refuse with the same toast.
        info.findViewById(R.id.tv_ok).performClick();
        assertEquals("请先选择车辆！", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.ll_contactOrder).performClick();
        assertEquals("请先选择车辆！", ShadowToast.getTextOfLatestToast());

        // an order linked for one car is dropped when another car is picked
        info.findViewById(R.id.ll_selectCar).performClick();
        // Position 1 picks the second car; idling 600 ms lets delayed work after the pick run
        // before the next chooser opens.
        popupList().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        info.findViewById(R.id.ll_contactOrder).performClick();
        ListView otherOrders = popupList();
        // The orders for that car load into the chooser after it opens, 2 of them.
        assertTrue(TestSupport.idleUntil(() -> otherOrders.getAdapter().getCount() == 2));
        otherOrders.performItemClick(null, 0, 0);
        assertEquals("LY202405011002", text(info, R.id.tv_contactOrderNum));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        // car and order lists keep their own check marks
        info.findViewById(R.id.ll_selectCar).performClick();
        ListView cars = popupList();
        // Picking another car must clear the linked order, whose text becomes empty.
        cars.performItemClick(null, 0, 0);
        assertEquals("", text(info, R.id.tv_contactOrderNum));
        assertEquals("粤B10001", text(info, R.id.tv_cardAuthentication));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        info.findViewById(R.id.ll_contactOrder).performClick();
        ListView orders = popupList();
        assertTrue(TestSupport.idleUntil(() -> orders.getAdapter().getCount() == 2));
        // Row 0 of the new car's order list shows the unchecked image, so the check made in the
        // other car's list did not carry over.
        assertEquals(R.drawable.ic_selecte_no, shadowOf(((ImageView) orders.getAdapter().getView(0, null, orders).findViewById(R.id.img_statue)).getDrawable()).getCreatedFromResId());
        orders.performItemClick(null, 1, 1);
        assertEquals("LY202405081009", text(info, R.id.tv_contactOrderNum));

        info.findViewById(R.id.tv_ok).performClick();
        // With car and order set, a missing pricing sheet is the next thing submit refuses.
        assertEquals("请先上传定价单", ShadowToast.getTextOfLatestToast());

        // a car photo from the camera: the camera tile opens the chooser, the camera screen answers 100 + filePath
        File shot = picture("shot.png", Color.BLUE);
        GridView grid = info.findViewById(R.id.gridView);
        grid.performItemClick(null, 0, 0);
        choose(com.draroza.lib_apublic.R.id.tv_avatar_camera);
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(TackPictureActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(info).receiveResult(camera, 100, new Intent().putExtra("filePath", shot.getPath()));
        // The grid holds only the camera tile until the upload finishes and adds a second item,
        // whose value is a server URL under /files/repair_ and not the local path.
        assertTrue(TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 2));
        String photo = (String) grid.getAdapter().getItem(1);
        assertTrue(photo.startsWith(server.url() + "/files/repair_"));
        // Tapping that photo opens the pager with the URL as the first path.
        grid.performItemClick(null, 1, 1);
        Intent look = shadowOf(info).getNextStartedActivity();
        assertEquals(LookPhotoActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(photo, look.getStringArrayListExtra("imgPathList").get(0));

        // the pricing sheet from the album
        info.findViewById(R.id.iv_device_state).performClick();
        choose(com.draroza.lib_apublic.R.id.tv_avatar_album);
        Intent album = shadowOf(info).getNextStartedActivity();
        // RESULT_OK with a file Uri as data is the shape of an album answer.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("sheet.png", Color.YELLOW))));
        TestSupport.settle();

        info.findViewById(R.id.ll_expectedOnlineTime).performClick();
        // The positive button accepts the date already shown, so the stored value has zero
        // seconds.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        String planned = text(info, R.id.tv_expectedOnlineTime);
        // The message argument prints the text if it does not match.
        assertTrue(planned, planned.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        ((EditText) info.findViewById(R.id.et_apply_remark)).setText("车门凹陷，钣金修复");
        info.findViewById(R.id.tv_ok).performClick();
        assertTrue(TestSupport.idleUntil(info::isFinishing));

        // Item 0 is read as the new record, so the test expects the server to put new records
        // first.
        JsonObject saved = server.collection("repairs").get(0).getAsJsonObject();
        assertEquals("1", StandInServer.str(saved, "vehicleId"));
        assertEquals("2", StandInServer.str(saved, "status"));
        assertEquals("LY202405081009", StandInServer.str(saved, "orderNo"));
        assertEquals(planned, StandInServer.str(saved, "planOnlineTime"));
        assertEquals("车门凹陷，钣金修复", StandInServer.str(saved, "remark"));
        assertEquals(1, saved.getAsJsonArray("vehicleUrls").size());
        // The part of imgUrl after /files/ must be a key in server.files, which proves the pricing
        // sheet was uploaded.
        assertTrue(server.files.containsKey(StandInServer.str(saved, "imgUrl").substring("/files/".length())));
    }

    /**
     * Waits until the latest popup is an AvatarPopup and clicks the given option in it; if the
     * wait times out, the lookup that follows fails.
     */
    private void choose(int option) throws InterruptedException {
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof AvatarPopup);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
    }

    /**
     * Writes a 960 by 1600 PNG of one colour into the app cache dir and returns the file, so a
     * test can hand its path or Uri back as a picture result.
     */
    private static File picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(960, 1600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void r1_serverErrorEmptyListAndLastPage() throws Exception {
        // a call the server refuses: its message is shown
        CommonUtils.saveToken("expired");
        // Only the refusal message is checked; the good token is saved again before the next
        // screen is built.
        Robolectric.buildActivity(RepairManageActivity.class).setup();
        assertTrue(TestSupport.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        CommonUtils.saveToken("repairs-token");

        // 25 finished repairs: page 1 holds 20, load more brings the last 5, then there is no more
        JsonArray repairs = server.collection("repairs");
        // 22 copies of repair 4 join the 3 finished ones: 25 in all, a page of 20 plus 5.
        for (int i = 0; i < 22; i++) {
            JsonObject copy = repairs.get(4).getAsJsonObject().deepCopy();
            copy.addProperty("id", "extra" + i);
            repairs.add(copy);
        }
        ActivityController<RepairManageActivity> controller = Robolectric.buildActivity(RepairManageActivity.class).setup();
        RepairManageActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rcv_content);
        // The open tab's load is awaited without an assert so that the tab switch below starts
        // from a loaded screen.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 20));
        MaterialRefreshLayout refresh = activity.findViewById(R.id.mrl_refresh);
        refresh.autoRefreshLoadMore();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 25));
        // A second load-more must bring nothing: the no-more-data toast, with the count still 25.
        refresh.autoRefreshLoadMore();
        TestSupport.settle();
        assertEquals("没有更多数据!", ShadowToast.getTextOfLatestToast());
        assertEquals(25, list.getAdapter().getItemCount());

        // coming back to the screen, or to the other tab, starts from page 1
        controller.pause().stop().restart().resume();
        // Resume starts over from page 1, so 25 drops back to 20.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 20));
        refresh.autoRefreshLoadMore();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 25));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // Switching tabs also starts from page 1 of the other tab.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));

        // a car with no repairs: the empty view
        activity.findViewById(R.id.rl_carSelect).performClick();
        // The car at position 23 has no repairs, so the list empties and the no-data view shows.
        popupList().performItemClick(null, 23, 23);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_noData).getVisibility());
    }

    /** The list of the latest popup (the car or order chooser), once it is shown. */
    static ListView popupList() throws InterruptedException {
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.list_view);
    }

    /**
     * Reads a text view from the row at position after forcing a layout, so the row view exists.
     */
    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list at 720 by 1200 px so the layout manager has bound row views;
     * a position outside that area gives null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger tap on the row at `position`. */
    static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
