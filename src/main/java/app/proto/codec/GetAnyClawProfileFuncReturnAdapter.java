/*
 * Converts GetAnyClawProfileFuncReturn messages, which wrap an optional GetAnyClawProfileResponse
 * at tag 1 and _molten_ctx bytes at tag 255. decode hands the nested message to
 * GetAnyClawProfileResponse.ADAPTER and builds the result directly through the constructor. encode
 * and encodedSize both skip null fields, so they agree on the size that frames this message when
 * it is nested. redact makes its copy through newBuilder.
 */
package app.proto.codec;

import axon.proto.GetAnyClawProfileResponse;
import axon.proto.GetAnyClawProfileFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for GetAnyClawProfileFuncReturn. Field 1 is the response message and field 255 is the
 * _molten_ctx bytes. Tags outside these two are stored as unknown fields and written back
 * unchanged.
 */
public final class GetAnyClawProfileFuncReturnAdapter extends ProtoAdapter {
    public GetAnyClawProfileFuncReturnAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        GetAnyClawProfileReturnBuilder builder = new GetAnyClawProfileReturnBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                // There is no presence check here. If tag 1 never arrives, the result wraps a null
                // response, which encode later skips.
                GetAnyClawProfileResponse getAnyClawProfileResponse = builder.response;
                return new GetAnyClawProfileFuncReturn(getAnyClawProfileResponse, builder.extraBytes, builder.buildUnknownFields());
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // A second tag-1 field replaces the earlier response rather than merging into it.
                builder.response = GetAnyClawProfileResponse.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        GetAnyClawProfileFuncReturn getAnyClawProfileReturn = (GetAnyClawProfileFuncReturn) obj;
        GetAnyClawProfileResponse getAnyClawProfileResponse = getAnyClawProfileReturn.ret;
        // The nested message is length-prefixed, and the length comes from
        // GetAnyClawProfileResponse.ADAPTER.encodedSize, so that adapter's size and encode must
        // agree too.
        if (getAnyClawProfileResponse != null) {
            GetAnyClawProfileResponse.ADAPTER.encodeWithTag(writer, 1, getAnyClawProfileResponse);
        }
        ByteString byteString = getAnyClawProfileReturn._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(getAnyClawProfileReturn.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        GetAnyClawProfileFuncReturn getAnyClawProfileReturn = (GetAnyClawProfileFuncReturn) obj;
        GetAnyClawProfileResponse getAnyClawProfileResponse = getAnyClawProfileReturn.ret;
        // Must add the same terms encode writes: the nested size when ret is set, the tag-255
        // bytes when they are present, and the raw unknown bytes.
        int iEncodedSizeWithTag = getAnyClawProfileResponse != null ? GetAnyClawProfileResponse.ADAPTER.encodedSizeWithTag(1, getAnyClawProfileResponse) : 0;
        ByteString byteString = getAnyClawProfileReturn._molten_ctx;
        return iEncodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + getAnyClawProfileReturn.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          GetAnyClawProfileReturnBuilder builder = ((GetAnyClawProfileFuncReturn) value).newBuilder();
          // Clears the unknown fields of this wrapper only; the nested response is carried over as
          // it stands.
          builder.clearUnknownFields();
          return builder.build();
    }
}
