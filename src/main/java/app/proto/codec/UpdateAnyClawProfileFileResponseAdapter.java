/*
 * Converts UpdateAnyClawProfileFileResponse messages to and from protobuf wire format. There are
 * three fields: a string name under tag 1, an int32 size under tag 2 and an int64 modified time
 * under tag 3. decode reads them into an UpdateProfileFileResponseBuilder, keeps any other tag as
 * an unknown field and builds at the end of the message. encode writes tags 1 to 3 and then the
 * preserved unknown bytes, and encodedSize must equal that output. redact returns a copy without
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.UpdateAnyClawProfileFileResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class UpdateAnyClawProfileFileResponseAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        UpdateProfileFileResponseBuilder updateProfileFileResponseBuilder = new UpdateProfileFileResponseBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // Fields that never appeared stay unset on the builder; decode adds no
                // required-field check of its own.
                protoReader.endMessage(beginMessage);
                return updateProfileFileResponseBuilder.build();
            } else if (nextTag == 1) {
                updateProfileFileResponseBuilder.name = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                // A repeated tag 2 or 3 overwrites the earlier value, so the last occurrence wins.
                updateProfileFileResponseBuilder.size = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 3) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                updateProfileFileResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                updateProfileFileResponseBuilder.modified_time = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        UpdateAnyClawProfileFileResponse updateAnyClawProfileFileResponse = (UpdateAnyClawProfileFileResponse) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, updateAnyClawProfileFileResponse.name);
        // INT32 sign-extends negatives, so a size of -1 takes 10 value bytes plus the one-byte
        // key, 11 bytes in all.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, updateAnyClawProfileFileResponse.size);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, updateAnyClawProfileFileResponse.modified_time);
        protoWriter.writeBytes(updateAnyClawProfileFileResponse.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        UpdateAnyClawProfileFileResponse updateAnyClawProfileFileResponse = (UpdateAnyClawProfileFileResponse) obj;
        // A name of "a.md", size 100 and modified time 0 give 6 + 2 + 2 = 10 bytes, plus the
        // unknown fields.
        return updateAnyClawProfileFileResponse.unknownFields().size() + ProtoAdapter.INT64.encodedSizeWithTag(3, updateAnyClawProfileFileResponse.modified_time) + ProtoAdapter.INT32.encodedSizeWithTag(2, updateAnyClawProfileFileResponse.size) + ProtoAdapter.STRING.encodedSizeWithTag(1, updateAnyClawProfileFileResponse.name);
    }

    public UpdateAnyClawProfileFileResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          UpdateProfileFileResponseBuilder builder = ((UpdateAnyClawProfileFileResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
