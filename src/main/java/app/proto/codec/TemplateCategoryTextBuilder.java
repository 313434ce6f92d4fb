/*
 * Collects category, key and text strings and turns them into a TemplateCategoryText, rejecting
 * any build that lacks a key or a text.
 */
package app.proto.codec;

import axon.proto.TemplateCategoryText;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class TemplateCategoryTextBuilder extends Message.Builder<TemplateCategoryText, TemplateCategoryTextBuilder> {
    public String category;

    public String key;

    public String text;

    @Override
    public final TemplateCategoryText build() {
        String str = this.key;
        // key and text are both required; a null in either throws, naming each missing field,
        // while category may stay null.
        if (str == null || this.text == null) {
            throw Internal.missingRequiredFields(str, "key", this.text, "text");
        }
        // The constructor takes key and text before category, which differs from the order in
        // which the fields are declared here.
        return new TemplateCategoryText(this.key, this.text, this.category, buildUnknownFields());
    }
}
