/*
 * Converts TemplateListState to and from protobuf wire bytes: field 1 is the list key, field 2 the
 * repeated templates, field 3 the has-more flag and field 4 the next cursor. decode collects
 * fields in a TemplateListStateBuilder2 and leaves any checks to its build, while encode and
 * encodedSize cover the same four fields plus unknown bytes in one order.
 */
package app.proto.codec;

import axon.proto.Template;
import axon.proto.TemplateListKey;
import axon.proto.TemplateListState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplateListStateAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        TemplateListStateBuilder2 builder = new TemplateListStateBuilder2();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.key = (TemplateListKey) TemplateListKey.ADAPTER.decode(reader);
            } else if (tag == 2) {
                // Each tag 2 decodes one nested Template and appends it, so items keep wire order.
                builder.items.add((Template) Template.ADAPTER.decode(reader));
            } else if (tag == 3) {
                builder.hasMore = ProtoAdapter.BOOL.decode(reader);
            } else if (tag != 4) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.pageToken = ProtoAdapter.STRING.decode(reader);
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        TemplateListState instance = (TemplateListState) value;
        TemplateListKey.ADAPTER.encodeWithTag(writer, 1, instance.key);
        Template.ADAPTER.asRepeated().encodeWithTag(writer, 2, instance.templates);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, instance.has_more);
        String str = instance.next_cursor;
        // A null cursor adds no bytes, matching the zero in encodedSize.
        if (str != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 4, str);
        }
        writer.writeBytes(instance.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        TemplateListState instance = (TemplateListState) value;
        // Example: has_more true costs a one-byte key and a one-byte value, 2 bytes; each template
        // adds its own key, length prefix and body.
        return TemplateListKey.ADAPTER.encodedSizeWithTag(1, instance.key) +
               Template.ADAPTER.asRepeated().encodedSizeWithTag(2, instance.templates) +
               ProtoAdapter.BOOL.encodedSizeWithTag(3, instance.has_more) +
               (instance.next_cursor != null ?
                       ProtoAdapter.STRING.encodedSizeWithTag(4, instance.next_cursor) :
                       0) +
               instance.unknownFields().size();
    }

    public TemplateListStateAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          TemplateListStateBuilder2 builder = ((TemplateListState) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
