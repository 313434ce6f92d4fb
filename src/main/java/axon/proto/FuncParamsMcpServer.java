/*
 * Immutable wrapper that couples an McpServer request with an opaque _molten_ctx byte string. The
 * constructors pass the shared ADAPTER and any unknown fields to the Wire Message base class,
 * which uses the adapter for encoding. newBuilder copies the request reference, the context and
 * the unknown fields into an McpServerRequestBuilder, so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.McpServerRequestBuilder;
import app.proto.codec.FuncParamsMcpServerAdapter;

import okio.ByteString;

public final class FuncParamsMcpServer extends Message<FuncParamsMcpServer, McpServerRequestBuilder> {
  public static final ProtoAdapter<FuncParamsMcpServer> ADAPTER = new FuncParamsMcpServerAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsMcpServer.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructors ignore this default, so a null context stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final McpServer request;

  public final ByteString _molten_ctx;

  public FuncParamsMcpServer(McpServer request, ByteString _molten_ctx) {
    // No unknown fields are attached when a message is made directly in code.
    this(request, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsMcpServer(McpServer request, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request = request;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public McpServerRequestBuilder newBuilder() {
    McpServerRequestBuilder builder = new McpServerRequestBuilder();
    builder.request = request;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The request's contents never appear in this string.
    return FuncParamsMcpServer.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
