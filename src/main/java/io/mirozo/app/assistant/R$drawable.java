/*
 * Holds integer resource ids for the assistant module's drawables as static fields of a class that
 * cannot be instantiated, so code can name an image without a literal number. Each field is a
 * plain public static int rather than a final constant, so a reader gets whatever value the field
 * holds at the moment it is read.
 */
package io.mirozo.app.assistant;

public final class R$drawable {
    /**
     * Avatar, illustration, icon and logo ids are grouped by name prefix, and the fields are
     * declared in ascending value order, which also follows name order.
     */
    public static int assistant_avatar_default = 2131230923;
    public static int assistant_avatar_error = 2131230924;
    public static int assistant_illustration = 2131230925;
    public static int assistant_illustration_onboard = 2131230926;
    public static int icon_calendar_stroke_20 = 2131231019;
    /**
     * Sizes appear as a numeric suffix in some names, such as the two flash stroke ids ending in
     * 20 and 22, which are separate fields with separate values.
     */
    public static int icon_flash_stroke_20 = 2131231025;
    public static int icon_flash_stroke_22 = 2131231026;
    public static int icon_heartbeat_stroke_20 = 2131231028;
    public static int icon_inbox_stroke_20 = 2131231029;
    public static int icon_preferencessetting_stroke_20 = 2131231034;
    public static int icon_releasenote_stroke_20 = 2131231035;
    public static int icon_scheduledtask_stroke = 2131231036;
    public static int icon_scheduledtask_stroke_20 = 2131231038;
    public static int icon_setting_stroke_20 = 2131231041;
    public static int icon_share_stroke_16 = 2131231042;
    public static int icon_share_stroke_20 = 2131231043;
    public static int icon_successcircle_filled = 2131231049;
    public static int logo_discord = 2131231095;
    public static int logo_lark = 2131231099;
    public static int logo_line = 2131231100;
    public static int logo_slack = 2131231108;
    public static int logo_telegram = 2131231110;
    public static int logo_whatsapp = 2131231112;
    public static int mino_icon_add_stroke_20 = 2131231152;
    public static int mino_icon_add_stroke_24 = 2131231153;
    public static int mino_icon_delete_stroke_18 = 2131231178;
    public static int mino_icon_divblock_outlined_20 = 2131231179;
    public static int mino_icon_done_stroke_16 = 2131231182;
    public static int mino_icon_downsmall_stroke_22 = 2131231186;
    public static int mino_icon_larkmessage_outlined_20 = 2131231201;
    public static int mino_icon_larkmessage_stroke_22 = 2131231202;
    public static int mino_icon_listitem_stroke_20 = 2131231207;
    public static int mino_icon_memory_stroke_22 = 2131231216;
    public static int mino_icon_next_stroke_16 = 2131231225;
    public static int mino_icon_remove_stroke_20 = 2131231242;
    public static int whatsapp_binding_guide = 2131233596;

    /**
     * The private constructor stops instances from being made, so all access goes through the
     * static fields.
     */
    private R$drawable() {
    }
}
