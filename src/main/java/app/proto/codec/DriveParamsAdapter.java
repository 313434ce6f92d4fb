/*
 * Converts FuncParamsDrive messages to and from protobuf wire bytes for the Wire runtime. decode
 * reads the tags of one message into a FuncParamsDriveBuilder and keeps any tag it does not
 * recognize as an unknown field. encode writes tag 1, tag 2, tag 255 when present, and then those
 * unknown bytes. encodedSize must add up exactly the same parts, because a parent message's length
 * prefix is taken from it.
 */
package app.proto.codec;

import axon.proto.FuncParamsDrive;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Adapter for FuncParamsDrive. It holds a string at tag 1, a nested
 * MoltenFfiInstanceMsg at tag 2 and bytes at tag 255.
 */
public final class DriveParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsDriveBuilder builder = new FuncParamsDriveBuilder();
        // The token returned here must be handed to endMessage. It bounds this message's bytes,
        // which matters when it is nested inside a larger message.
        long orCreate = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    builder.drive_token = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    // The nested message is decoded in full here. If tag 2 occurs twice, the later
                    // value replaces the earlier one.
                    builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                    break;
                case 255:
                    builder._molten_ctx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                default:
                    // A tag with no case keeps its wire type and raw value, so encode can write it
                    // back unchanged after the known fields.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
        protoReader.endMessage(orCreate);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsDrive messageVal2 = (FuncParamsDrive) obj;
        FuncParamsDrive messageVal1 = messageVal2;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, messageVal2.drive_token);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, messageVal1.callback);
        // A null context produces no tag-255 bytes at all. When the context is set, its key alone
        // takes two bytes (255 << 3 | 2 = 2042).
        if (messageVal1._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, messageVal1._molten_ctx);
        }
        protoWriter.writeBytes(messageVal1.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsDrive messageVal = (FuncParamsDrive) obj;
        // Each term mirrors one write in encode, including the null test for tag 255. For example,
        // a 10-byte context adds 2 key bytes + 1 length byte + 10 = 13.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, messageVal.drive_token) + 0 + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, messageVal.callback) + (messageVal._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, messageVal._molten_ctx) : 0) + messageVal.unknownFields().size();
    }

    public DriveParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Only the unknown fields are dropped; drive_token, callback and the context bytes are
          // kept as they are.
          FuncParamsDriveBuilder builder = ((FuncParamsDrive) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
