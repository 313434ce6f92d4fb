/*
 * Assembles a FuncParamsXd549cf1e0023a9b7 from a template id, a CreateTemplateRequest and an
 * optional moltenCtx, with the collected unknown fields attached.
 */
package app.proto.codec;

import axon.proto.CreateTemplateRequest;
import axon.proto.FuncParamsXd549cf1e0023a9b7;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsCreateTemplateBuilder extends Message.Builder<FuncParamsXd549cf1e0023a9b7, FuncParamsCreateTemplateBuilder>
{
    public String templateId;
    public CreateTemplateRequest request;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsXd549cf1e0023a9b7 build() {
        // If either required field is missing, the build aborts. The value-name pairs let the
        // error list only the null ones, for example just request when templateId is set.
        if (this.templateId == null || this.request == null) {
            throw Internal.missingRequiredFields(this.templateId, "template_id",
                                                 this.request,    "request");
        }
        return new FuncParamsXd549cf1e0023a9b7(this.templateId, this.request, this.moltenCtx, this.buildUnknownFields());
    }
}
