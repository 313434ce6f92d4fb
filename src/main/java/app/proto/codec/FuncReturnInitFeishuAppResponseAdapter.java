/*
 * Converts an InitFeishuAppFuncReturn to and from the wire format: a required
 * InitFeishuAppResponse at tag 1 and optional context bytes at tag 255. decode reads tags into a
 * FuncReturnFeishuInitBuilder and closes the message at end of input. It then fails if ret is
 * missing and otherwise constructs the wrapper directly. encode and encodedSize cover the same two
 * tags in order and then the retained unknown bytes, and redact removes only unknown fields.
 */
package app.proto.codec;

import axon.proto.InitFeishuAppFuncReturn;
import axon.proto.InitFeishuAppResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnInitFeishuAppResponseAdapter extends ProtoAdapter {
    public FuncReturnInitFeishuAppResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncReturnFeishuInitBuilder funcReturnFeishuInitBuilder = new FuncReturnFeishuInitBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // Leaving by break keeps endMessage and the required check after the loop, so both
                // run exactly once.
                break;
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unrecognized tags are stored with their peeked encoding and written back by
                    // encode after the known fields.
                    funcReturnFeishuInitBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    funcReturnFeishuInitBuilder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                // The nested response is decoded by InitFeishuAppResponse's own adapter, and a
                // later tag 1 overwrites an earlier one.
                funcReturnFeishuInitBuilder.ret = InitFeishuAppResponse.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        InitFeishuAppResponse initFeishuAppResponse = funcReturnFeishuInitBuilder.ret;
        // ret is required. If tag 1 never appeared, an exception naming ret is thrown instead of a
        // wrapper being built.
        if (initFeishuAppResponse != null) {
            return new InitFeishuAppFuncReturn(funcReturnFeishuInitBuilder.ret, funcReturnFeishuInitBuilder.ctx, funcReturnFeishuInitBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(initFeishuAppResponse, "ret");
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        InitFeishuAppFuncReturn funcReturnXe1d8dd4d482723fc = (InitFeishuAppFuncReturn) obj;
        // ret is written without a null check, while the context at tag 255 is written only when
        // present.
        InitFeishuAppResponse.ADAPTER.encodeWithTag(protoWriter, 1, funcReturnXe1d8dd4d482723fc.ret);
        ByteString byteString = funcReturnXe1d8dd4d482723fc._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcReturnXe1d8dd4d482723fc.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        InitFeishuAppFuncReturn funcReturnXe1d8dd4d482723fc = (InitFeishuAppFuncReturn) obj;
        // The size must equal the bytes encode writes. For example, an empty context of 0 bytes
        // still costs 2 key bytes plus 1 length byte, 3 in all.
        int encodedSizeWithTag = InitFeishuAppResponse.ADAPTER.encodedSizeWithTag(1, funcReturnXe1d8dd4d482723fc.ret) + 0;
        ByteString byteString = funcReturnXe1d8dd4d482723fc._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcReturnXe1d8dd4d482723fc.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnFeishuInitBuilder builder = ((InitFeishuAppFuncReturn) value).newBuilder();
          // Only unknown fields are removed, and the nested response is carried over as it is.
          builder.clearUnknownFields();
          return builder.build();
    }
}
