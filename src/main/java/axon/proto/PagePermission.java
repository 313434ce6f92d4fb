package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Permission level on a page. The numbers are the encoded values and must stay fixed.
 */
public enum PagePermission implements WireEnum {
  /**
   * ! no any permission on page
   */
  VAR_PAGE_PERMISSION_NO_PERMISSION(0),

  /**
   * ! read permission on page
   */
  VAR_PAGE_PERMISSION_READ(1),

  /**
   * ! edit permission on page
   */
  VAR_PAGE_PERMISSION_EDIT(2);

  public static final ProtoAdapter<PagePermission> ADAPTER = ProtoAdapter.newEnumAdapter(PagePermission.class);

  private final int value;

  PagePermission(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PagePermission fromValue(int value) {
    // An unknown number returns null rather than falling back to no permission.
    switch (value) {
      case 0: return VAR_PAGE_PERMISSION_NO_PERMISSION;
      case 1: return VAR_PAGE_PERMISSION_READ;
      case 2: return VAR_PAGE_PERMISSION_EDIT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
