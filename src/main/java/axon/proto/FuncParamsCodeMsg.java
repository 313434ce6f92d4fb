/*
 * Immutable message that pairs an Integer code and a String msg with an opaque _molten_ctx byte
 * string. Both constructors end in the four-argument one, which registers the shared ADAPTER and
 * the unknown fields with the Wire Message base class. newBuilder reverses this by copying every
 * value into a CodeMsgParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CodeMsgParamsBuilder;
import app.proto.codec.ReturnStatusAdapter;

import okio.ByteString;

public final class FuncParamsCodeMsg extends Message<FuncParamsCodeMsg, CodeMsgParamsBuilder> {
  public static final ProtoAdapter<FuncParamsCodeMsg> ADAPTER = new ReturnStatusAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsCodeMsg.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply these defaults: a null code, msg or context is stored as null,
   * and 0, "" or empty bytes must be substituted elsewhere.
   */
  public static final Integer DEFAULT_CODE = 0;

  public static final String DEFAULT_MSG = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Integer code;

  public final String msg;

  public final ByteString _molten_ctx;

  public FuncParamsCodeMsg(Integer code, String msg, ByteString _molten_ctx) {
    this(code, msg, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsCodeMsg(Integer code, String msg, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.msg = msg;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CodeMsgParamsBuilder newBuilder() {
    CodeMsgParamsBuilder builder = new CodeMsgParamsBuilder();
    builder.code = code;
    builder.msg = msg;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are carried over with the known values, so the builder holds everything this
    // message holds.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values are left out; only the class name and the hex hash are printed.
    return FuncParamsCodeMsg.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
