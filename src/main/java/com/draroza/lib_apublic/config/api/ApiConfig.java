package com.draroza.lib_apublic.config.api;

/**
 * Hosts of the API and of the web pages. Both come from the system property "draroza.server"
 * (the web host may be set apart with "draroza.web"); the clients read baseUrl at call time.
 */
public class ApiConfig {

    public static String baseUrl = System.getProperty("draroza.server", "http://localhost:8090");

    public static String webUrl = System.getProperty("draroza.web", baseUrl);
}
