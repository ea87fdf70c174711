/*
 * Covers the car screens: CarManageAty's ViewPager of enabled and disabled car lists, the
 * CarInfoActivity opened from a row, and ManageCarEnableActivity opened from that detail. Each
 * test starts with a logged-in server and a saved location. openCar builds the list screen,
 * selects a tab, waits until the requested row exists, and builds the detail from the intent its
 * tap started. Commands and enabling are checked in two ways: by the toasts they show, and by
 * reading the changed records back through car, which looks up the server's cars collection by id.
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

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cjj.MaterialRefreshLayout;
import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.CarInfoActivity;
import com.draroza.app_manage.activity.CarManageAty;
import com.draroza.app_manage.activity.ManageCarEnableActivity;
import com.draroza.app_manage.activity.OrderInfoActivity;
import com.draroza.app_manage.activity.RepairInfoActivity;
import com.draroza.app_manage.activity.UseCarApplyAty;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.standin.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cars: C1 the enabled/disabled lists, C2 a car's detail, map, address, order and commands, C3 enabling. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, logged in with this token before any screen is built.
        server = TestSupport.loggedInServer("cars-token");
        // The location is saved before any screen is created, so the screens that read it find it
        // already set.
        CommonUtils.saveLocation(22.5431, 114.0579, "深圳市", "0755", "440304");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void c1_tabsListCarsByStateLoadMoreAndOpenACar() throws Exception {
        CarManageAty aty = Robolectric.buildActivity(CarManageAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.view_pager);
        RecyclerView enabled = list(pager, 0);
        // The enabled tab's first page holds 20 cars.
        assertTrue(TestSupport.idleUntil(() -> enabled.getAdapter().getItemCount() == 20));
        assertEquals("粤B10001", rowText(enabled, 0, R.id.tv_plateNumber));
        // The row joins model name and colour with two spaces.
        assertEquals("北汽EU5  银灰色", rowText(enabled, 0, R.id.tv_modelName));
        assertEquals("深圳市 福田网点 车公庙停车场", rowText(enabled, 0, R.id.tv_parkName));

        MaterialRefreshLayout refresh = page(pager, 0).findViewById(R.id.mrl_refresh);
        // Page 2 holds one more car (21 in all). The next load-more finds nothing, shows the
        // end-of-data toast, and leaves the count at 21.
        refresh.autoRefreshLoadMore();
        assertTrue(TestSupport.idleUntil(() -> enabled.getAdapter().getItemCount() == 21));
        refresh.autoRefreshLoadMore();
        TestSupport.settle();
        assertEquals("没有更多数据!", ShadowToast.getTextOfLatestToast());
        assertEquals(21, enabled.getAdapter().getItemCount());

        pager.setCurrentItem(1);
        RecyclerView disabled = list(pager, 1);
        // The disabled tab holds 3 cars, and its row 1 is plate 粤B10015.
        assertTrue(TestSupport.idleUntil(() -> disabled.getAdapter().getItemCount() == 3));
        assertEquals("粤B10015", rowText(disabled, 1, R.id.tv_plateNumber));

        // shown again after the load-more, the enabled tab reloads from the first page
        pager.setCurrentItem(0);
        // Going back to the enabled tab reloads page 1, which replaces the 21 rows with 20.
        assertTrue(TestSupport.idleUntil(() -> enabled.getAdapter().getItemCount() == 20));

        // tapUntilStarted returns the intent the tap on row 2 started, and the detail screen is
        // built from it.
        Intent open = tapUntilStarted(aty, enabled, 2);
        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class, open).setup().get();
        assertEquals("粤B10003", text(info, R.id.tv_carPlateNumber));

        aty.findViewById(R.id.tv_applyUseCar).performClick();
        assertEquals(UseCarApplyAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void c1_anEmptyTabShowsNoDataAndAFailedCallTheErrorToast() throws Exception {
        // Setting isshowapp to 1 on ids 8, 15 and 22 moves every car of the disabled tab into the
        // enabled one, so tab 1 comes back empty.
        server.find("cars", "id", "8").addProperty("isshowapp", 1);
        server.find("cars", "id", "15").addProperty("isshowapp", 1);
        server.find("cars", "id", "22").addProperty("isshowapp", 1);
        CarManageAty aty = Robolectric.buildActivity(CarManageAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        list(pager, 1);
        View page = page(pager, 1);
        assertTrue(TestSupport.idleUntil(() -> page.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE));

        // With the server stopped, the pull-to-refresh call fails, and the screen shows its
        // text_title_error string as a toast.
        server.stop();
        page.<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefresh();
        assertTrue(TestSupport.idleUntil(() -> aty.getString(R.string.text_title_error).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void c2_detailShowsFieldsMarkerAddressAndOpensOrderAndRepair() throws Exception {
        CarInfoActivity info = openCar(0, 0);
        assertEquals("北汽EU5", text(info, R.id.tv_carName));
        assertEquals("银灰色", text(info, R.id.tv_carColor));
        assertEquals("已启用", text(info, R.id.tv_carStates));
        assertEquals("已锁定", text(info, R.id.tv_carState));
        // Battery level and range appear as floats with one decimal, for example 48.0.
        assertEquals("48.0", text(info, R.id.tv_carElectricity));
        assertEquals("157.0", text(info, R.id.tv_carDistance));
        assertEquals("LY202405001001", text(info, R.id.tv_oderNo));
        assertEquals("待整备", text(info, R.id.tv_orderStatus));
        AMap map = info.<MapView>findViewById(R.id.mapview).getMap();
        // Both the single marker and the camera target are at the car's coordinates.
        assertEquals(new LatLng(22.5447, 114.0563), map.getMapScreenMarkers().get(0).getPosition());
        assertEquals(new LatLng(22.5447, 114.0563), map.getCameraPosition().target);
        // City and address are filled in after the screen is built, so the test waits for the city
        // before reading the address.
        assertTrue(TestSupport.idleUntil(() -> "深圳市".equals(text(info, R.id.tv_carCity))));
        assertEquals("广东省深圳市福田区深南大道6008号", text(info, R.id.tv_carAddress));

        info.findViewById(R.id.ll_relation_order).performClick();
        Intent[] opened = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent it returns, so the lambda keeps
        // the one found by the successful poll.
        assertTrue(TestSupport.idleUntil(() -> (opened[0] = started(info)) != null));
        Intent order = opened[0];
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        // The linked order travels as a Serializable extra under this key, and its id is 1001.
        assertEquals("1001", ((ManageOrderInfoBean.DataBean) order.getSerializableExtra("ManageOrderInfoBean.DataBean")).getId());

        info.findViewById(R.id.tv_carRepair).performClick();
        assertEquals(RepairInfoActivity.class.getName(), started(info).getComponent().getClassName());
    }

    @Test
    public void c2_commandsReachTheCarAndItsLockStateChanges() throws Exception {
        // Row 1 of the enabled tab is the car whose record id is "2".
        CarInfoActivity info = openCar(0, 1);
        info.findViewById(R.id.ll_kaisuo).performClick();
        assertTrue(TestSupport.idleUntil(() -> "开锁指令已发送".equals(ShadowToast.getTextOfLatestToast())));
        // The unlock command changes the car's stored orderStatus to 20, and the lock command
        // below changes it back to 10.
        assertEquals(20, car("2").get("orderStatus").getAsInt());
        info.findViewById(R.id.ll_mingdi).performClick();
        assertTrue(TestSupport.idleUntil(() -> "鸣笛指令已发送".equals(ShadowToast.getTextOfLatestToast())));
        // Each command sent is appended to the car's commands array, so unlock plus horn make 2.
        assertEquals(2, car("2").getAsJsonArray("commands").size());
        // A freshly opened detail reads the lock state from the server, so the unlock shows up
        // there.
        assertEquals("未锁定", text(openCar(0, 1), R.id.tv_carState));

        info.findViewById(R.id.ll_suomen).performClick();
        assertTrue(TestSupport.idleUntil(() -> "锁门指令已发送".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(10, car("2").get("orderStatus").getAsInt());

        // When the device id is one the server does not recognise, the command is answered with
        // the server's device message.
        car("2").addProperty("deviceID", "TBOX-REMOVED");
        info.findViewById(R.id.ll_mingdi).performClick();
        assertTrue(TestSupport.idleUntil(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast())));
        // With an empty device id, the detail refuses the command itself: the toast is read at
        // once, without waiting on a request.
        car("2").addProperty("deviceID", "");
        info = openCar(0, 1);
        info.findViewById(R.id.ll_kaisuo).performClick();
        assertEquals("获取车辆信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c3_enablingMovesTheCarToTheEnabledListAndAFailureStays() throws Exception {
        // Row 0 of the disabled tab is car "8", plate 粤B10008.
        CarInfoActivity info = openCar(1, 0);
        assertEquals("未启用", text(info, R.id.tv_carStates));
        info.findViewById(R.id.ll_enableCar).performClick();
        // The intent is kept so that a second enable screen can be built from it later.
        Intent enableCar = started(info);
        ManageCarEnableActivity enable = Robolectric.buildActivity(ManageCarEnableActivity.class, enableCar).setup().get();
        assertEquals("粤B10008", text(enable, R.id.tv_plateNumber));
        enable.<EditText>findViewById(R.id.et_apply_remark).setText("维修完成");
        enable.findViewById(R.id.tv_ok).performClick();
        assertTrue(TestSupport.idleUntil(enable::isFinishing));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Enabling stores isshowapp 1 and the entered remark on the car record.
        assertEquals(1, car("8").get("isshowapp").getAsInt());
        assertEquals("维修完成", car("8").get("remark").getAsString());

        CarManageAty aty = Robolectric.buildActivity(CarManageAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.view_pager);
        RecyclerView enabled = list(pager, 0);
        assertTrue(TestSupport.idleUntil(() -> enabled.getAdapter().getItemCount() == 20));
        page(pager, 0).<MaterialRefreshLayout>findViewById(R.id.mrl_refresh).autoRefreshLoadMore();
        // The enabled tab now has 20 + 1 + car 8 = 22 cars over two pages.
        assertTrue(TestSupport.idleUntil(() -> enabled.getAdapter().getItemCount() == 22));

        ManageCarEnableActivity again = Robolectric.buildActivity(ManageCarEnableActivity.class, enableCar).setup().get();
        // After the plate is changed on the server, the enable request from this second screen no
        // longer finds the car, and the screen stays open.
        car("8").addProperty("plateNumber", "粤B99999");
        again.findViewById(R.id.tv_ok).performClick();
        assertTrue(TestSupport.idleUntil(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
    }

    /** From the car list's tab (0 enabled, 1 disabled), as the app opens a car. */
    private CarInfoActivity openCar(int tab, int row) throws Exception {
        CarManageAty aty = Robolectric.buildActivity(CarManageAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        RecyclerView cars = list(pager, tab);
        // A child count above row means the target row is laid out and can be tapped.
        assertTrue(TestSupport.idleUntil(() -> cars.getChildCount() > row));
        return Robolectric.buildActivity(CarInfoActivity.class, tapUntilStarted(aty, cars, row)).setup().get();
    }

    private JsonObject car(String id) {
        return server.find("cars", "id", id);
    }

    private static Intent started(Activity aty) {
        return shadowOf(aty).getNextStartedActivity();
    }
}
