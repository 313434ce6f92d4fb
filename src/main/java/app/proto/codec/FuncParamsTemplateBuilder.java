/*
 * Assembles a TemplateFuncParams from a template id, an optional sub type and an optional
 * moltenCtx, plus the collected unknown fields.
 */
package app.proto.codec;

import axon.proto.TemplateFuncParams;
import axon.proto.TemplateSubType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsTemplateBuilder extends Message.Builder<TemplateFuncParams, FuncParamsTemplateBuilder>
{
    public String templateId;
    public TemplateSubType subType;
    public ByteString moltenCtx;

    @Override
    public final TemplateFuncParams build() {
        // Only templateId is required; subType and moltenCtx may be null when built.
        if (this.templateId == null) {
            throw Internal.missingRequiredFields(this.templateId, "template_id");
        }
        return new TemplateFuncParams(this.templateId, this.subType, this.moltenCtx, this.buildUnknownFields());
    }
}
