/*
 * Holds an immutable message pairing a numeric code with a msg string, plus raw _molten_ctx bytes,
 * and the static ADAPTER serializes it. newBuilder copies all three fields and any unknown fields
 * into a CodeMsgBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CodeMsgBuilder;
import app.proto.codec.CallResultAdapter;

import okio.ByteString;

public final class CodeMsgParams extends Message<CodeMsgParams, CodeMsgBuilder> {
  public static final ProtoAdapter<CodeMsgParams> ADAPTER = new CallResultAdapter(FieldEncoding.LENGTH_DELIMITED, CodeMsgParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MSG = "";

  /**
   * A boxed Long, so code may be null when unset. The constructors store it as passed, so for
   * example null stays null and is not turned into 0.
   */
  public static final Long DEFAULT_CODE = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long code;

  public final String msg;

  public final ByteString _molten_ctx;

  /**
   * Uses ByteString.EMPTY for the unknown fields, so messages created in code carry no extra wire
   * data.
   */
  public CodeMsgParams(Long code, String msg, ByteString _molten_ctx) {
    this(code, msg, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Shows only the class name and the hex hash code.
   */
  @Override
  public String toString() { return CodeMsgParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public CodeMsgParams(Long code, String msg, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.msg = msg;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CodeMsgBuilder newBuilder() {
    CodeMsgBuilder builder = new CodeMsgBuilder();
    builder.code = code;
    builder.msg = msg;
    builder.moltenCtx = _molten_ctx;
    // Keeps unknown fields through the copy into the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
