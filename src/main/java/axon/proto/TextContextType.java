/*
 * Lists the two text kinds a TextContext can carry, plain (0) and rich (1), as Wire enum
 * constants.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TextContextType implements WireEnum {
  /**
   * 普通文本
   */
  VAR_TEXT_CONTEXT_TYPE_TEXT(0),

  /**
   * 富文本
   */
  VAR_TEXT_CONTEXT_TYPE_RICH_TEXT(1);

  public static final ProtoAdapter<TextContextType> ADAPTER = ProtoAdapter.newEnumAdapter(TextContextType.class);

  private final int value;

  private TextContextType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static TextContextType fromValue(int value) {
    // Returns the constant for 0 or 1. Any other number, such as 2 or -1, yields null.
    switch (value) {
      case 0: return VAR_TEXT_CONTEXT_TYPE_TEXT;
      case 1: return VAR_TEXT_CONTEXT_TYPE_RICH_TEXT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
