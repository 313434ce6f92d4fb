/*
 * Holds integer resource ids for three plural-form strings for days, hours and minutes.
 */
package io.mirozo.app.assistant;

public final class R$plurals {
    public static int Axon_Common_DayIcu_Text = 2131689472;
    public static int Axon_Common_HourIcu_Text = 2131689473;
    public static int Axon_Common_MinIcu_Text = 2131689474;

    private R$plurals() {
    }
}
