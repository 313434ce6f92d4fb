/*
 * Immutable Wire protobuf message wrapping one MemoShareResponse and a _molten_ctx byte string.
 * ADAPTER handles encoding. newBuilder returns a FuncParamsShareBuilder preloaded with both fields
 * and any unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsShareBuilder;
import app.proto.codec.FuncParamsMemoShareAdapter;

import okio.ByteString;

public final class FuncParamsX1045d41ba41aeda8 extends Message<FuncParamsX1045d41ba41aeda8, FuncParamsShareBuilder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX1045d41ba41aeda8> ADAPTER = new FuncParamsMemoShareAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX1045d41ba41aeda8.class);
  
  /**
   * Default context bytes. The constructors do not apply it, so a null argument stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final MemoShareResponse response;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX1045d41ba41aeda8(MemoShareResponse response, ByteString _molten_ctx) {
    this(response, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX1045d41ba41aeda8(MemoShareResponse response, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given, with no null check or copy.
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }
  
  public FuncParamsShareBuilder newBuilder() {
    FuncParamsShareBuilder builder = new FuncParamsShareBuilder();
    builder.response = this.response;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Prints the class name and hex hash code instead of the response contents.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
