/*
 * Moves UrlMetadata between objects and protobuf bytes with Wire, using six string tags. decode
 * reads tags 1 to 6 into a UrlMetadataBuilder and builds when the message ends. encode always
 * writes tag 1 and writes tags 2 to 6 only for non-null values, and encodedSize applies the same
 * conditions so its total matches the written bytes. Unrecognized tags survive as unknown fields
 * that are appended after the known ones.
 */
package app.proto.codec;

import axon.proto.UrlMetadata;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class UrlMetadataAdapter extends ProtoAdapter {
    public UrlMetadataAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        UrlMetadataBuilder builder = new UrlMetadataBuilder();
        long token = reader.beginMessage();
        while(true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                // Every known tag is a string, and a tag seen twice keeps the last value, since
                // each assignment overwrites the builder field.
                switch(nextTag) {
                    case 1: builder.url = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.title = ProtoAdapter.STRING.decode(reader); break;
                    case 3: builder.description = ProtoAdapter.STRING.decode(reader); break;
                    case 4: builder.imageUrl = ProtoAdapter.STRING.decode(reader); break;
                    case 5: builder.siteName = ProtoAdapter.STRING.decode(reader); break;
                    case 6: builder.author = ProtoAdapter.STRING.decode(reader); break;
                    // Any other tag, whatever its wire type, is read with the raw adapter for that
                    // type and kept rather than skipped.
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                // Nothing is validated inside the loop, so build is the single place any
                // required-field rule can fail.
                return builder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        UrlMetadata msg = (UrlMetadata)obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, msg.url);
        // Each optional string is emitted only when non-null, so absent values cost no bytes.
        if (msg.title != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, msg.title);
        }
        if (msg.web_description != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, msg.web_description);
        }
        if (msg.content != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, msg.content);
        }
        if (msg.image != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, msg.image);
        }
        if (msg.icon != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, msg.icon);
        }
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        UrlMetadata msg = (UrlMetadata)obj;
        // Example: a 12-byte ASCII url with only a title of "Hi" set gives 1 + 1 + 12 = 14 bytes
        // plus 1 + 1 + 2 = 4 bytes, so 18 bytes before unknown fields.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, msg.url);
        if (msg.title != null) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, msg.title);
        }
        if (msg.web_description != null) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, msg.web_description);
        }
        if (msg.content != null) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, msg.content);
        }
        if (msg.image != null) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, msg.image);
        }
        if (msg.icon != null) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, msg.icon);
        }
        return size + msg.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Redaction clears only unknown fields; the known strings are carried over through the
          // builder.
          UrlMetadataBuilder builder = ((UrlMetadata) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
