/*
 * Turns FuncParamsNamedContent into protobuf bytes and back. decode fills a
 * NamedContentParamsBuilder tag by tag and lets its build decide whether name and content are
 * present. encode and encodedSize share one STRING adapter for both text fields, then add the
 * optional context and any preserved unknown fields. redact rebuilds the message without unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsNamedContent;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for FuncParamsNamedContent. Fields 1 (name) and 2 (content) are strings, and
 * field 255 holds optional context bytes.
 */
public final class NamedContentParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        NamedContentParamsBuilder builder = new NamedContentParamsBuilder();
        // The token from beginMessage is returned to endMessage once nextTag gives -1, ending this
        // message before the builder builds.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Other tags are captured raw according to their wire encoding, so
                            // encode writes them back.
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        }
                    } else {
                        // A repeated tag simply overwrites the earlier value, so the last name or
                        // content in the stream wins.
                        builder.content = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    builder.name = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                // Any required-field check is left to NamedContentParamsBuilder.build.
                return builder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncParamsNamedContent namedContentParams = (FuncParamsNamedContent) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, namedContentParams.name);
        protoAdapter.encodeWithTag(writer, 2, namedContentParams.content);
        ByteString byteString = namedContentParams._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(namedContentParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsNamedContent namedContentParams = (FuncParamsNamedContent) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Example: name "ab" and content "xyz" take 4 and 5 bytes (one key byte and one length
        // byte each, plus the text), 9 in all before the context and unknown fields.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(2, namedContentParams.content) + protoAdapter.encodedSizeWithTag(1, namedContentParams.name);
        ByteString byteString = namedContentParams._molten_ctx;
        return namedContentParams.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public NamedContentParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          NamedContentParamsBuilder builder = ((FuncParamsNamedContent) value).newBuilder();
          // Name, content and context are copied; only unknown fields are cleared.
          builder.clearUnknownFields();
          return builder.build();
    }
}
