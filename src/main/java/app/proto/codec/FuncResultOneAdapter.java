/*
 * Converts ResultFirst2 messages to and from protobuf wire format. decode walks the tags into a
 * ResultBuilderFirst2 and calls the message constructor itself. encode writes the return value,
 * the error and the context bytes in tag order, then the retained unknown bytes. encodedSize adds
 * up the same pieces so an enclosing message can write the length prefix before the body. redact
 * rebuilds the message with its unknown fields removed.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.ResultFirst2;
import axon.proto.GetAnyClawProfileFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for ResultFirst2. It carries an optional return value (tag 1), an
 * optional error (tag 2) and optional context bytes (tag 255). Any other tag is preserved as an
 * unknown field.
 */
public final class FuncResultOneAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ResultBuilderFirst2 resultBuilderFirst2 = new ResultBuilderFirst2();
        // The token from beginMessage must be handed to endMessage after the loop; it bounds this
        // message so nextTag can return -1 at its end.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // Fields are plain assignments, so a repeated tag 1 replaces the earlier value,
                // and ret and err are both kept if both arrive.
                resultBuilderFirst2.ret = GetAnyClawProfileFuncReturn.ADAPTER.decode(protoReader);
            } else if (nextTag == 2) {
                resultBuilderFirst2.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Reading with the raw adapter of the peeked wire type keeps the value intact so
                // encode can write it back.
                resultBuilderFirst2.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                resultBuilderFirst2._molten_ctx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return new ResultFirst2(resultBuilderFirst2.ret, resultBuilderFirst2.err, resultBuilderFirst2._molten_ctx, resultBuilderFirst2.buildUnknownFields());
    }

    public FuncResultOneAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ResultFirst2 funcResultX06e219623c2fe6d8 = (ResultFirst2) obj;
        GetAnyClawProfileFuncReturn funcReturnX8a434e0617c8b96d = funcResultX06e219623c2fe6d8.ret;
        if (funcReturnX8a434e0617c8b96d != null) {
            GetAnyClawProfileFuncReturn.ADAPTER.encodeWithTag(protoWriter, 1, funcReturnX8a434e0617c8b96d);
        }
        FuncErrorXeced0ab617acf7e1 funcErrorXeced0ab617acf7e1 = funcResultX06e219623c2fe6d8.err;
        if (funcErrorXeced0ab617acf7e1 != null) {
            FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(protoWriter, 2, funcErrorXeced0ab617acf7e1);
        }
        ByteString byteString = funcResultX06e219623c2fe6d8._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        // Unknown bytes always go after the known fields, so a round trip may reorder fields
        // relative to the input.
        protoWriter.writeBytes(funcResultX06e219623c2fe6d8.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ResultFirst2 funcResultX06e219623c2fe6d8 = (ResultFirst2) obj;
        GetAnyClawProfileFuncReturn funcReturnX8a434e0617c8b96d = funcResultX06e219623c2fe6d8.ret;
        // Each term must mirror what encode writes; if the two disagree, the length written by an
        // enclosing message will not match the bytes.
        int encodedSizeWithTag = funcReturnX8a434e0617c8b96d != null ? GetAnyClawProfileFuncReturn.ADAPTER.encodedSizeWithTag(1, funcReturnX8a434e0617c8b96d) : 0;
        FuncErrorXeced0ab617acf7e1 funcErrorXeced0ab617acf7e1 = funcResultX06e219623c2fe6d8.err;
        if (funcErrorXeced0ab617acf7e1 != null) {
            encodedSizeWithTag += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, funcErrorXeced0ab617acf7e1);
        }
        ByteString byteString = funcResultX06e219623c2fe6d8._molten_ctx;
        // Example: 10 context bytes add 13, being a two-byte key for tag 255, one length byte and
        // the 10 bytes.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcResultX06e219623c2fe6d8.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ResultBuilderFirst2 builder = ((ResultFirst2) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
