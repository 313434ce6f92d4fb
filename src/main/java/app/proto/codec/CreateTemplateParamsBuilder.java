/*
 * Builds a CreateTemplateParams2 from a required request message and an optional context blob,
 * passing along the builder's unknown fields.
 */
package app.proto.codec;

import axon.proto.CreateTemplateRequest;
import axon.proto.CreateTemplateParams2;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CreateTemplateParamsBuilder extends Message.Builder<CreateTemplateParams2, CreateTemplateParamsBuilder> {
    public CreateTemplateRequest request;

    public ByteString moltenCtx;

    @Override
    public final CreateTemplateParams2 build() {
        CreateTemplateRequest createTemplateRequest = this.request;
        // The request is the only required field; a null moltenCtx is passed through as is.
        if (createTemplateRequest != null) {
            return new CreateTemplateParams2(createTemplateRequest, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(createTemplateRequest, "request");
    }
}
