/*
 * Drives the app's start and shell screens under Robolectric against a fresh StandInServer for
 * each test. It covers routing from the welcome screen, the update dialog, login, the agreement
 * links, the main screen's badges, and settings with logout. setUp starts the server and grants
 * permissions before any screen is built, and tearDown destroys the welcome screens and stops the
 * server. Screens the app starts are read back as Intents from the application shadow: opened
 * reads at once, and nextStarted keeps waiting so replies from other threads and posted delays get
 * handled. Expected badge counts come from the server's own collections, so the tests follow its
 * seed data.
 */
package com.draroza.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.draroza.test.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.draroza.app_manage.view.TackTabLayout;
import com.draroza.lib_apublic.activity.RentCarWebActivity;
import com.draroza.lib_apublic.util.AppInitializer;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.GsonUtils;
import com.draroza.manage.activity.LoginActivity;
import com.draroza.manage.activity.MainActivity;
import com.draroza.manage.activity.SettingActivity;
import com.draroza.manage.activity.WelcomeActivity;
import com.draroza.manage.view.PwdVisibleLayout;
import com.draroza.manager.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Start and shell: S1 start and routing, S2 update, S3 login, S4 agreement links, S5 main screen, S6 settings and logout. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * A new server each test; its collections are both the seeded data the app reads and the place
     * tests add, remove or count records.
     */
    private StandInServer server;
    private Application app;
    /**
     * Every WelcomeActivity controller made through startApp, kept so tearDown can destroy them;
     * screens built directly with Robolectric.buildActivity are not in this list.
     */
    private final List<ActivityController<WelcomeActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // startServer also points ApiConfig.baseUrl and webUrl at this server, so every request
        // the app makes in this test reaches it.
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen exists, so screens that check these permissions find them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Destroys each welcome screen this test started, before the server stops.
        for (ActivityController<WelcomeActivity> welcome : started) {
            welcome.destroy();
        }
        server.stop();
    }

    /** Runs the main looper, with the clock going on, until the condition holds (replies come on other threads). */
    /** The next screen the app opened (permission requests left aside), or null. */
    private Intent opened() {
        // Drains the application's queue of started intents, skipping those whose action is
        // ACTION_REQUEST_PERMISSIONS, the permission-request intents recorded when a screen asks
        // for permissions. Each call consumes what it reads, so two calls return two different
        // screens, and it returns null once the queue is empty.
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** The next screen the app opens, waiting for replies until one is opened. */
    private Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda store the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // waitFor gives up after 400 rounds of about 25 ms each, so this assertion fails if no
        // screen opens within roughly ten seconds.
        assertTrue(waitFor(() -> (next[0] = opened()) != null));
        return next[0];
    }

    /**
     * Explicit intents give the class name of their screen; implicit ones such as the install
     * intent give their action instead, for example Intent.ACTION_VIEW.
     */
    private static String target(Intent intent) {
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /**
     * setup runs create, start, resume and visible, as for a launcher start; the newest controller
     * is the one just added.
     */
    private WelcomeActivity startApp() {
        started.add(Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup());
        return started.get(started.size() - 1).get();
    }

    private LoginActivity typeLogin(String user, String pwd) {
        // Builds a new login screen on every call. The password field is the first child of
        // PwdVisibleLayout. The agreement box is checked because the login button stays disabled
        // until it is. The click comes last, after all fields are set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(user);
        ((EditText) ((PwdVisibleLayout) login.findViewById(R.id.pvl_login_password)).getChildAt(0)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        login.findViewById(R.id.btn_login_confrim).performClick();
        return login;
    }

    /** Logs in as zhangwei through the login screen; Main is the screen it opens. */
    private void logIn() throws InterruptedException {
        // Only the intent is checked; the main screen itself is not built here.
        typeLogin("zhangwei", "123456");
        assertEquals(MainActivity.class.getName(), target(nextStarted()));
    }

    /**
     * Counts the records in the named server collection that pass the predicate.
     */
    private int count(String collection, Predicate<JsonObject> keep) {
        return StandInServer.filter(server.collection(collection), keep).size();
    }

    /**
     * An offer above the installed version. The file bytes are served under the downloadUrl's
     * name, and a later test compares them with the downloaded file. isForce "1" makes the dialog
     * hide its negative button, as the forced-update test checks, and "0" leaves it shown.
     */
    private void offerUpdate(String isForce) {
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "1.1");
        version.addProperty("content", "修复已知问题");
        version.addProperty("downloadUrl", "/files/manager-1.1.apk");
        version.addProperty("isForce", isForce);
        server.collection("versions").add(version);
        server.files.put("manager-1.1.apk", "APK 1.1".getBytes());
    }

    private AlertDialog updateDialog() throws InterruptedException {
        // String.valueOf turns a null title into the text "null" rather than throwing, so the wait
        // just goes on while the dialog has no title yet.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "版本更新".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()))));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        // The message must carry the version name and the content on the next line.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("发现新版本：1.1\n修复已知问题"));
        return dialog;
    }

    @Test
    public void startOnFreshInstallKeepsTheLocationAndOpensLogin() throws Exception {
        // No token has been saved yet, so the welcome screen routes to login and finishes itself.
        WelcomeActivity welcome = startApp();
        assertEquals("你好啊", ((TextView) welcome.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
        assertTrue(welcome.isFinishing());

        // the location updater started after the permissions stores the fixes that the device reports
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.94);
        fix.setAccuracy(5);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Each round stamps the fix with the current wall and elapsed time before simulating it,
        // so it looks fresh, until the app has stored a location.
        assertTrue(waitFor(() -> {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(fix);
            return !CommonUtils.getLocationJson().isEmpty();
        }));
        // Stored under gd_lat and gd_lng; the 0.01 tolerance allows for any rounding on the way.
        Map<String, Double> stored = GsonUtils.jsonToMap(CommonUtils.getLocationJson());
        assertEquals(22.54, stored.get("gd_lat"), 0.01);
        assertEquals(113.94, stored.get("gd_lng"), 0.01);
    }

    @Test
    public void welcomeClosedBeforeItsPermissionsAreGrantedClosesCleanly() {
        // With fine location denied, the welcome screen is built and destroyed at once; the test
        // passes if neither step throws.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().destroy();
    }

    @Test
    public void loginStoresTheUserAndTheNextStartGoesToMain() throws Exception {
        // A saved user with an empty password fills in the name only, and the login button stays
        // disabled until the agreement box is checked.
        CommonUtils.saveUserInfo("{\"username\":\"lina\",\"password\":\"\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("lina", ((EditText) login.findViewById(R.id.et_login_name)).getText().toString());
        assertFalse(login.findViewById(R.id.btn_login_confrim).isEnabled());
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        assertTrue(login.findViewById(R.id.btn_login_confrim).isEnabled());

        // After login, the token, the user info and the saved user must all be stored.
        logIn();
        assertFalse(CommonUtils.getToken().isEmpty());
        assertEquals("张伟", CommonUtils.getUserInfo().getUserInfo().getRealName());
        assertTrue(CommonUtils.getSavedUser().contains("zhangwei"));

        // With the token now stored, a new start skips login and opens the main screen.
        startApp();
        assertEquals(MainActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void loginMistakesShowTheirMessages() throws Exception {
        // A password of blanks only is rejected by the screen itself; the toast is read at once,
        // with no wait for the server.
        LoginActivity login = typeLogin("zhangwei", "  ");
        assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());

        // A wrong password gets the server's error message. Nothing is stored, no screen opens,
        // and the login screen stays.
        typeLogin("zhangwei", "wrong");
        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", CommonUtils.getToken());
        assertNull(CommonUtils.getUserInfo());
        assertNull(opened());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheWebScreen() throws Exception {
        // Each agreement link opens the web screen with its own title; the privacy URL is the
        // server URL with a rule path and a timestamp query.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_contract).performClick();
        Intent privacy = nextStarted();
        assertEquals(RentCarWebActivity.class.getName(), target(privacy));
        assertEquals("用户隐私协议", privacy.getStringExtra("Title"));
        assertTrue(privacy.getStringExtra("URL").startsWith(server.url() + "/#/rule?timestamp="));
        login.findViewById(R.id.tv_rule).performClick();
        assertEquals("用户使用协议", nextStarted().getStringExtra("Title"));
    }

    @Test
    public void mainShowsTheUserAndTheTaskCounts() throws Exception {
        // logIn leaves the token stored, so the main screen built next loads this user's data.
        logIn();
        // the task counts may come before the home screen has made its view
        ActivityController<MainActivity> opening = Robolectric.buildActivity(MainActivity.class).create().start();
        assertTrue(waitFor(() -> !badge(opening.get().findViewById(R.id.tab_layout), 0).isEmpty()));
        MainActivity main = opening.postCreate(null).resume().visible().get();
        assertEquals("zhangwei", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("张伟", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());

        TackTabLayout tabs = main.findViewById(R.id.tab_layout);
        TackTabLayout homeTabs = main.findViewById(R.id.tab);
        // Expected badges from server data: returns are orders in status 33, reviews are customers
        // with driverStatus 1, prepares are orders in status 32, and fetches are type 1 tasks not
        // in state 2. The total adds type 2 tasks not in state 2; for example 1+1+1+2+1 gives a
        // first-tab badge of 6.
        int returns = count("orders", o -> "33".equals(StandInServer.str(o, "orderStatus")));
        int reviews = count("customers", o -> "1".equals(StandInServer.str(o, "driverStatus")));
        int prepares = count("orders", o -> "32".equals(StandInServer.str(o, "orderStatus")));
        int fetches = count("orderTasks", o -> "1".equals(StandInServer.str(o, "type")) && !"2".equals(StandInServer.str(o, "state")));
        int total = returns + reviews + prepares + fetches
                + count("orderTasks", o -> "2".equals(StandInServer.str(o, "type")) && !"2".equals(StandInServer.str(o, "state")));
        assertTrue(waitFor(() -> String.valueOf(total).equals(badge(tabs, 0)) && !badge(homeTabs, 0).isEmpty()));
        // No toast means no request answered with an error.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("尊享车", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_item_text)).getText().toString());
        assertEquals(String.valueOf(returns), badge(homeTabs, 0));
        assertEquals(String.valueOf(reviews), badge(homeTabs, 1));
        assertEquals(String.valueOf(fetches), badge(homeTabs, 3));

        // a new task on the server shows after the REFRESH_NUM broadcast
        JsonObject task = server.collection("orderTasks").get(0).getAsJsonObject().deepCopy();
        task.addProperty("id", "T900");
        task.addProperty("state", "0");
        server.collection("orderTasks").add(task);
        main.sendBroadcast(new Intent("REFRESH_NUM"));
        assertTrue(waitFor(() -> String.valueOf(total + 1).equals(badge(tabs, 0))));

        // opened is read without waiting, so the settings screen must have been started during the
        // click itself.
        main.findViewById(R.id.ll_set).performClick();
        assertEquals(SettingActivity.class.getName(), target(opened()));

        // The first back press only shows a toast and keeps the screen; a second one right after,
        // with no clock advance between, finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /**
     * A hidden badge reads as empty, so a condition that waits for a non-empty badge also waits
     * for it to become visible.
     */
    private static String badge(TackTabLayout tabs, int position) {
        TextView badge = tabs.getTabAt(position).getCustomView().findViewById(R.id.rv_num);
        return badge.getVisibility() == TextView.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void settingsAboutCheckUpdateAndLogout() throws Exception {
        // The about entry opens the web screen with its own title.
        logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_about).performClick();
        Intent about = nextStarted();
        assertEquals(RentCarWebActivity.class.getName(), target(about));
        assertEquals("关于我们", about.getStringExtra("Title"));

        // A forced offer, checked from settings; index 1 is the offer just added after the single
        // seeded version, and removing it keeps the later start from being offered it again.
        offerUpdate("1");
        setting.findViewById(R.id.rl_updataApk).performClick();
        updateDialog();
        server.collection("versions").remove(1);

        // Logout opens login, finishes settings and clears the token and user info, so the next
        // start routes to login again.
        setting.findViewById(R.id.bt_logout).performClick();
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
        assertTrue(setting.isFinishing());
        assertEquals("", CommonUtils.getToken());
        assertNull(CommonUtils.getUserInfo());

        startApp();
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void updateOfferedAtStartCanBeLeftOrTaken() throws Exception {
        // An optional offer: the negative button lets the start go on to login.
        offerUpdate("0");
        startApp();
        AlertDialog dialog = updateDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));

        // Clears the first dialog, which would otherwise still be the latest one and pass
        // updateDialog's wait at once.
        ShadowDialog.reset();
        WelcomeActivity welcome = startApp();
        dialog = updateDialog();
        // The positive button downloads the file into downloadDir as demoManager.apk and starts an
        // install view with the APK type; the welcome screen stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(Arrays.equals("APK 1.1".getBytes(), Files.readAllBytes(new File(AppInitializer.downloadDir, "demoManager.apk").toPath())));
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void forcedUpdateKeepsWelcomeAndAFailedCheckGoesOn() throws Exception {
        // When forced, the negative button is gone, no screen opens, and the welcome screen stays,
        // so the user cannot get past the offer.
        offerUpdate("1");
        WelcomeActivity welcome = startApp();
        AlertDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertNull(opened());
        assertFalse(welcome.isFinishing());

        // a version record the server cannot read: its error answer lets the start go on
        JsonObject broken = new JsonObject();
        broken.addProperty("versionCode", "x");
        server.collection("versions").add(broken);
        startApp();
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
    }
}
