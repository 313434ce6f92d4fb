package io.mirozo.app.passport_biz;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131099766;

    public static int purple_200 = 2131100837;

    public static int purple_500 = 2131100838;

    public static int purple_700 = 2131100839;

    public static int teal_200 = 2131100940;

    public static int teal_700 = 2131100941;

    public static int white = 2131101341;

    private color() {}
  }

  public static final class drawable {
    public static int icon_apple = 2131231016;

    public static int icon_google = 2131231027;

    public static int icon_lark = 2131231031;

    public static int logo_apple = 2131231090;

    public static int signin_sdk_language_change_globe = 2131231333;

    private drawable() {}
  }

  public static final class string {
    public static int Axon_Common_Cancel_Button = 2131820634;

    public static int Axon_Common_SomethingWrong_Toast = 2131820654;

    public static int Axon_DeleteAccountConfirm_Delete_Button = 2131820678;

    public static int Axon_DeleteAccountConfirm_Desc = 2131820679;

    public static int Axon_DeleteAccountConfirm_Title = 2131820680;

    public static int Axon_DeleteAccountFail_GotIt_Button = 2131820681;

    public static int Axon_DeleteAccountFail_Title = 2131820682;

    public static int Axon_DeleteAccountFail_WorkspaceCreator_Desc = 2131820683;

    public static int Axon_Login_AgeConfirmFailed_Button = 2131820761;

    public static int Axon_Login_AgeConfirmFailed_Desc = 2131820762;

    public static int Axon_Login_AgeConfirmFailed_Title = 2131820763;

    public static int Axon_Login_AgeConfirm_Desc = 2131820764;

    public static int Axon_Login_AgeConfirm_No_Button = 2131820765;

    public static int Axon_Login_AgeConfirm_Title = 2131820766;

    public static int Axon_Login_AgeConfirm_Yes_Button = 2131820767;

    public static int Axon_Login_AppleSignIn_Button = 2131820768;

    public static int Axon_Login_ConsentMoblie_Text = 2131820769;

    public static int Axon_Login_GoolgeSignIn_Button = 2131820770;

    public static int Axon_Login_LarkSignIn_Button = 2131820771;

    public static int Axon_Login_LoginFailedCheckConnection_Toast = 2131820772;

    public static int Axon_Login_PrivacyPolicy_Link = 2131820773;

    public static int Axon_Login_TermsService_Link = 2131820774;

    public static int Axon_Mobile_Loading_Toast = 2131820973;

    public static int Axon_Share_Tagline_Text = 2131821204;

    private string() {}
  }

  public static final class style {
    public static int Theme_MiroZo = 2131886627;

    private style() {}
  }
}
