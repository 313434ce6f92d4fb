/*
 * Integer Android resource ids for the photo picker's strings, covering shared cancel, got it and
 * OK buttons, no-photo-access messages, album, limit and original-load-failure texts, and preview
 * and select labels.
 */
package io.mirozo.app.photopicker;

public final class R$string {
    public static int Axon_Common_Cancel_Button = 2131820634;
    public static int Axon_Common_GotIt_Button = 2131820640;
    public static int Axon_Common_OK_Button = 2131820648;
    public static int Axon_Mobile_NoPhotosAccess_Desc = 2131821033;
    public static int Axon_Mobile_NoPhotosAccess_Title = 2131821034;
    public static int Axon_Mobile_Pages_Tab = 2131821043;
    public static int Axon_Mobile_PhotoPicker_AllPhotos_Title = 2131821046;
    public static int Axon_Mobile_PhotoPicker_Limit_Desc = 2131821047;
    public static int Axon_Mobile_PhotoPicker_Limit_Title = 2131821048;
    public static int Axon_Mobile_PhotoPicker_NoAlbum_Text = 2131821049;
    public static int Axon_Mobile_PhotoPicker_OriginalLoadFail_Desc = 2131821050;
    public static int Axon_Mobile_PhotoPicker_OriginalLoadFail_Title = 2131821051;
    public static int Axon_Mobile_PhotoPicker_Original_Checkbox = 2131821052;
    public static int Axon_Mobile_PhotoPicker_Preview_Button = 2131821053;
    public static int Axon_Mobile_PhotoPicker_SelectNum_Button = 2131821054;
    public static int Axon_Mobile_PhotoPicker_Select_Button = 2131821055;
    /**
     * Same name and id value as Axon_Mobile_PhotosAccess_Settings_Button in the permission
     * module's R$string, so both fields name one resource.
     */
    public static int Axon_Mobile_PhotosAccess_Settings_Button = 2131821061;

    /**
     * Private constructor: only the static ids are used, never an instance.
     */
    private R$string() {
    }
}
