/*
 * Two XML resource IDs, read through the platform's XML resource parser.
 */
package io.mirozo.app.home;

public final class R$xml {
    public static int widget_meeting_note_info=0x7f140006;
    public static int widget_record_transcribe_info=0x7f140007;
    private R$xml() {}
}
