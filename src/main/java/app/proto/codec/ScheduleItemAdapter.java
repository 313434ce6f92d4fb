/*
 * Converts ScheduleItem values to and from the protobuf wire format for Wire, using nine string
 * fields and one bool across tags 1 to 10. decode fills a ScheduleItemBuilder and leaves the final
 * object to builder.build(). encode writes the tags in numeric order followed by the unknown
 * fields. encodedSize must total the same bytes, because Wire uses it for length prefixes. Tag 8
 * is the one field that encode and encodedSize guard with an explicit null check, and the two
 * methods must keep that guard in step.
 */
package app.proto.codec;

import axon.proto.ScheduleItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ScheduleItemAdapter extends ProtoAdapter {
    public ScheduleItemAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ScheduleItemBuilder builder = new ScheduleItemBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }
            // Each string field takes the last occurrence of its tag. Tag 7 is read as a varint
            // bool.
            switch(tag) {
                case 1: {
                    builder.id = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 2: {
                    builder.name = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 3: {
                    builder.cronExpr = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 4: {
                    builder.timezone = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 5: {
                    builder.prompt = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 6: {
                    builder.status = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 7: {
                    builder.runOnce = ProtoAdapter.BOOL.decode(reader);
                    break;
                }
                case 8: {
                    builder.lastRunAt = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 9: {
                    builder.createdAt = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 10: {
                    builder.updatedAt = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                // Any tag outside 1 to 10 is kept together with its wire encoding and re-emitted
                // at the end of encode.
                default: {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        ScheduleItem item = (ScheduleItem)value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, item.id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, item.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, item.cron_expr);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, item.timezone);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, item.prompt);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, item.status);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, item.run_once);
        // When last_run_at is null, tag 8 is left out entirely, so decoding the output leaves that
        // builder field unset.
        String lastRunAt = item.last_run_at;
        if(lastRunAt != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, lastRunAt);
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 9, item.created_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, item.updated_at);
        writer.writeBytes(item.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        ScheduleItem item = (ScheduleItem)value;
        // Tags 1 to 7 are summed separately from tags 8 to 10 so that the null check on
        // last_run_at can sit between them. run_once at tag 7 costs 2 bytes when present: one key
        // byte and one value byte.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, item.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, item.name) + ProtoAdapter.STRING.encodedSizeWithTag(3, item.cron_expr) + ProtoAdapter.STRING.encodedSizeWithTag(4, item.timezone) + ProtoAdapter.STRING.encodedSizeWithTag(5, item.prompt) + ProtoAdapter.STRING.encodedSizeWithTag(6, item.status) + ProtoAdapter.BOOL.encodedSizeWithTag(7, item.run_once);
        String lastRunAt = item.last_run_at;
        // For example, a 20-byte last_run_at adds 22 bytes: 1 key byte, 1 length byte and 20 bytes
        // of data. A null adds 0.
        return size + (lastRunAt == null ? 0 : ProtoAdapter.STRING.encodedSizeWithTag(8, lastRunAt)) + ProtoAdapter.STRING.encodedSizeWithTag(9, item.created_at) + ProtoAdapter.STRING.encodedSizeWithTag(10, item.updated_at) + item.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Removes only the unknown fields. Every known field, including prompt and last_run_at,
          // is kept.
          ScheduleItemBuilder builder = ((ScheduleItem) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
