/*
 * Wire enum of seven error categories numbered 0 to 6, from REQUEST through UNKNOWN, used as the
 * error_kind of AxonCommonError.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AxonErrorKind
    implements WireEnum {
  VAR_AXON_ERROR_KIND_REQUEST(0),
  VAR_AXON_ERROR_KIND_HTTP_STATUS(1),
  VAR_AXON_ERROR_KIND_API(2),
  VAR_AXON_ERROR_KIND_DESERIALIZE(3),
  VAR_AXON_ERROR_KIND_SDK_INTERNAL(4),
  VAR_AXON_ERROR_KIND_STORAGE(5),
  VAR_AXON_ERROR_KIND_UNKNOWN(6);

  public static final ProtoAdapter<AxonErrorKind> ADAPTER = ProtoAdapter.newEnumAdapter(AxonErrorKind.class);

  private final int value;

  private AxonErrorKind(int value) {
    this.value = value;
  }

  public static AxonErrorKind fromValue(int value) {
    switch (value) {
      case 0: return VAR_AXON_ERROR_KIND_REQUEST;
      case 1: return VAR_AXON_ERROR_KIND_HTTP_STATUS;
      case 2: return VAR_AXON_ERROR_KIND_API;
      case 3: return VAR_AXON_ERROR_KIND_DESERIALIZE;
      case 4: return VAR_AXON_ERROR_KIND_SDK_INTERNAL;
      case 5: return VAR_AXON_ERROR_KIND_STORAGE;
      case 6: return VAR_AXON_ERROR_KIND_UNKNOWN;
      // A number outside 0 to 6 returns null rather than UNKNOWN; e.g. fromValue(9) is null, so
      // callers that want UNKNOWN must map null themselves.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
