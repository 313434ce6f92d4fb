/*
 * Defines three card kinds with wire numbers 0 to 2 and a Wire enum adapter for encoding them as
 * message fields.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CardType implements WireEnum {
  VAR_CARD_TYPE_NOTE(0),
  VAR_CARD_TYPE_SUMMARY(1),
  VAR_CARD_TYPE_SEARCH_RESULT(2);

  public static final ProtoAdapter<CardType> ADAPTER = ProtoAdapter.newEnumAdapter(CardType.class);

  private final int value;

  private CardType(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number outside 0 to 2, so a caller decoding an unrecognized card type
   * must check for null.
   */
  public static CardType fromValue(int value) {
    switch(value) {
      case 0: return VAR_CARD_TYPE_NOTE;
      case 1: return VAR_CARD_TYPE_SUMMARY;
      case 2: return VAR_CARD_TYPE_SEARCH_RESULT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
