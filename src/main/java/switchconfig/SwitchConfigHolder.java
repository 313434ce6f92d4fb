package switchconfig;

/**
 * The process-wide switch config.
 */
public final class SwitchConfigHolder {
    public static final SwitchConfig config = new SwitchConfig();

    private SwitchConfigHolder() {
    }
}
