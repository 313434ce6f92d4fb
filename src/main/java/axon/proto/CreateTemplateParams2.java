/*
 * A Wire protobuf message that wraps a CreateTemplateRequest together with a _molten_ctx byte
 * string. ADAPTER encodes and decodes it. newBuilder moves both fields and any unknown fields into
 * a CreateTemplateParamsBuilder, so a changed copy can be built without altering this instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CreateTemplateParamsAdapter2;
import app.proto.codec.CreateTemplateParamsBuilder;

import okio.ByteString;

public final class CreateTemplateParams2 extends Message<CreateTemplateParams2, CreateTemplateParamsBuilder> {
 public static final ProtoAdapter<CreateTemplateParams2> ADAPTER = new CreateTemplateParamsAdapter2(FieldEncoding.LENGTH_DELIMITED,CreateTemplateParams2.class);

 public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
 
 private static final long serialVersionUID = 0L;

 public final CreateTemplateRequest request;
 
 public final ByteString _molten_ctx;

 public CreateTemplateParams2(CreateTemplateRequest request, ByteString moltenCtx) {
   // Uses ByteString.EMPTY for the unknown fields.
   this(request, moltenCtx, ByteString.EMPTY);
 }

 public CreateTemplateParams2(CreateTemplateRequest request, ByteString moltenCtx, ByteString unknownFields) {
   // super records ADAPTER and the unknown fields; request and context are stored as passed, with
   // no null check.
   super(ADAPTER, unknownFields);
   this.request = request;
   this._molten_ctx = moltenCtx;
 }

 @Override
 public CreateTemplateParamsBuilder newBuilder() {
	 CreateTemplateParamsBuilder builder = new CreateTemplateParamsBuilder();
   builder.request = request;
   builder.moltenCtx = _molten_ctx;
   // Without this, fields that were decoded but not recognized would be lost on rebuild.
   builder.addUnknownFields(unknownFields());
   return builder;
 }

 @Override
 public String toString() {
   // The output holds only the class name and hash code.
   return CreateTemplateParams2.class.getName() + '@' + Integer.toHexString(hashCode());
 }

}
