/*
 * Immutable Wire protobuf message pairing a FuncReturnMcpServer result with an err value and a
 * _molten_ctx byte string. All instances share the static ADAPTER, passed to Message in the full
 * constructor, as their codec. The short constructor adds empty unknown fields and delegates.
 * newBuilder copies the fields, with _molten_ctx as moltenCtx, into a McpFuncResultBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.McpFuncResultBuilder;
import app.proto.codec.FuncResultAdapter10;

import okio.ByteString;

public final class McpFuncResult extends Message<McpFuncResult, McpFuncResultBuilder> {
  /**
   * A single adapter per class, built at class initialisation and reused by every instance.
   */
  public static final ProtoAdapter<McpFuncResult> ADAPTER = new FuncResultAdapter10(FieldEncoding.LENGTH_DELIMITED, McpFuncResult.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnMcpServer ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public McpFuncResult(FuncReturnMcpServer ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // No unknown fields: ByteString.EMPTY is supplied for them.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return McpFuncResult.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public McpFuncResult(FuncReturnMcpServer ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public McpFuncResultBuilder newBuilder() {
    McpFuncResultBuilder builder = new McpFuncResultBuilder();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Copying unknown fields keeps data without a declared field with the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
