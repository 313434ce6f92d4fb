/*
 * Holds an immutable record of three strings, platform, device_code and claw_token, plus a
 * _molten_ctx byte string, with DeviceAuthParamsAdapter as its protobuf adapter. Either
 * constructor stores the values unchanged. newBuilder copies all four values and the unknown
 * fields into a FuncParamsClawBuilder so that an edited copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.DeviceAuthParamsAdapter;
import app.proto.codec.FuncParamsClawBuilder;

import okio.ByteString;

public final class FuncParamsX2becc1fde2f9cac8 extends Message<FuncParamsX2becc1fde2f9cac8, FuncParamsClawBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX2becc1fde2f9cac8> ADAPTER = new DeviceAuthParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX2becc1fde2f9cac8.class);

  public static final String DEFAULT_PLATFORM = "";

  public static final String DEFAULT_DEVICE_CODE = "";

  public static final String DEFAULT_CLAW_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String platform;

  public final String device_code;

  public final String claw_token;

  public final ByteString _molten_ctx;

  public FuncParamsX2becc1fde2f9cac8(String platform, String device_code, String claw_token,
      ByteString _molten_ctx) {
    // A new record starts with no unknown fields; pass them through the five-argument form to keep
    // them.
    this(platform, device_code, claw_token, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX2becc1fde2f9cac8.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX2becc1fde2f9cac8(String platform, String device_code, String claw_token,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.platform = platform;
    this.device_code = device_code;
    this.claw_token = claw_token;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsClawBuilder newBuilder() {
    FuncParamsClawBuilder builder = new FuncParamsClawBuilder();
    builder.platform = platform;
    // Snake-case message fields map to camelCase builder fields: device_code to deviceCode and
    // claw_token to clawToken.
    builder.deviceCode = device_code;
    builder.clawToken = claw_token;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
