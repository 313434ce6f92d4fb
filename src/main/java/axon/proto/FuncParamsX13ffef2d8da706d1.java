/*
 * Immutable Wire protobuf message holding only a MoltenFfiInstanceMsg callback and a _molten_ctx
 * byte string. ADAPTER, a CallbackParamsAdapter8, does the encoding. newBuilder copies both fields
 * and the unknown fields into a FuncParamsCallbackBuilder5.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsCallbackBuilder5;
import app.proto.codec.CallbackParamsAdapter8;

import okio.ByteString;

public final class FuncParamsX13ffef2d8da706d1 extends Message<FuncParamsX13ffef2d8da706d1, FuncParamsCallbackBuilder5> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX13ffef2d8da706d1> ADAPTER = new CallbackParamsAdapter8(FieldEncoding.LENGTH_DELIMITED, FuncParamsX13ffef2d8da706d1.class);
  
  /**
   * Default context bytes. The constructors never substitute it, so null stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final MoltenFfiInstanceMsg callback;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX13ffef2d8da706d1(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Uses ByteString.EMPTY as the unknown fields.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX13ffef2d8da706d1(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as passed, with no null check.
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }
  
  public FuncParamsCallbackBuilder5 newBuilder() {
    FuncParamsCallbackBuilder5 builder = new FuncParamsCallbackBuilder5();
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Returns the class name and hex hash code, not field values.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
