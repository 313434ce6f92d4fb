package switchcheck;

/**
 * Switch lookups by key (implemented by app.pull.NetworkConfigHelper).
 */
public interface SwitchChecker {
}
