/*
 * Converts a quick-action item to and from protobuf bytes. The item has two strings and two
 * optional nested messages, a query (tag 3) and a template (tag 4). decode gathers the tags into a
 * builder, keeps any unrecognised tags, and builds the item. encode and encodedSize always pass
 * the two strings to the STRING adapter but include the query and template only when they are
 * non-null, so the two methods stay in step.
 */
package app.proto.codec;

import axon.proto.QuickActionItem;
import axon.proto.RecommendQuery;
import axon.proto.RecommendTemplate;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class QuickActionItemAdapter extends ProtoAdapter {
    public QuickActionItemAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        final QuickActionItemBuilder builder = new QuickActionItemBuilder();
        final long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // Tags 1 and 2 are plain strings. A repeated tag overwrites the earlier value.
                    builder.itemType = STRING.decode(reader);
                    break;
                case 2:
                    builder.id = STRING.decode(reader);
                    break;
                case 3:
                    // Nested messages are read by their own adapters, which consume exactly one
                    // length-delimited value each.
                    builder.query = RecommendQuery.ADAPTER.decode(reader);
                    break;
                case 4:
                    builder.template = RecommendTemplate.ADAPTER.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    // An unrecognised tag is kept with its wire type, so it is written back out by
                    // encode.
                    builder.addUnknownField(tag, fieldEncoding, value);
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        QuickActionItem item = (QuickActionItem) value;
        // The two strings are passed without a null check, unlike the nested query and template
        // below.
        STRING.encodeWithTag(writer, 1, item.item_type);
        STRING.encodeWithTag(writer, 2, item.id);
        // A null query contributes no bytes here or in encodedSize.
        if (item.query != null) {
            RecommendQuery.ADAPTER.encodeWithTag(writer, 3, item.query);
        }
        if (item.template != null) {
            RecommendTemplate.ADAPTER.encodeWithTag(writer, 4, item.template);
        }
        writer.writeBytes(item.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        QuickActionItem item = (QuickActionItem) value;
        int size = 0;
        // Each string costs its key, a length varint and its UTF-8 bytes. For example, a
        // 5-character ASCII string under tag 1 costs 1 + 1 + 5 = 7 bytes.
        size += STRING.encodedSizeWithTag(1, item.item_type);
        size += STRING.encodedSizeWithTag(2, item.id);
        if (item.query != null) {
            size += RecommendQuery.ADAPTER.encodedSizeWithTag(3, item.query);
        }
        if (item.template != null) {
            size += RecommendTemplate.ADAPTER.encodedSizeWithTag(4, item.template);
        }
        // The unknown fields count at their raw byte length, just as writeBytes emits them.
        return size + item.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          QuickActionItemBuilder builder = ((QuickActionItem) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
