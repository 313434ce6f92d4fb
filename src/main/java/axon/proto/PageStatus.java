/*
 * Names three page states, empty, creating and updating, numbered 0 to 2 for protobuf; ADAPTER
 * converts both ways.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PageStatus implements WireEnum {
  VAR_PAGE_STATUS_EMPTY(0),

  VAR_PAGE_STATUS_CREATING(1),

  VAR_PAGE_STATUS_UPDATING(2);

  public static final ProtoAdapter<PageStatus> ADAPTER = ProtoAdapter.newEnumAdapter(PageStatus.class);

  private final int value;

  PageStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PageStatus fromValue(int value) {
    // An input of 1 gives VAR_PAGE_STATUS_CREATING, while 3 or any negative number gives null.
    switch (value) {
      case 0: return VAR_PAGE_STATUS_EMPTY;
      case 1: return VAR_PAGE_STATUS_CREATING;
      case 2: return VAR_PAGE_STATUS_UPDATING;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
