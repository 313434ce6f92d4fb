/*
 * Reads and writes FuncResultX3195e3e6e23314a5 in protobuf wire format. decode loops over tags,
 * filling a ResultBuilderSecond2 with the return value from tag 1, the error from tag 2 and
 * context bytes from tag 255 while keeping other tags as unknown fields, then constructs the
 * message directly. encode writes each non-null field followed by the unknown bytes, and
 * encodedSize must total exactly what encode writes.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX3195e3e6e23314a5;
import axon.proto.InitFeishuAppFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultTwoAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ResultBuilderSecond2 resultBuilderSecond2 = new ResultBuilderSecond2();
        // Paired with endMessage below; the reader uses this bound to return -1 from nextTag at
        // the message's end.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // Later occurrences of a tag overwrite earlier ones because each branch just
                // assigns.
                resultBuilderSecond2.ret = InitFeishuAppFuncReturn.ADAPTER.decode(protoReader);
            } else if (nextTag == 2) {
                resultBuilderSecond2.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // The raw adapter for the peeked encoding reads the value without interpreting it,
                // so it can be re-emitted unchanged.
                resultBuilderSecond2.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                resultBuilderSecond2._molten_ctx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return new FuncResultX3195e3e6e23314a5(resultBuilderSecond2.ret, resultBuilderSecond2.err, resultBuilderSecond2._molten_ctx, resultBuilderSecond2.buildUnknownFields());
    }

    public FuncResultTwoAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncResultX3195e3e6e23314a5 funcResultX3195e3e6e23314a5 = (FuncResultX3195e3e6e23314a5) obj;
        InitFeishuAppFuncReturn funcReturnXe1d8dd4d482723fc = funcResultX3195e3e6e23314a5.ret;
        if (funcReturnXe1d8dd4d482723fc != null) {
            InitFeishuAppFuncReturn.ADAPTER.encodeWithTag(protoWriter, 1, funcReturnXe1d8dd4d482723fc);
        }
        FuncErrorX0bf8b5c665c57f35 funcErrorX0bf8b5c665c57f35 = funcResultX3195e3e6e23314a5.err;
        if (funcErrorX0bf8b5c665c57f35 != null) {
            FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(protoWriter, 2, funcErrorX0bf8b5c665c57f35);
        }
        ByteString byteString = funcResultX3195e3e6e23314a5._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        // Written last, so unknown fields end up after tag 255 even if they came first in the
        // input.
        protoWriter.writeBytes(funcResultX3195e3e6e23314a5.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncResultX3195e3e6e23314a5 funcResultX3195e3e6e23314a5 = (FuncResultX3195e3e6e23314a5) obj;
        InitFeishuAppFuncReturn funcReturnXe1d8dd4d482723fc = funcResultX3195e3e6e23314a5.ret;
        // Starts at 0 when ret is null; for example a 5-byte return value adds 7: a key byte, a
        // length byte and 5 body bytes.
        int encodedSizeWithTag = funcReturnXe1d8dd4d482723fc != null ? InitFeishuAppFuncReturn.ADAPTER.encodedSizeWithTag(1, funcReturnXe1d8dd4d482723fc) : 0;
        FuncErrorX0bf8b5c665c57f35 funcErrorX0bf8b5c665c57f35 = funcResultX3195e3e6e23314a5.err;
        if (funcErrorX0bf8b5c665c57f35 != null) {
            encodedSizeWithTag += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, funcErrorX0bf8b5c665c57f35);
        }
        ByteString byteString = funcResultX3195e3e6e23314a5._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcResultX3195e3e6e23314a5.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ResultBuilderSecond2 builder = ((FuncResultX3195e3e6e23314a5) value).newBuilder();
          // redact drops only the unknown fields, keeping the known ones.
          builder.clearUnknownFields();
          return builder.build();
    }
}
