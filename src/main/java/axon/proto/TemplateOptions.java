/*
 * Immutable Wire protobuf message pairing a template id with a list of attachment file records.
 * The constructors store the id and an unmodifiable copy of the list. newBuilder returns a builder
 * holding a mutable copy of the list plus any unknown fields.
 */
package axon.proto;

import app.proto.codec.TemplateOptionsAdapter;
import app.proto.codec.TemplateOptionsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class TemplateOptions extends Message<TemplateOptions, TemplateOptionsBuilder> {
    public static final ProtoAdapter<TemplateOptions> ADAPTER = new TemplateOptionsAdapter(FieldEncoding.LENGTH_DELIMITED, TemplateOptions.class);

    private static final long serialVersionUID = 0L;

    /**
     * Only the id has a DEFAULT_ constant, and the constructors do not apply it.
     */
    public static final String DEFAULT_TEMPLATE_ID = "";

    public final String template_id;

    public final List<TemplateAttachmentFileInfo> attachments;

    public TemplateOptions(String template_id,
                           List<TemplateAttachmentFileInfo> attachments) {
        this(template_id, attachments, ByteString.EMPTY);
    }

    public TemplateOptions(String template_id,
                           List<TemplateAttachmentFileInfo> attachments,
                           ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.template_id = template_id;
        // The caller's list is copied, so later edits to it do not reach this message.
        this.attachments = Internal.immutableCopyOf("attachments", attachments);
    }

    @Override
    public TemplateOptionsBuilder newBuilder() {
        TemplateOptionsBuilder builder = new TemplateOptionsBuilder();
        builder.templateId = template_id;
        // attachments go into the builder's options field, not into one called attachments.
        builder.options = Internal.copyOf("attachments", attachments);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints the class name and hash, not the id or attachments.
        return TemplateOptions.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
