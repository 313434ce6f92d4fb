/*
 * An immutable Wire protobuf message holding a server URL string, a code string and an opaque
 * _molten_ctx payload. ADAPTER encodes and decodes it. newBuilder copies all three fields and any
 * unknown fields into a ServerUrlCodeParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ServerUrlCodeParamsBuilder;
import app.proto.codec.ServerCodeParamsAdapter;

import okio.ByteString;

public final class ServerUrlCodeParams extends Message<ServerUrlCodeParams, ServerUrlCodeParamsBuilder> {
  public static final ProtoAdapter<ServerUrlCodeParams> ADAPTER = new ServerCodeParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      ServerUrlCodeParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * The two string defaults are declared constants. Neither constructor applies them, so null
   * arguments remain null.
   */
  public static final String DEFAULT_SERVER_URL = "";

  public static final String DEFAULT_CODE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String server_url;

  public final String code;

  public final ByteString _molten_ctx;

  public ServerUrlCodeParams(String server_url, String code, ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set. The argument order is server_url, then code.
    this(server_url, code, _molten_ctx, ByteString.EMPTY);
  }

  public ServerUrlCodeParams(String server_url, String code, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_url = server_url;
    this.code = code;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ServerUrlCodeParamsBuilder newBuilder() {
    ServerUrlCodeParamsBuilder builder = new ServerUrlCodeParamsBuilder();
    builder.serverUrl = server_url;
    builder.code = code;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are kept, so round-tripping through the builder loses no wire data.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Neither the URL nor the code is printed, only the class name and hash, which keeps the code
    // value out of logs.
    return ServerUrlCodeParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
