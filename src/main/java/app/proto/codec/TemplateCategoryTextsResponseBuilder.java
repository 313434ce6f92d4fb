/*
 * Builds TemplateCategoryTextsResponse from the texts list, which starts as an empty mutable list.
 * build checks nothing and passes the list and the collected unknown fields to the constructor.
 */
package app.proto.codec;

import axon.proto.TemplateCategoryTextsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class TemplateCategoryTextsResponseBuilder extends Message.Builder<TemplateCategoryTextsResponse, TemplateCategoryTextsResponseBuilder> {
    public List texts = Internal.newMutableList();

    @Override
    public final TemplateCategoryTextsResponse build() {
        return new TemplateCategoryTextsResponse(this.texts, super.buildUnknownFields());
    }
}
