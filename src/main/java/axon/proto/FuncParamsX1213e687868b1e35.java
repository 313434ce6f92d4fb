/*
 * Immutable Wire protobuf message whose payload is just a MoltenFfiInstanceMsg callback plus a
 * _molten_ctx byte string. ADAPTER, a FuncParamsCallbackAdapter3, handles encoding. newBuilder
 * copies both fields and the unknown fields into a FuncParamsCallbackBuilder3.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsCallbackBuilder3;
import app.proto.codec.FuncParamsCallbackAdapter3;

import okio.ByteString;

public final class FuncParamsX1213e687868b1e35 extends Message<FuncParamsX1213e687868b1e35, FuncParamsCallbackBuilder3> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX1213e687868b1e35> ADAPTER = new FuncParamsCallbackAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncParamsX1213e687868b1e35.class);
  
  /**
   * Default context bytes. The constructors do not substitute it, so null passes through as null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final MoltenFfiInstanceMsg callback;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX1213e687868b1e35(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Uses ByteString.EMPTY for the unknown fields.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX1213e687868b1e35(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Held as given, with no null check.
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }
  
  public FuncParamsCallbackBuilder3 newBuilder() {
    FuncParamsCallbackBuilder3 builder = new FuncParamsCallbackBuilder3();
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Prints the class name and hex hash code rather than field values.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
