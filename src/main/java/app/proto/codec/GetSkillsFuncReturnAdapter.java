/*
 * Converts GetSkillsFuncReturn messages to and from protobuf bytes with Wire: a nested
 * GetSkillsResponse at tag 1 and a byte payload at tag 255. Neither tag is required. decode builds
 * the message directly from the builder. encode writes each tag only when it is set and then the
 * unknown bytes, and encodedSize mirrors those null checks.
 */
package app.proto.codec;

import axon.proto.GetSkillsFuncReturn;
import axon.proto.GetSkillsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class GetSkillsFuncReturnAdapter extends ProtoAdapter {
    public GetSkillsFuncReturnAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }


    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SkillsReturnBuilder builder = new SkillsReturnBuilder();
        // The token pairs with endMessage after nextTag returns -1.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // There is no required check, so the message is built even if tag 1 never arrived.
                return new GetSkillsFuncReturn(builder.skillsResponse, builder.moltenCtx, builder.buildUnknownFields());
            }

            if (tag != 1) {
                if (tag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unrecognized tags are kept raw with their wire encoding.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // The nested response is decoded by its own adapter, and a repeated tag 1 replaces
                // the earlier one.
                builder.skillsResponse = GetSkillsResponse.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        GetSkillsFuncReturn value = (GetSkillsFuncReturn) o;
        GetSkillsResponse ret = value.ret;
        // ret may be null here, because decode accepts input without tag 1.
        if (ret != null) {
            GetSkillsResponse.ADAPTER.encodeWithTag(writer, 1, ret);
        }

        ByteString moltenCtx = value._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
        }

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        GetSkillsFuncReturn value = (GetSkillsFuncReturn) o;
        GetSkillsResponse ret = value.ret;
        int retSize;
        if (ret != null) {
            // A nested message costs its key, a length varint and its body, so a 10-byte response
            // costs 1 + 1 + 10 = 12.
            retSize = GetSkillsResponse.ADAPTER.encodedSizeWithTag(1, ret);
        } else {
            retSize = 0;
        }

        ByteString moltenCtx = value._molten_ctx;
        int moltenCtxSize;
        if (moltenCtx != null) {
            moltenCtxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
        } else {
            moltenCtxSize = 0;
        }

        return moltenCtxSize + retSize + value.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared; the nested response is kept and is not itself
          // redacted.
          SkillsReturnBuilder builder = ((GetSkillsFuncReturn) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
