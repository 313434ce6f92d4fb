/*
 * Wire message with final fields that pairs a McpCompleteOAuthResult, held as ret, with a
 * _molten_ctx byte string. Both constructors end in super(ADAPTER, unknownFields), and ADAPTER is
 * shared across all instances. newBuilder moves ret into the builder's mcpCompleteOAuthResult
 * field.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnMcpCompleteOAuthResultAdapter;
import app.proto.codec.McpOAuthResultReturnBuilder;

import okio.ByteString;

public final class McpCompleteOAuthFuncReturn extends Message<McpCompleteOAuthFuncReturn, McpOAuthResultReturnBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<McpCompleteOAuthFuncReturn> ADAPTER = new FuncReturnMcpCompleteOAuthResultAdapter(FieldEncoding.LENGTH_DELIMITED, McpCompleteOAuthFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final McpCompleteOAuthResult ret;
  public final ByteString _molten_ctx;

  public McpCompleteOAuthFuncReturn(McpCompleteOAuthResult ret, ByteString _molten_ctx) {
    // Fills in ByteString.EMPTY as the unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public McpCompleteOAuthFuncReturn(McpCompleteOAuthResult ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    // Values are assigned as given, with no null checks.
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public McpOAuthResultReturnBuilder newBuilder() {
    McpOAuthResultReturnBuilder builder = new McpOAuthResultReturnBuilder();
    // The builder's field for ret is named mcpCompleteOAuthResult.
    builder.mcpCompleteOAuthResult = ret;
    builder.moltenCtx = _molten_ctx;
    // Without this, undeclared fields decoded earlier would be lost on re-encode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return McpCompleteOAuthFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
