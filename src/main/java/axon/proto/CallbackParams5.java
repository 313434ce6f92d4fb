/*
 * A Wire protobuf message with the same shape as CallbackParams2: a MoltenFfiInstanceMsg callback
 * plus a _molten_ctx byte string. It is encoded and decoded through its own ADAPTER, and
 * newBuilder copies it into a CallbackRequestBuilder2.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsAdapter5;
import app.proto.codec.CallbackRequestBuilder2;

import okio.ByteString;

public final class CallbackParams5 extends Message<CallbackParams5, CallbackRequestBuilder2> {
 public static final ProtoAdapter<CallbackParams5> ADAPTER = new CallbackParamsAdapter5(FieldEncoding.LENGTH_DELIMITED,CallbackParams5.class);

 public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
 
 private static final long serialVersionUID = 0L;

 public final MoltenFfiInstanceMsg callback;
 
 public final ByteString _molten_ctx;

 public CallbackParams5(MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
   // Passes ByteString.EMPTY as the unknown fields.
   this(callback, moltenCtx, ByteString.EMPTY);
 }

 public CallbackParams5(MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
   // super keeps ADAPTER and unknown fields; the two arguments are stored unchanged.
   super(ADAPTER, unknownFields);
   this.callback = callback;
   this._molten_ctx= moltenCtx;
 }

 @Override
 public CallbackRequestBuilder2 newBuilder() {
	 CallbackRequestBuilder2 builder = new CallbackRequestBuilder2();
   builder.callback = callback;
   // On this builder the field is named context, not moltenCtx.
   builder.context = _molten_ctx;
   // Keeps the unknown fields so a rebuilt message still holds them.
   builder.addUnknownFields(unknownFields());
   return builder;
 }

 @Override
 public String toString() {
   // Shows only the class name and hash code, never field contents.
   return CallbackParams5.class.getName() + '@' + Integer.toHexString(hashCode());
 }

}
