package com.draroza.standin;

/** The stand-in server's paths for this area of the app. */
final class RepairRoutes {

    private RepairRoutes() {
    }

    static void register(StandInServer s) {
    }
}
