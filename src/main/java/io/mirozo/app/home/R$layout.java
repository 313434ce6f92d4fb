/*
 * Layout resource IDs, each a non-final static int passed where the platform expects a layout
 * reference; the widget_ entries 0x8c through 0x90 form an unbroken run of five.
 */
package io.mirozo.app.home;

public final class R$layout {
    public static int activity_skills=0x7f0c001c;
    public static int activity_web=0x7f0c001d;
    public static int item_message=0x7f0c003d;
    public static int item_message_system=0x7f0c003e;
    public static int item_message_user=0x7f0c003f;
    public static int widget_initial_layout=0x7f0c008c;
    public static int widget_initial_meeting_note=0x7f0c008d;
    public static int widget_initial_record_transcribe=0x7f0c008e;
    public static int widget_meeting_note=0x7f0c008f;
    public static int widget_record_transcribe=0x7f0c0090;
    private R$layout() {}
}
