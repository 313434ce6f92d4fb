/*
 * Wire message with final fields that holds a McpValidateServerResult as ret plus a _molten_ctx
 * byte string, using ADAPTER for the wire form. newBuilder returns the builder type declared in
 * the Message generic parameter, filled with the same ret, context bytes and unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnAdapter2;
import app.proto.codec.FuncReturnXed175c5087b8f891Builder;

import okio.ByteString;

public final class McpValidateServerFuncReturn extends Message<McpValidateServerFuncReturn, FuncReturnXed175c5087b8f891Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Created once per class, declared length-delimited, and handed to super by both constructors.
   */
  public static final ProtoAdapter<McpValidateServerFuncReturn> ADAPTER = new FuncReturnAdapter2(FieldEncoding.LENGTH_DELIMITED, McpValidateServerFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final McpValidateServerResult ret;
  public final ByteString _molten_ctx;

  public McpValidateServerFuncReturn(McpValidateServerResult ret, ByteString _molten_ctx) {
    // Starts with ByteString.EMPTY as unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public McpValidateServerFuncReturn(McpValidateServerResult ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnXed175c5087b8f891Builder newBuilder() {
    FuncReturnXed175c5087b8f891Builder builder = new FuncReturnXed175c5087b8f891Builder();
    builder.ret = ret;
    // The builder's context field is named moltenCtx.
    builder.moltenCtx = _molten_ctx;
    // Keeping unknownFields lets undeclared fields survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return McpValidateServerFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
