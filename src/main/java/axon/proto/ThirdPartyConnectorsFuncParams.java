/*
 * A Wire protobuf message carrying a list of ThirdPartyConnectorKey, a MoltenFfiInstanceMsg
 * callback and a _molten_ctx byte string. The constructor freezes the list into an immutable copy,
 * and newBuilder gives the builder its own mutable copy. Because of this, the message and its
 * builder never share a list, so changes on one side do not show on the other.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.CallbackListParamsBuilder;
import app.proto.codec.ThirdPartyConnectorsFuncParamsAdapter;

import java.util.List;

import okio.ByteString;

public final class ThirdPartyConnectorsFuncParams extends Message<ThirdPartyConnectorsFuncParams, CallbackListParamsBuilder> {
 public static final ProtoAdapter<ThirdPartyConnectorsFuncParams> ADAPTER = new ThirdPartyConnectorsFuncParamsAdapter(FieldEncoding.LENGTH_DELIMITED,ThirdPartyConnectorsFuncParams.class);

 public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
 
 private static final long serialVersionUID = 0L;

 /**
  * Holds an immutable copy made in the constructor, so it cannot be changed through this field or
  * through the caller's original list.
  */
 public final List<ThirdPartyConnectorKey> connectors;

 public final ByteString _molten_ctx;

 public final MoltenFfiInstanceMsg callback;

 /**
  * The arguments go in the order connectors, callback, context; ByteString.EMPTY is used for the
  * unknown fields.
  */
 public ThirdPartyConnectorsFuncParams(List<ThirdPartyConnectorKey> connectors,MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
   this(connectors,callback, moltenCtx, ByteString.EMPTY);
 }

 public ThirdPartyConnectorsFuncParams(List<ThirdPartyConnectorKey> connectors,MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
   super(ADAPTER, unknownFields);
   // Wire's Internal.immutableCopyOf copies the list and makes the copy read-only; the name
   // "connectors" labels any error it raises.
   this.connectors= Internal.immutableCopyOf("connectors", connectors);
   this.callback = callback;
   this._molten_ctx = moltenCtx;
 }

 @Override
 public CallbackListParamsBuilder newBuilder() {
	 CallbackListParamsBuilder builder = new CallbackListParamsBuilder();
   // A fresh mutable copy, so edits made through the builder's items leave this message's list
   // unchanged.
   builder.items= Internal.copyOf("connectors", connectors);
   builder.callback = callback;
   builder.moltenCtx = _molten_ctx;
   // Keeps the unknown fields on rebuild.
   builder.addUnknownFields(unknownFields());
   return builder;
 }


 @Override
 public String toString() {
   // Prints the class name and hash code only, not the connector list.
   return ThirdPartyConnectorsFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
 }

}
