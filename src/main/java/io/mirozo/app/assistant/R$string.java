/*
 * Holds integer resource ids for the assistant module's user-facing strings as static fields of a
 * class that cannot be instantiated. A field name's prefix groups each string by screen or area,
 * and a suffix such as Title, Button, Toast or Desc gives its purpose. Fields appear in ascending
 * value order, which also follows name order, so a field's place in this list says nothing about
 * the order in which strings are shown.
 */
package io.mirozo.app.assistant;

public final class R$string {
    /**
     * Labels for the home screen, covering its tabs, section titles, stat fields and the connect
     * and share buttons.
     */
    public static int Axon_AnyClawHome_AboutMe_Title = 2131820546;
    public static int Axon_AnyClawHome_Activity_Tab = 2131820547;
    public static int Axon_AnyClawHome_Channels_Title = 2131820548;
    public static int Axon_AnyClawHome_ChatTurns_Field = 2131820549;
    public static int Axon_AnyClawHome_Connect_Button = 2131820550;
    public static int Axon_AnyClawHome_Connected_Text = 2131820551;
    public static int Axon_AnyClawHome_Cost_Title = 2131820552;
    public static int Axon_AnyClawHome_CronJob_RunEvery_Title = 2131820553;
    public static int Axon_AnyClawHome_CronJob_Title = 2131820554;
    /**
     * The Days, Hours and Minutes options are three separate ids, so any unit picker built from
     * them has to list them in the order it wants.
     */
    public static int Axon_AnyClawHome_Days_Option = 2131820555;
    public static int Axon_AnyClawHome_Files_Tab = 2131820556;
    public static int Axon_AnyClawHome_HeartbeatDesc_Desc = 2131820557;
    public static int Axon_AnyClawHome_Heartbeat_Title = 2131820558;
    public static int Axon_AnyClawHome_Hours_Option = 2131820559;
    public static int Axon_AnyClawHome_Info_Tab = 2131820560;
    public static int Axon_AnyClawHome_LastActive_Title = 2131820561;
    public static int Axon_AnyClawHome_Minutes_Option = 2131820562;
    public static int Axon_AnyClawHome_MySkills_Title = 2131820563;
    public static int Axon_AnyClawHome_Plan_Tab = 2131820564;
    public static int Axon_AnyClawHome_ReadyToShip_Text = 2131820565;
    public static int Axon_AnyClawHome_Share_Button = 2131820566;
    public static int Axon_AnyClawHome_Skills_Tab = 2131820567;
    public static int Axon_AnyClawHome_Stats_Title = 2131820568;
    public static int Axon_AnyClawHome_TasksCompleted_Field = 2131820569;
    /**
     * Assistant strings cover onboarding titles, a connect description for each channel, toasts
     * for binding results and for saving or sharing images, and empty-state messages.
     */
    public static int Axon_Assistant_AlmostReady_Title = 2131820570;
    public static int Axon_Assistant_AlreadyConnected_Toast = 2131820571;
    public static int Axon_Assistant_BindingFailed_Toast = 2131820572;
    public static int Axon_Assistant_BusyTryLater_EmptyState = 2131820573;
    public static int Axon_Assistant_ChatRightHere_Button = 2131820574;
    public static int Axon_Assistant_ComingSoon_Toast = 2131820575;
    /**
     * Each messenger channel has its own connect description. Lark adds a sign-out-first title, a
     * description and a continue button, and WhatsApp adds a separate title and description for
     * connecting on the web.
     */
    public static int Axon_Assistant_ConnectDiscord_Desc = 2131820576;
    public static int Axon_Assistant_ConnectLark_Desc = 2131820577;
    public static int Axon_Assistant_ConnectLark_SignOutContinue_Button = 2131820578;
    public static int Axon_Assistant_ConnectLark_SignOutFirst_Desc = 2131820579;
    public static int Axon_Assistant_ConnectLark_SignOutFirst_Title = 2131820580;
    public static int Axon_Assistant_ConnectLine_Desc = 2131820581;
    public static int Axon_Assistant_ConnectSlack_Desc = 2131820582;
    public static int Axon_Assistant_ConnectTelegram_Desc = 2131820583;
    public static int Axon_Assistant_ConnectWhatsAppOnWeb_Desc = 2131820584;
    public static int Axon_Assistant_ConnectWhatsAppOnWeb_Title = 2131820585;
    public static int Axon_Assistant_ConnectWhatsApp_Desc = 2131820586;
    public static int Axon_Assistant_ConnectedSuccess_Toast = 2131820587;
    public static int Axon_Assistant_CustomSkillsDesc_Desc = 2131820588;
    public static int Axon_Assistant_CustomSkills_Title = 2131820589;
    public static int Axon_Assistant_DefaultName_Title = 2131820590;
    public static int Axon_Assistant_GetStarted_Button = 2131820591;
    public static int Axon_Assistant_ImageSaved_Toast = 2131820592;
    public static int Axon_Assistant_InvalidBindingState_Toast = 2131820593;
    public static int Axon_Assistant_LineAppNotInstalled_Toast = 2131820594;
    public static int Axon_Assistant_MessengerAvailable_Desc = 2131820595;
    public static int Axon_Assistant_Mobile_Tagline = 2131820596;
    public static int Axon_Assistant_NoPlansScheduled_Empty = 2131820598;
    public static int Axon_Assistant_NoSkillsAvailable_Empty = 2131820599;
    public static int Axon_Assistant_NothingHereYet_Empty = 2131820600;
    /**
     * Pending approval has three separate ids, a title, a description and a button, and each is
     * read on its own.
     */
    public static int Axon_Assistant_PendingApproval_Button = 2131820601;
    public static int Axon_Assistant_PendingApproval_Desc = 2131820602;
    public static int Axon_Assistant_PendingApproval_Title = 2131820603;
    public static int Axon_Assistant_PersistentMemoryDesc_Desc = 2131820604;
    public static int Axon_Assistant_PersistentMemory_Title = 2131820605;
    public static int Axon_Assistant_SaveImageFailed_Toast = 2131820606;
    public static int Axon_Assistant_SaveImage_Button = 2131820607;
    public static int Axon_Assistant_ScheduleDelete_Button = 2131820608;
    public static int Axon_Assistant_Settings_Button = 2131820609;
    public static int Axon_Assistant_ShareImageFailed_Toast = 2131820610;
    public static int Axon_Assistant_ShareImage_Button = 2131820611;
    public static int Axon_Assistant_SloganWrap_Desc = 2131820612;
    public static int Axon_Assistant_WorksInMessenger_Title = 2131820613;
    /**
     * Common strings carry generic wording such as cancel, got it, loading and retry messages,
     * along with weekday names and relative-time text.
     */
    public static int Axon_Common_Cancel_Button = 2131820634;
    /**
     * Weekday options are declared alphabetically, Friday through Wednesday, not in calendar
     * order, so a weekday picker must arrange the seven ids itself.
     */
    public static int Axon_Common_Friday_Option = 2131820639;
    public static int Axon_Common_GotIt_Button = 2131820640;
    public static int Axon_Common_JustNow_Text = 2131820641;
    public static int Axon_Common_LoadFailedRetry_Button = 2131820643;
    public static int Axon_Common_Loading_Toast = 2131820645;
    public static int Axon_Common_Monday_Option = 2131820646;
    public static int Axon_Common_Saturday_Option = 2131820651;
    public static int Axon_Common_Sunday_Option = 2131820656;
    public static int Axon_Common_Thursday_Option = 2131820657;
    public static int Axon_Common_Tuesday_Option = 2131820658;
    public static int Axon_Common_UnknownErrorRetry_Toast = 2131820659;
    public static int Axon_Common_Wednesday_Option = 2131820661;
    /**
     * These relative-time ids are distinct from the DayIcu, HourIcu and MinIcu ids in R$plurals.
     * The two sets are separate fields with separate values.
     */
    public static int Axon_Common_XDaysAgo_Text = 2131820662;
    public static int Axon_Common_XHoursAgo_Text = 2131820663;
    public static int Axon_Common_XMinsAgo_Text = 2131820664;
    /**
     * Section headings for grouping home page entries by age, from Today through Earlier.
     */
    public static int Axon_HomePage_Earlier_Title = 2131820721;
    public static int Axon_HomePage_Last30Days_Title = 2131820722;
    public static int Axon_HomePage_Last7Days_Title = 2131820723;
    public static int Axon_HomePage_Today_Title = 2131820726;
    public static int Axon_HomePage_Yesterday_Title = 2131820728;
    /**
     * Title and description for an upgrade prompt in the assistant limit notice.
     */
    public static int Axon_LimitNotice_Assistant_Upgrade_Title = 2131820741;
    public static int Axon_LimitNotice_Assistantk_Upgrade_Desc = 2131820742;
    public static int Axon_Mobile_FeatureDeveloping_Toast = 2131820964;
    /**
     * Scheduled task strings label an hourly minute field, a per-number option and the running
     * frequency title.
     */
    public static int Axon_ScheduledTasks_Hourly_Minute_Field = 2131821155;
    public static int Axon_ScheduledTasks_PerNum_Option = 2131821156;
    public static int Axon_ScheduledTasks_RunningFrequency_Title = 2131821157;
    /**
     * Task editor labels: TaskManagement supplies the date, prompt, schedule and time fields, and
     * TaskManager supplies the day, interval, name and placeholder strings.
     */
    public static int Axon_TaskManagement_Date_Field = 2131821266;
    public static int Axon_TaskManagement_Prompt_Field = 2131821267;
    public static int Axon_TaskManagement_Schedule_Field = 2131821268;
    public static int Axon_TaskManagement_Time_Field = 2131821269;
    public static int Axon_TaskManager_DaysOfMonth_Field = 2131821270;
    public static int Axon_TaskManager_DaysOfWeek_Field = 2131821271;
    public static int Axon_TaskManager_EnterPrompt_Placeholder = 2131821272;
    public static int Axon_TaskManager_EnterTaskName_Placeholder = 2131821273;
    public static int Axon_TaskManager_IntervalUnit_Field = 2131821274;
    public static int Axon_TaskManager_IntervalValue_Field = 2131821275;
    /**
     * The five run-frequency options are declared alphabetically as Daily, Hourly, Monthly, Once
     * and Weekly, so a frequency picker must put them in order itself.
     */
    public static int Axon_TaskManager_RunDaily_Option = 2131821277;
    public static int Axon_TaskManager_RunHourly_Option = 2131821278;
    public static int Axon_TaskManager_RunMonthly_Option = 2131821279;
    public static int Axon_TaskManager_RunOnce_Option = 2131821280;
    public static int Axon_TaskManager_RunWeekly_Option = 2131821281;
    public static int Axon_TaskManager_TaskName_Field = 2131821282;

    /**
     * The private constructor stops instances from being made, so every string id is read through
     * the static fields.
     */
    private R$string() {
    }
}
