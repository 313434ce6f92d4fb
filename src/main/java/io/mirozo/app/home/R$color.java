/*
 * Holds integer IDs for color resources, one public static field per name; each value is an ID to
 * be resolved through the platform's resources, not an ARGB color itself, and every ID here starts
 * with 0x7f06.
 */
package io.mirozo.app.home;

public final class R$color {
    public static int chat_ai_icon_tint=0x7f060091;
    public static int chat_assistant_avatar_bg=0x7f060092;
    public static int chat_assistant_card_bg=0x7f060093;
    public static int chat_dialog_bg=0x7f060094;
    public static int chat_handle_bar=0x7f060095;
    public static int chat_loading_dot_active=0x7f060096;
    public static int chat_loading_dot_inactive=0x7f060097;
    public static int chat_loading_text=0x7f060098;
    public static int chat_scrim=0x7f060099;
    public static int chat_sheet_bg=0x7f06009a;
    public static int chat_taskchip_bg=0x7f06009b;
    public static int chat_taskchip_text=0x7f06009c;
    public static int chat_user_avatar_bg=0x7f06009d;
    public static int chat_user_bubble_bg=0x7f06009e;
    public static int overlays_default=0x7f060463;
    public static int share_content_gradient_mask=0x7f0604e4;
    /**
     * Private constructor keeps the class from being instantiated from outside; it only carries
     * static fields.
     */
    private R$color() {}
}
