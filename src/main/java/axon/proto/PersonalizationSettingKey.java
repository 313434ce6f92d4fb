/*
 * Names four personalization settings, core memory, chat history, system daily and AI revise, as
 * protobuf ints 0 to 3; ADAPTER converts between the constants and those ints.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PersonalizationSettingKey implements WireEnum {
  VAR_PERSONALIZATION_SETTING_KEY_CORE_MEMORY(0),

  VAR_PERSONALIZATION_SETTING_KEY_CHAT_HISTORY(1),

  VAR_PERSONALIZATION_SETTING_KEY_SYSTEM_DAILY(2),

  VAR_PERSONALIZATION_SETTING_KEY_AI_REVISE(3);

  public static final ProtoAdapter<PersonalizationSettingKey> ADAPTER = ProtoAdapter.newEnumAdapter(PersonalizationSettingKey.class);

  /**
   * Wire number returned by getValue and written when the enum is encoded.
   */
  private final int value;

  PersonalizationSettingKey(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PersonalizationSettingKey fromValue(int value) {
    // An input of 2 returns VAR_PERSONALIZATION_SETTING_KEY_SYSTEM_DAILY, while 4 or higher, or
    // any negative number, returns null.
    switch (value) {
      case 0: return VAR_PERSONALIZATION_SETTING_KEY_CORE_MEMORY;
      case 1: return VAR_PERSONALIZATION_SETTING_KEY_CHAT_HISTORY;
      case 2: return VAR_PERSONALIZATION_SETTING_KEY_SYSTEM_DAILY;
      case 3: return VAR_PERSONALIZATION_SETTING_KEY_AI_REVISE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
