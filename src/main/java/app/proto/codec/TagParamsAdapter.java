/*
 * Converts TagIdParams to and from protobuf wire bytes, with the tag id as required string field 1
 * and an optional context blob at field 255. decode gathers fields into a TagIdParamsBuilder,
 * keeps any other tags as unknown fields, and builds the message itself only once tag_id was seen.
 */
package app.proto.codec;

import axon.proto.TagIdParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class TagParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        TagIdParamsBuilder builder = new TagIdParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.tagId = ProtoAdapter.STRING.decode(reader);
            } else if (tag != 255) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
        reader.endMessage(token);
        String instance = builder.tagId;
        // Only a missing tag_id fails; an empty string is accepted, and a later tag 1 replaces an
        // earlier one.
        if (instance != null) {
            return new TagIdParams(builder.tagId, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(instance, "tag_id");
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        TagIdParams instance = (TagIdParams) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, instance.tag_id);
        ByteString byteString = instance._molten_ctx;
        // A null context is skipped, matching the zero counted for it in encodedSize.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(instance.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        TagIdParams instance = (TagIdParams) value;
        // Example: tag_id "abc" is a one-byte key, a one-byte length and 3 bytes, 5 in all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, instance.tag_id) +
               (instance._molten_ctx != null ?
                       ProtoAdapter.BYTES.encodedSizeWithTag(255, instance._molten_ctx) :
                       0) +
               instance.unknownFields().size();
    }

    public TagParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          TagIdParamsBuilder builder = ((TagIdParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
