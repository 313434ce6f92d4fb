/*
 * Builder for TemplateListKey, where only isGlobal is required and subType and category may stay
 * null.
 */
package app.proto.codec;

import axon.proto.TemplateListKey;
import axon.proto.TemplateSubType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class TemplateListKeyBuilder extends Message.Builder<TemplateListKey, TemplateListKeyBuilder> {

    public TemplateSubType subType;
    public Integer category;
    public Boolean isGlobal;
    @Override
    public final TemplateListKey build() {
        Boolean global = this.isGlobal;
        // The boxed Boolean lets null mean "unset", distinct from false; only null triggers the
        // missing-field error.
        if (global != null) {
            return new TemplateListKey(this.subType, this.category, global, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(global, "is_global");
    }
}
