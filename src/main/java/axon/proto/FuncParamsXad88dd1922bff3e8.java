/*
 * Pairs a handle ID with an error string and opaque context bytes in an immutable Wire message
 * encoded by FuncParamsHandleErrorAdapter. newBuilder copies all three and the unknown fields into
 * a HandleErrorMessageBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsHandleErrorAdapter;
import app.proto.codec.HandleErrorMessageBuilder;

import okio.ByteString;

public final class FuncParamsXad88dd1922bff3e8 extends Message<FuncParamsXad88dd1922bff3e8, HandleErrorMessageBuilder> {
  public static final ProtoAdapter<FuncParamsXad88dd1922bff3e8> ADAPTER = new FuncParamsHandleErrorAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXad88dd1922bff3e8.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_HANDLE_ID = "";

  public static final String DEFAULT_ERROR = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Handle ID
   */
  public final String handle_id;

  /**
   * Error information
   */
  public final String error;

  public final ByteString _molten_ctx;

  public FuncParamsXad88dd1922bff3e8(String handle_id, String error, ByteString _molten_ctx) {
    // handle_id comes before error, and both are String, so the compiler will not flag them
    // swapped.
    this(handle_id, error, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXad88dd1922bff3e8(String handle_id, String error, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.handle_id = handle_id;
    // The error is kept as plain text; an empty string and null are both stored as given.
    this.error = error;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public HandleErrorMessageBuilder newBuilder() {
    HandleErrorMessageBuilder builder = new HandleErrorMessageBuilder();
    builder.handleId = handle_id;
    builder.error = error;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Neither handle_id nor error shows in this text.
    return FuncParamsXad88dd1922bff3e8.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
