/*
 * Immutable result message that pairs a McpServer value with a context byte string, encoded and
 * decoded by FuncReturnMcpServerAdapter. newBuilder copies both fields and any unknown fields into
 * a McpServerFuncReturnBuilder, so a modified copy can be built.
 */
package axon.proto;

import app.proto.codec.FuncReturnMcpServerAdapter;
import app.proto.codec.McpServerFuncReturnBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnMcpServer extends Message<FuncReturnMcpServer, McpServerFuncReturnBuilder> {
  public static final ProtoAdapter<FuncReturnMcpServer> ADAPTER = new FuncReturnMcpServerAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnMcpServer.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final McpServer ret;

  public final ByteString _molten_ctx;

  public FuncReturnMcpServer(McpServer ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Stores ret and _molten_ctx without null checks or defaults. Unknown fields are kept by the
   * base Message.
   */
  public FuncReturnMcpServer(McpServer ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public McpServerFuncReturnBuilder newBuilder() {
    McpServerFuncReturnBuilder builder = new McpServerFuncReturnBuilder();
    builder.ret = ret;
    // The builder calls the context field moltenCtx.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnMcpServer.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
