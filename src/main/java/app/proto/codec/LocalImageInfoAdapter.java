/*
 * Serialises LocalImageInfo, a string path at tag 1 and a boolean is_original at tag 2. decode
 * gathers the fields into a LocalImageInfoBuilder and relies on build() to finish, with no
 * required-field check here. encode writes both fields and then the retained unknown bytes.
 * encodedSize sums the same parts so the size matches what encode produces. redact returns a copy
 * stripped of unknown fields.
 */
package app.proto.codec;

import axon.proto.LocalImageInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LocalImageInfoAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        LocalImageInfoBuilder builder = new LocalImageInfoBuilder();
        // beginMessage and endMessage(token) frame the read, and nextTag returning -1 ends the
        // loop.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Tags other than 1 and 2 are decoded raw by wire type and kept as unknown
                        // fields for re-encoding.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // BOOL is a single varint byte; the last occurrence of tag 2 wins.
                        builder.isOriginal = ProtoAdapter.BOOL.decode(protoReader);
                    }
                } else {
                    builder.path = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LocalImageInfo localImageInfo = (LocalImageInfo) obj;
        // Both fields go to encodeWithTag without a null check in this method.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, localImageInfo.path);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, localImageInfo.is_original);
        protoWriter.writeBytes(localImageInfo.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        LocalImageInfo localImageInfo = (LocalImageInfo) obj;
        // Example: path "a.png" costs 1 key byte, 1 length byte and 5 characters, so 7 bytes.
        // is_original = true costs 2 bytes, giving 9 plus unknown bytes.
        return localImageInfo.unknownFields().size() + ProtoAdapter.BOOL.encodedSizeWithTag(2, localImageInfo.is_original) + ProtoAdapter.STRING.encodedSizeWithTag(1, localImageInfo.path) + 0;
    }

    public LocalImageInfoAdapter(FieldEncoding obj, Class cls) {
        super(obj, cls);
    }

    @Override
    public Object redact(Object value) {
          LocalImageInfoBuilder builder = ((LocalImageInfo) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
