package io.mirozo.app.billing;

/**
 * String resource IDs for the billing module's retry and error texts, links and subscription
 * texts. These fields are static but not final, so they are not compile-time constants. A read
 * therefore sees the current field value rather than a copy fixed into the calling code. For the
 * same reason they cannot serve as case labels in a switch statement. The private constructor
 * below stops anyone from creating an instance, so the class only serves as a holder for these
 * IDs.
 */
public final class R$string {
    public static int Axon_Common_Retry_Tooltip = 0x7f11006a;

    public static int Axon_Common_UnknownErrorRetry_Toast = 0x7f110073;

    public static int Axon_Common_UnknownError_Error = 0x7f110074;

    public static int Axon_Login_PrivacyPolicy_Link = 0x7f1100e5;

    public static int Axon_Login_TermsService_Link = 0x7f1100e6;

    /**
     * The MobileSubscription entries sit in one contiguous ID block, apart from the Subscription
     * entries further down.
     */
    public static int Axon_MobileSubscription_Manage_Button = 0x7f11017d;

    public static int Axon_MobileSubscription_MonthlyCredits_Text = 0x7f11017e;

    public static int Axon_MobileSubscription_PlanPage_Annually_Text = 0x7f11017f;

    public static int Axon_MobileSubscription_PlanPage_Current_Desc = 0x7f110180;

    public static int Axon_MobileSubscription_PlanPage_Desc = 0x7f110181;

    public static int Axon_MobileSubscription_PlanPage_Manage_Button = 0x7f110182;

    public static int Axon_MobileSubscription_PlanPage_MonthPrice_Text = 0x7f110183;

    public static int Axon_MobileSubscription_PlanPage_Monthly_Text = 0x7f110184;

    public static int Axon_MobileSubscription_PlanPage_Save_Text = 0x7f110185;

    public static int Axon_MobileSubscription_PlanPage_Title = 0x7f110186;

    public static int Axon_MobileSubscription_PlanPage_Upgrade_Button = 0x7f110187;

    public static int Axon_MobileSubscription_RestorePurchase_Button = 0x7f110188;

    public static int Axon_MobileSubscription_RestorePurchase_Toast = 0x7f110189;

    public static int Axon_MobileSubscription_RestoreSuccess_Toast = 0x7f11018a;

    public static int Axon_MobileSubscription_SecondMonthPrice_Desc = 0x7f11018b;

    public static int Axon_MobileSubscription_SubscriptionSuccessful_Toast = 0x7f11018c;

    public static int Axon_MobileSubscription_SubscriptionTerms_Desc = 0x7f11018d;

    public static int Axon_MobileSubscription_Upgrade_Button = 0x7f11018e;

    public static int Axon_Subscription_AlreadyPurchased_Toast = 0x7f1102c0;

    public static int Axon_Subscription_GotIt_Button = 0x7f1102c7;

    public static int Axon_Subscription_Pricing_ManageAndroidApp_Tooltip = 0x7f1102ca;

    public static int Axon_Subscription_Pricing_ManageIosApp_Tooltip = 0x7f1102cb;

    public static int Axon_Subscription_Pricing_ManageWeb_Toast = 0x7f1102cc;

    public static int Axon_Subscription_Terms_Link = 0x7f1102cd;

    private R$string() {}
}
