/*
 * Translates FuncParamsPageInfo between objects and protobuf bytes. Decode reads tags into a
 * PageInfoParamsBuilder, and encode writes the page info, the optional context and the unknown
 * bytes in that order. Decode checks the required page info itself and constructs the message
 * directly, while redact goes through the builder's build.
 */
package app.proto.codec;

import axon.proto.FuncParamsPageInfo;
import axon.proto.VoiceChatPageInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsPageInfo. Field 1 holds the required VoiceChatPageInfo and
 * field 255 the optional molten context. Other tags are kept as unknown fields.
 */
public final class PageInfoParamsAdapter2 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PageInfoParamsBuilder pageInfoParamsBuilder = new PageInfoParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // The reader closes off this message first, so an absent page_info is reported
                // only after all of the message's bytes are consumed.
                protoReader.endMessage(beginMessage);
                VoiceChatPageInfo voiceChatPageInfo = pageInfoParamsBuilder.pageInfo;
                if (voiceChatPageInfo != null) {
                    return new FuncParamsPageInfo(pageInfoParamsBuilder.pageInfo, pageInfoParamsBuilder.moltenCtx, pageInfoParamsBuilder.buildUnknownFields());
                }
                // Empty input, or input with no tag 1, fails here with page_info named as missing.
                throw Internal.missingRequiredFields(voiceChatPageInfo, "page_info");
            } else if (nextTag == 1) {
                // A repeated tag 1 overwrites the earlier page info instead of merging the two.
                pageInfoParamsBuilder.pageInfo = VoiceChatPageInfo.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                pageInfoParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                pageInfoParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsPageInfo funcParamsXbc038a80a5b273f6 = (FuncParamsPageInfo) obj;
        VoiceChatPageInfo.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsXbc038a80a5b273f6.page_info);
        // A null context writes nothing, so a message without one encodes to field 1 plus the
        // unknown bytes only.
        if (funcParamsXbc038a80a5b273f6._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcParamsXbc038a80a5b273f6._molten_ctx);
        }
        protoWriter.writeBytes(funcParamsXbc038a80a5b273f6.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsPageInfo funcParamsXbc038a80a5b273f6 = (FuncParamsPageInfo) obj;
        // Computed from the same fields as encode; a mismatch would give a wrong length whenever
        // this message is nested inside another.
        int encodedSizeWithTag = VoiceChatPageInfo.ADAPTER.encodedSizeWithTag(1, funcParamsXbc038a80a5b273f6.page_info);
        return funcParamsXbc038a80a5b273f6.unknownFields().size() + encodedSizeWithTag + (funcParamsXbc038a80a5b273f6._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsXbc038a80a5b273f6._molten_ctx) : 0);
    }

    public PageInfoParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          PageInfoParamsBuilder builder = ((FuncParamsPageInfo) value).newBuilder();
          // Unknown fields are the only thing removed; page_info, including everything inside it,
          // is kept as it is.
          builder.clearUnknownFields();
          return builder.build();
    }
}
