/*
 * Holds an immutable record of server_url and server_name strings plus a _molten_ctx byte string,
 * with FuncParamsServerAdapter as its protobuf adapter. newBuilder copies the three values and the
 * unknown fields into a FuncParamsServerBuilder, whose field names match this class's snake_case
 * names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsServerAdapter;
import app.proto.codec.FuncParamsServerBuilder;

import okio.ByteString;

public final class FuncParamsX2f8ce2038da36047 extends Message<FuncParamsX2f8ce2038da36047, FuncParamsServerBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX2f8ce2038da36047> ADAPTER = new FuncParamsServerAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX2f8ce2038da36047.class);

  /**
   * An empty string is declared as the default, but no constructor puts it in place of a null
   * argument.
   */
  public static final String DEFAULT_SERVER_URL = "";

  public static final String DEFAULT_SERVER_NAME = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String server_url;

  public final String server_name;

  public final ByteString _molten_ctx;

  public FuncParamsX2f8ce2038da36047(String server_url, String server_name, ByteString _molten_ctx) {
    this(server_url, server_name, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX2f8ce2038da36047.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX2f8ce2038da36047(String server_url, String server_name, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_url = server_url;
    this.server_name = server_name;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsServerBuilder newBuilder() {
    FuncParamsServerBuilder builder = new FuncParamsServerBuilder();
    // Unlike the sibling builders, this builder keeps the snake_case names, _molten_ctx included,
    // so the assignments line up name for name.
    builder.server_url = server_url;
    builder.server_name = server_name;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
