/*
 * Converts a ProfileFilesFuncReturn to and from the wire format: a required
 * GetAnyClawProfileFilesResponse at tag 1 and optional context bytes at tag 255. decode collects
 * tags into a FuncReturnProfileFilesBuilder2, closes the message after the last tag, and throws if
 * ret never arrived. encode and encodedSize write ret, then the context when present, then the
 * retained unknown bytes. redact rebuilds the value without unknown fields.
 */
package app.proto.codec;

import axon.proto.ProfileFilesFuncReturn;
import axon.proto.GetAnyClawProfileFilesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnGetAnyClawProfileFilesResponseAdapter extends ProtoAdapter {
    public FuncReturnGetAnyClawProfileFilesResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncReturnProfileFilesBuilder2 funcReturnProfileFilesBuilder2 = new FuncReturnProfileFilesBuilder2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // Leaving the loop instead of returning lets endMessage and the ret check run
                // once, after all tags are read.
                break;
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Any tag other than 1 and 255 keeps its peeked wire encoding, so encode can
                    // write it back byte for byte.
                    funcReturnProfileFilesBuilder2.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    funcReturnProfileFilesBuilder2.ctx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                // The nested response is read by its own adapter as a separate length-delimited
                // message, and a repeated tag 1 replaces the earlier one.
                funcReturnProfileFilesBuilder2.ret = GetAnyClawProfileFilesResponse.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        GetAnyClawProfileFilesResponse getAnyClawProfileFilesResponse = funcReturnProfileFilesBuilder2.ret;
        // ret is required. Without tag 1, decoding fails with an exception naming ret instead of
        // returning a wrapper around a null response.
        if (getAnyClawProfileFilesResponse != null) {
            return new ProfileFilesFuncReturn(funcReturnProfileFilesBuilder2.ret, funcReturnProfileFilesBuilder2.ctx, funcReturnProfileFilesBuilder2.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(getAnyClawProfileFilesResponse, "ret");
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ProfileFilesFuncReturn funcReturnXbf1b226e54409e92 = (ProfileFilesFuncReturn) obj;
        // ret is written with no null check. Every value produced by decode has it, and
        // encodedSize counts it the same way.
        GetAnyClawProfileFilesResponse.ADAPTER.encodeWithTag(protoWriter, 1, funcReturnXbf1b226e54409e92.ret);
        ByteString byteString = funcReturnXbf1b226e54409e92._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcReturnXbf1b226e54409e92.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ProfileFilesFuncReturn funcReturnXbf1b226e54409e92 = (ProfileFilesFuncReturn) obj;
        // The size is the tag-1 message, plus the context if present, plus unknown bytes. For
        // example, a 3-byte context adds 2 + 1 + 3 = 6.
        int encodedSizeWithTag = GetAnyClawProfileFilesResponse.ADAPTER.encodedSizeWithTag(1, funcReturnXbf1b226e54409e92.ret) + 0;
        ByteString byteString = funcReturnXbf1b226e54409e92._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcReturnXbf1b226e54409e92.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnProfileFilesBuilder2 builder = ((ProfileFilesFuncReturn) value).newBuilder();
          builder.clearUnknownFields();
          // Only unknown bytes are cleared, and ret and the context are carried over through the
          // builder.
          return builder.build();
    }
}
