/*
 * Holds integer Android resource ids for the permission prompts' strings, covering titles,
 * descriptions and button labels for camera, microphone, notification and photo access. Code hands
 * these ids to Android resource lookups, and each field name matches its string resource.
 */
package io.mirozo.app.permission;

public final class R$string {
    public static int Axon_Mobile_CameraAccess_Allow_Button = 2131820944;
    public static int Axon_Mobile_CameraAccess_Deny_Button = 2131820945;
    public static int Axon_Mobile_CameraAccess_Desc = 2131820946;
    public static int Axon_Mobile_CameraAccess_Title = 2131820947;
    public static int Axon_Mobile_MicAccess_Allow_Button = 2131821029;
    public static int Axon_Mobile_MicAccess_Deny_Button = 2131821030;
    public static int Axon_Mobile_MicAccess_Desc = 2131821031;
    public static int Axon_Mobile_MicAccess_Title = 2131821032;
    public static int Axon_Mobile_NoficationPerm_Desc = 2131821037;
    public static int Axon_Mobile_NoficationPerm_Title = 2131821038;
    /**
     * Photo access has NotNow, Settings and Read_Desc entries beyond the allow and deny pair that
     * camera and microphone have.
     */
    public static int Axon_Mobile_PhotosAccess_Allow_Button = 2131821056;
    public static int Axon_Mobile_PhotosAccess_Deny_Button = 2131821057;
    public static int Axon_Mobile_PhotosAccess_Desc = 2131821058;
    public static int Axon_Mobile_PhotosAccess_NotNow_Button = 2131821059;
    public static int Axon_Mobile_PhotosAccess_Read_Desc = 2131821060;
    public static int Axon_Mobile_PhotosAccess_Settings_Button = 2131821061;
    public static int Axon_Mobile_PhotosAccess_Title = 2131821062;

    /**
     * Private constructor: the class carries only static fields and is never instantiated.
     */
    private R$string() {
    }
}
