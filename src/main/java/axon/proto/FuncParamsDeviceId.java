/*
 * Immutable Wire protobuf message that carries a device_id string and an opaque _molten_ctx
 * payload, encoded through ADAPTER. newBuilder turns an instance back into a DeviceBuilder for
 * modified copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.DeviceBuilder;
import app.proto.codec.DeviceIdParamsAdapter;

import okio.ByteString;

public final class FuncParamsDeviceId extends Message<FuncParamsDeviceId, DeviceBuilder> {
  public static final ProtoAdapter<FuncParamsDeviceId> ADAPTER = new DeviceIdParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsDeviceId.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DEVICE_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String device_id;

  public final ByteString _molten_ctx;

  public FuncParamsDeviceId(String device_id, ByteString _molten_ctx) {
    // Delegates with no unknown fields, so this form suits freshly built messages.
    this(device_id, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // Field values, including device_id, never appear in this output; only the class name and
      // the hex hash do.
      return FuncParamsDeviceId.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsDeviceId(String device_id, ByteString _molten_ctx, ByteString unknownFields) {
    // Message keeps ADAPTER for encoding. device_id and _molten_ctx are stored as passed, so null
    // stays null.
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public DeviceBuilder newBuilder() {
    DeviceBuilder builder = new DeviceBuilder();
    builder.deviceId = device_id;
    // The builder names the context bytes context rather than moltenCtx.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
