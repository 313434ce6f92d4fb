/*
 * Reads and writes MeetingSegment messages: a speaker string, two int64 times, a text string, plus
 * any unknown fields. decode loops until the reader reports the end of the message, assigns each
 * known tag to the builder and stashes the rest. encode writes tags 1 to 4 in order and then the
 * stashed bytes, and encodedSize sums the same five parts.
 */
package app.proto.codec;

import axon.proto.MeetingSegment;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MeetingSegmentAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        MeetingSegmentBuilder builder = new MeetingSegmentBuilder();
        long orCreate = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means every byte of this message has been consumed, so the loop ends here and
            // nowhere else.
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    builder.speaker = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    // INT64 is a plain varint. A value of 1000 takes 2 bytes after the one-byte
                    // key, while any negative value takes the full 10 bytes.
                    builder.beginTime = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 3:
                    builder.endTime = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 4:
                    builder.text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Unrecognized tags are decoded by their raw wire type so their bytes survive
                    // a decode and re-encode round trip.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
        // Closes the span opened by beginMessage; the reader position must be at this message's
        // end.
        protoReader.endMessage(orCreate);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        MeetingSegment messageVal2 = (MeetingSegment) obj;
        MeetingSegment messageVal1 = messageVal2;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, messageVal2.speaker);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, messageVal1.begin_time);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, messageVal1.end_time);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, messageVal1.text);
        protoWriter.writeBytes(messageVal1.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        MeetingSegment messageVal = (MeetingSegment) obj;
        // Must stay in step with encode, term for term. For example, a 3-byte speaker at tag 1
        // counts 1 key + 1 length + 3 = 5 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, messageVal.speaker) + 0 + ProtoAdapter.INT64.encodedSizeWithTag(2, messageVal.begin_time) + ProtoAdapter.INT64.encodedSizeWithTag(3, messageVal.end_time) + ProtoAdapter.STRING.encodedSizeWithTag(4, messageVal.text) + messageVal.unknownFields().size();
    }

    public MeetingSegmentAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Rebuilds the segment with the same speaker, times and text; only the unknown fields
          // are cleared.
          MeetingSegmentBuilder builder = ((MeetingSegment) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
