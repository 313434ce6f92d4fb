/*
 * Wire enum for the speaker of a message, mapping each constant to its wire number through
 * getValue and back through fromValue.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 0: 用户是用户，1: 用户是助手
 */
public enum Role implements WireEnum {
  VAR_ROLE_USER(0),

  VAR_ROLE_ASSISTANT(1);

  public static final ProtoAdapter<Role> ADAPTER = ProtoAdapter.newEnumAdapter(Role.class);

  private final int value;

  private Role(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Role fromValue(int value) {
    switch (value) {
      case 0: return VAR_ROLE_USER;
      case 1: return VAR_ROLE_ASSISTANT;
      // Any other number, such as -1 or 2, gives null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
