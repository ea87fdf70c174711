package com.draroza.test;

import com.draroza.lib_apublic.config.api.ApiConfig;
import com.draroza.standin.StandInServer;

import org.robolectric.shadows.ShadowLooper;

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

    /** Lets pending replies arrive and be handled: idles the main looper for about a second. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
