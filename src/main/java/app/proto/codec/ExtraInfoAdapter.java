/*
 * Converts an ExtraInfo message to and from the protobuf wire format: three strings at tags 1 to 3
 * and one int64 at tag 4. decode reads tag by tag into an ExtraInfoBuilder and builds the message
 * only when the reader reports the end. encode and encodedSize walk the same four tags in the same
 * order, skip null fields, then append the retained unknown bytes. redact returns a copy without
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.ExtraInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ExtraInfoAdapter extends ProtoAdapter {
    public ExtraInfoAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ExtraInfoBuilder extraInfoBuilder = new ExtraInfoBuilder();
        // The token from beginMessage must be handed back to endMessage after the last field so
        // the reader returns to the enclosing scope.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means no fields remain. Every field is optional, so any of the four can reach the
            // constructor as null with no required check.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return new ExtraInfo(extraInfoBuilder.key, extraInfoBuilder.value, extraInfoBuilder.source, extraInfoBuilder.timestamp, extraInfoBuilder.buildUnknownFields());
            } else if (nextTag == 1) {
                extraInfoBuilder.key = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                extraInfoBuilder.value = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                extraInfoBuilder.source = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 4) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                extraInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                extraInfoBuilder.timestamp = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ExtraInfo extraInfo = (ExtraInfo) obj;
        String str = extraInfo.knowledge_ai_id;
        // Each field is written only when non-null, so an absent field costs no bytes. The order 1
        // to 4 matches encodedSize.
        if (str != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, str);
        }
        String str2 = extraInfo.link_token;
        if (str2 != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, str2);
        }
        String str3 = extraInfo.summary;
        if (str3 != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, str3);
        }
        Long l = extraInfo.generator_status;
        if (l != null) {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, l);
        }
        // Unknown fields go out last as raw bytes that already carry their own tags.
        protoWriter.writeBytes(extraInfo.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ExtraInfo extraInfo = (ExtraInfo) obj;
        String str = extraInfo.knowledge_ai_id;
        int i = 0;
        // The total must equal exactly what encode writes. For example, "abc" at tag 1 costs one
        // key byte, one length byte and three data bytes, 5 in all.
        int encodedSizeWithTag = (str != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, str) : 0) + 0;
        String str2 = extraInfo.link_token;
        int encodedSizeWithTag2 = encodedSizeWithTag + (str2 != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, str2) : 0);
        String str3 = extraInfo.summary;
        int encodedSizeWithTag3 = encodedSizeWithTag2 + (str3 != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, str3) : 0);
        Long l = extraInfo.generator_status;
        // i stays 0 when tag 4 is absent. An INT64 of 300 adds one key byte plus a two-byte
        // varint, 3 bytes in all, and any negative value takes a ten-byte varint.
        if (l != null) {
            i = ProtoAdapter.INT64.encodedSizeWithTag(4, l);
        }
        return encodedSizeWithTag3 + i + extraInfo.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are dropped, and the four known fields pass through the builder
          // unchanged.
          ExtraInfoBuilder builder = ((ExtraInfo) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
