/*
 * Converts FuncParamsXf7679707cedc5785 to and from protobuf wire format. decode reads a bool at
 * tag 1, a MoltenFfiInstanceMsg at tag 2 and context bytes at tag 255 into a ReloadCallbackBuilder
 * and returns its build result. encode and encodedSize always emit tags 1 and 2 and add tag 255
 * only when context is set. Unknown tags are carried through and re-emitted last.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf7679707cedc5785;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ReloadRequestAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ReloadCallbackBuilder reloadCallbackBuilder = new ReloadCallbackBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                reloadCallbackBuilder.reload = ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag == 2) {
                reloadCallbackBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Everything except 1, 2 and 255 is kept under its original tag and wire type.
                reloadCallbackBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                reloadCallbackBuilder._molten_ctx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        // Unlike the adapters here that call a message constructor, decoding finishes through the
        // builder's build, so whatever checks build applies also cover decoded input.
        return reloadCallbackBuilder.build();
    }

    public ReloadRequestAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsXf7679707cedc5785 funcParamsXf7679707cedc5785 = (FuncParamsXf7679707cedc5785) obj;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, funcParamsXf7679707cedc5785.reload);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsXf7679707cedc5785.callback);
        ByteString byteString = funcParamsXf7679707cedc5785._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsXf7679707cedc5785.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsXf7679707cedc5785 funcParamsXf7679707cedc5785 = (FuncParamsXf7679707cedc5785) obj;
        // A bool field costs 2 bytes whatever its value: one key byte for tag 1 and one varint
        // byte.
        int encodedSizeWithTag = ProtoAdapter.BOOL.encodedSizeWithTag(1, funcParamsXf7679707cedc5785.reload) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsXf7679707cedc5785.callback);
        ByteString byteString = funcParamsXf7679707cedc5785._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsXf7679707cedc5785.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ReloadCallbackBuilder builder = ((FuncParamsXf7679707cedc5785) value).newBuilder();
          // Redaction clears only unknown fields; reload, callback and context are kept.
          builder.clearUnknownFields();
          return builder.build();
    }
}
