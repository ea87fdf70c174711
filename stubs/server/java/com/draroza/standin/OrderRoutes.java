package com.draroza.standin;

/** The stand-in server's paths for this area of the app. */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
    }
}
