/*
 * Wire enum for the kind of a file entry, with two constants numbered 0 and 1. getValue gives the
 * wire number, and fromValue maps a number back to its constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AxonMessageFileKind implements WireEnum {
  VAR_AXON_MESSAGE_FILE_KIND_FILE(0),

  VAR_AXON_MESSAGE_FILE_KIND_VIEW_ALL(1);

  public static final ProtoAdapter<AxonMessageFileKind> ADAPTER = ProtoAdapter.newEnumAdapter(AxonMessageFileKind.class);

  private final int value;

  private AxonMessageFileKind(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static AxonMessageFileKind fromValue(int value) {
    switch (value) {
      case 0: return VAR_AXON_MESSAGE_FILE_KIND_FILE;
      case 1: return VAR_AXON_MESSAGE_FILE_KIND_VIEW_ALL;
      // Any other number, for example 2, yields null, so callers must handle that case.
      default: return null;
    }
  }
}
