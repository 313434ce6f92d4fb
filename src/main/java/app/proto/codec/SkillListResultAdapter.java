/*
 * Reads and writes SkillListResult, which holds one SkillListState under tag 1 and a closed flag
 * under tag 2. decode loops over tags into a SkillListResultBuilder, keeps unrecognised tags as
 * unknown fields and then builds. encode writes both tags and then the unknown bytes. encodedSize
 * adds up the same three parts.
 */
package app.proto.codec;

import axon.proto.SkillListResult;
import axon.proto.SkillListState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkillListResultAdapter extends ProtoAdapter {

    public SkillListResultAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final int encodedSize(Object obj) {
        SkillListResult result = (SkillListResult) obj;
        // Both fields are counted without null checks, matching encode, which writes them
        // unconditionally.
        return SkillListState.ADAPTER.encodedSizeWithTag(1, result.items) +
                BOOL.encodedSizeWithTag(2, result.is_closed) +
                result.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SkillListResultBuilder builder = new SkillListResultBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                case 1:
                    // If tag 1 appears more than once, the last decoded state replaces earlier
                    // ones; nothing is merged.
                    builder.items = SkillListState.ADAPTER.decode(reader); break;
                case 2:
                    builder.isClosed = BOOL.decode(reader); break;
                default:
                    // Any other tag is read with the adapter for its peeked wire type and kept, so
                    // encode can write it back.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        SkillListResult result = (SkillListResult) obj;
        SkillListState.ADAPTER.encodeWithTag(writer, 1, result.items);
        BOOL.encodeWithTag(writer, 2, result.is_closed);
        writer.writeBytes(result.unknownFields());
    }

    @Override
    public Object redact(Object value) {
          SkillListResultBuilder builder = ((SkillListResult) value).newBuilder();
          // Only unknown fields are cleared; items and the closed flag are kept as they were.
          builder.clearUnknownFields();
          return builder.build();
    }
}
