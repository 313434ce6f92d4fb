/*
 * Converts FuncParamsXa69691abd9a59be0 to and from protobuf bytes. Tag 1 holds the obj_token
 * string, tag 2 a MoltenFfiInstanceMsg callback and tag 255 context bytes; any other tag is kept
 * as an unknown field. decode leaves every required-field decision to
 * ObjTokenCallbackBuilder.build. encode writes token, callback, context and unknown fields in that
 * order, and encodedSize sums the same parts.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa69691abd9a59be0;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ObjTokenParamsAdapter extends ProtoAdapter<FuncParamsXa69691abd9a59be0> {
    @Override
    public final FuncParamsXa69691abd9a59be0 decode(ProtoReader protoReader) throws IOException {
        // Values read so far; a repeated tag overwrites the earlier value.
        ObjTokenCallbackBuilder result = new ObjTokenCallbackBuilder();
        long begin = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(begin);
                // Unlike the sibling adapters, the builder's own build makes the final message
                // once endMessage has run.
                return result.build();
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // The raw adapter reads each unrecognized tag using its wire encoding so
                        // it can be written back out.
                        result.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        result.moltenCtx = BYTES.decode(protoReader);
                    }
                } else {
                    result.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                }
            } else {
                result.objToken = STRING.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, FuncParamsXa69691abd9a59be0 value) throws IOException {
        STRING.encodeWithTag(protoWriter, 1, value.obj_token);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, value.callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(FuncParamsXa69691abd9a59be0 value) {
        int i;
        // Example: an obj_token of "abc" costs 5 bytes: a 1-byte key, since (1<<3)|2 = 10, a
        // 1-byte length and 3 bytes of text. The callback's size is added to that.
        int encodedSizeWithTag = STRING.encodedSizeWithTag(1, value.obj_token) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            i = BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        return value.unknownFields().size() + encodedSizeWithTag + i;
    }

    public ObjTokenParamsAdapter(FieldEncoding encoding, Class c) {
        super(encoding, c);
    }

    @Override
    public FuncParamsXa69691abd9a59be0 redact(FuncParamsXa69691abd9a59be0 value) {
          ObjTokenCallbackBuilder builder = value.newBuilder();
          // Clearing unknown fields is the only change; token, callback and context stay.
          builder.clearUnknownFields();
          return builder.build();
    }
}
