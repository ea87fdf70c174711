package com.draroza.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draroza.app_manage.R;
import com.draroza.lib_apublic.config.api.ApiConfig;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.standin.StandInServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the stand-in server on a free port, the app pointed at it, and waiting for replies. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A fresh server (state seeded anew from stubs/server/data) with ApiConfig pointing at it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = new StandInServer(0).start();
        ApiConfig.baseUrl = server.url();
        ApiConfig.webUrl = server.url();
        return server;
    }

    /** A fresh server with the first staff member logged in by that token. */
    public static StandInServer loggedInServer(String token) throws Exception {
        StandInServer server = startServer();
        server.tokens.put(token, server.collection("staff").get(0).getAsJsonObject());
        CommonUtils.saveToken(token);
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), for at most ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** As idleUntil, but the main looper's clock moves on 25 ms a round, so the app's posted delays run too. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return idleUntil(() -> {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Lets pending replies arrive and be handled: idles the main looper for about a second. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    public static View page(ViewPager pager, int page) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /** The list of the pager's page, once the page has its view. */
    public static RecyclerView list(ViewPager pager, int page) throws Exception {
        assertTrue(idleUntil(() -> page(pager, page) != null));
        return page(pager, page).findViewById(R.id.rcv_content);
    }

    /** The text in the row at adapter position `row`, scrolled into view. */
    public static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) rowView(list, row).findViewById(id)).getText().toString();
    }

    private static View rowView(RecyclerView list, int row) {
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** A finger tap on the row, then the screen it starts. */
    public static Intent tapUntilStarted(Activity aty, RecyclerView list, int row) throws Exception {
        View child = rowView(list, row);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent[] started = new Intent[1];
        assertTrue(idleUntil(() -> (started[0] = shadowOf(aty).getNextStartedActivity()) != null));
        return started[0];
    }

    public static String text(Activity aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
