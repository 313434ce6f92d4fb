/*
 * Declares checks on named switches, each of which answers with a boolean.
 */
package switchconfig;

public interface SwitchService {
    boolean checkSwitch(String key, String defaultValue);
    boolean isOn(String key);
    boolean isOff(String key);
    boolean isForced(String key);
    boolean getServiceSwitch(String configValue);
}
