/*
 * Wire message with final fields that carries a McpConnectorListResponse as ret and a _molten_ctx
 * byte string, and encodes through ADAPTER. newBuilder fills a McpConnectorListFuncReturnBuilder
 * whose field names differ from this class: ret maps to result, while _molten_ctx keeps its name.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnMcpConnectorListAdapter;
import app.proto.codec.McpConnectorListFuncReturnBuilder;

import okio.ByteString;

public final class McpConnectorListFuncReturn extends Message<McpConnectorListFuncReturn, McpConnectorListFuncReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * The single length-delimited adapter that every constructor passes to the base class.
   */
  public static final ProtoAdapter<McpConnectorListFuncReturn> ADAPTER = new FuncReturnMcpConnectorListAdapter(FieldEncoding.LENGTH_DELIMITED, McpConnectorListFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final McpConnectorListResponse ret;
  public final ByteString _molten_ctx;

  public McpConnectorListFuncReturn(McpConnectorListResponse ret, ByteString _molten_ctx) {
    // Delegates with no unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public McpConnectorListFuncReturn(McpConnectorListResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public McpConnectorListFuncReturnBuilder newBuilder() {
    McpConnectorListFuncReturnBuilder builder = new McpConnectorListFuncReturnBuilder();
    // ret is stored in the builder under the name result.
    builder.result = ret;
    builder._molten_ctx = _molten_ctx;
    // Copies over unknown fields so a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return McpConnectorListFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
