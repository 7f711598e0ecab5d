package com.sp.android_common;

/**
 * Settings shared by the app.
 */
public class Constants {

    /**
     * Server addresses.
     */
    public static class UrlPath {
        /**
         * Base URL of the merchant server; the system property "merchant.baseurl" overrides the
         * default, which is this machine's merchant server.
         */
        public static final String BASEURL = System.getProperty("merchant.baseurl", "http://127.0.0.1:8086/");
    }
}
