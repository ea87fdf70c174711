package com.draroza.standin;

/** The stand-in server's paths for this area of the app. */
final class CarRequestRoutes {

    private CarRequestRoutes() {
    }

    static void register(StandInServer s) {
    }
}
