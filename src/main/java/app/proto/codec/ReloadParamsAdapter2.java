/*
 * Maps FuncParamsX4ec4f8853c619a84 messages to wire bytes and back: a bool at tag 1, a nested
 * MoltenFfiInstanceMsg at tag 2 and optional bytes at tag 255. decode collects these into a
 * FuncParamsCallbackBuilder2 and keeps unrecognized tags as unknown fields. encode and encodedSize
 * cover the same fields, and each skips tag 255 when it is null.
 */
package app.proto.codec;

import axon.proto.FuncParamsX4ec4f8853c619a84;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReloadParamsAdapter2 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsCallbackBuilder2 builder = new FuncParamsCallbackBuilder2();
        long orCreate = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    // A bool is a one-byte varint, so with its one-byte key, tag 1 costs 2 bytes.
                    builder.reload = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 2:
                    // The whole nested message is decoded here. A repeated tag 2 replaces the
                    // earlier callback.
                    builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                    break;
                case 255:
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                default:
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    // Other tags are kept raw with their wire type, so encode can append them
                    // after the known fields.
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
        // Closes the span started by beginMessage; the token pairs the two calls.
        protoReader.endMessage(orCreate);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX4ec4f8853c619a84 messageVal2 = (FuncParamsX4ec4f8853c619a84) obj;
        FuncParamsX4ec4f8853c619a84 messageVal1 = messageVal2;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, messageVal2.reload);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, messageVal1.callback);
        // A null context writes nothing, and encodedSize below skips it under the same test.
        if (messageVal1._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, messageVal1._molten_ctx);
        }
        protoWriter.writeBytes(messageVal1.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX4ec4f8853c619a84 messageVal = (FuncParamsX4ec4f8853c619a84) obj;
        // Tag 255 needs a two-byte key. For example, a 20-byte context adds 2 + 1 length byte + 20
        // = 23 to the total.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, messageVal.reload) + 0 + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, messageVal.callback) + (messageVal._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, messageVal._molten_ctx) : 0) + messageVal.unknownFields().size();
    }

    public ReloadParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Rebuilds the message with reload, callback and context unchanged; only the unknown
          // fields are dropped.
          FuncParamsCallbackBuilder2 builder = ((FuncParamsX4ec4f8853c619a84) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
