/*
 * A Wire protobuf message that holds a MoltenFfiInstanceMsg callback and a _molten_ctx byte string
 * in final fields. A message is made by a constructor or decoded through ADAPTER, and newBuilder
 * copies it back into a mutable CallbackParamsBuilder3 for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsAdapter2;
import app.proto.codec.CallbackParamsBuilder3;

import okio.ByteString;

public final class CallbackParams2 extends Message<CallbackParams2, CallbackParamsBuilder3> {
 public static final ProtoAdapter<CallbackParams2> ADAPTER = new CallbackParamsAdapter2(FieldEncoding.LENGTH_DELIMITED,CallbackParams2.class);

 public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
 
 private static final long serialVersionUID = 0L;

 public final MoltenFfiInstanceMsg callback;
 
 public final ByteString _molten_ctx;

 public CallbackParams2(MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
   // Passes ByteString.EMPTY as the unknown fields, since a message built in code has none.
   this(callback, moltenCtx, ByteString.EMPTY);
 }

 public CallbackParams2(MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
   // super keeps ADAPTER and the unknown fields for unknownFields(). Both arguments are stored as
   // given, with no null check.
   super(ADAPTER, unknownFields);
   this.callback = callback;
   this._molten_ctx = moltenCtx;
 }

 @Override
 public CallbackParamsBuilder3 newBuilder() {
	 CallbackParamsBuilder3 builder = new CallbackParamsBuilder3();
   builder.callback = callback;
   builder.moltenCtx = _molten_ctx;
   // Copying the unknown fields keeps them in any message the builder produces.
   builder.addUnknownFields(unknownFields());
   return builder;
 }

 @Override
 public String toString() {
   // Prints only the class name and hash code, so no field value shows in the result.
   return CallbackParams2.class.getName() + '@' + Integer.toHexString(hashCode());
 }

}
