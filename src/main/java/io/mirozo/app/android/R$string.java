/*
 * Integer identifiers for string resources, including app name and Google service configuration
 * entries, read by field name. The private constructor blocks instantiation.
 */
package io.mirozo.app.android;

public final class R$string {
    public static int app_name = 2131821338;
    public static int default_web_client_id = 2131821381;
    public static int gcm_defaultSenderId = 2131821396;
    public static int google_api_key = 2131821400;
    public static int google_app_id = 2131821401;
    public static int google_crash_reporting_api_key = 2131821402;
    public static int google_storage_bucket = 2131821403;
    public static int project_id = 2131821588;

    private R$string() {}
}
