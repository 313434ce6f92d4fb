/*
 * Immutable Wire protobuf message wrapping a single list of TemplateCategoryText entries. The
 * constructor freezes the list, newBuilder hands out a mutable copy, and ADAPTER handles encoding
 * and decoding.
 */
package axon.proto;

import app.proto.codec.TemplateCategoryTextsResponseAdapter;
import app.proto.codec.TemplateCategoryTextsResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class TemplateCategoryTextsResponse extends Message<TemplateCategoryTextsResponse, TemplateCategoryTextsResponseBuilder> {
    public static final ProtoAdapter<TemplateCategoryTextsResponse> ADAPTER = new TemplateCategoryTextsResponseAdapter(FieldEncoding.LENGTH_DELIMITED, TemplateCategoryTextsResponse.class);

    private static final long serialVersionUID = 0L;

    /**
     * Holds an unmodifiable list whose elements are shared with whatever list was passed in.
     */
    public final List<TemplateCategoryText> templates;

    public TemplateCategoryTextsResponse(List<TemplateCategoryText> templates) {
        this(templates, ByteString.EMPTY);
    }

    public TemplateCategoryTextsResponse(List<TemplateCategoryText> templates,
                                         ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // An empty list is kept as an empty unmodifiable list, and the message never aliases the
        // caller's list.
        this.templates = Internal.immutableCopyOf("templates", templates);
    }

    @Override
    public TemplateCategoryTextsResponseBuilder newBuilder() {
        TemplateCategoryTextsResponseBuilder builder = new TemplateCategoryTextsResponseBuilder();
        // The list lands in the builder's texts field, not in one called templates.
        builder.texts = Internal.copyOf("templates", templates);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Shows the class name and hash rather than the entries.
        return TemplateCategoryTextsResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
