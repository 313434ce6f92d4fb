/*
 * Reads and writes FuncResultX1836097cd2299a03 in protobuf form. decode fills a
 * FuncResultReturnBuilder2 from the stream and then calls the result constructor directly, so no
 * field is required. encode and encodedSize each treat ret (tag 1), err (tag 2) and context bytes
 * (tag 255) as optional and append the preserved unknown fields. redact copies the value through
 * its builder without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultX1836097cd2299a03;
import axon.proto.FuncReturnX08be647426692866;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnResultAdapter2 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncResultReturnBuilder2 builder = new FuncResultReturnBuilder2();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // The loop ends when nextTag returns -1; fields are accepted in any order, and a
            // repeated tag overwrites the earlier value.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Unrecognised tags are read raw by their wire encoding and kept, so
                            // they survive a decode and re-encode.
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        }
                    } else {
                        builder.err = FuncErrorX1ff2c8cebe4681d8.ADAPTER.decode(reader);
                    }
                } else {
                    builder.ret = FuncReturnX08be647426692866.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                // ret and err are not checked here, so a message with neither, or with both,
                // decodes without error.
                return new FuncResultX1836097cd2299a03(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncResultX1836097cd2299a03 funcResult = (FuncResultX1836097cd2299a03) obj;
        FuncReturnX08be647426692866 ret = funcResult.ret;
        // Each field is written only when set, so an absent ret or err costs no bytes; the order
        // on the wire is 1, 2, 255, then unknown fields.
        if (ret != null) {
            FuncReturnX08be647426692866.ADAPTER.encodeWithTag(writer, 1, ret);
        }
        FuncErrorX1ff2c8cebe4681d8 err = funcResult.err;
        if (err != null) {
            FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodeWithTag(writer, 2, err);
        }
        ByteString byteString = funcResult._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(funcResult.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncResultX1836097cd2299a03 funcResult = (FuncResultX1836097cd2299a03) obj;
        FuncReturnX08be647426692866 ret = funcResult.ret;
        // Each absent field contributes 0; for example, a 3-byte context alone adds 6 bytes: 2 for
        // the tag-255 key, 1 for the length and 3 of data.
        int encodedSizeWithTag = ret != null ? FuncReturnX08be647426692866.ADAPTER.encodedSizeWithTag(1, ret) : 0;
        FuncErrorX1ff2c8cebe4681d8 err = funcResult.err;
        int encodedSizeWithTag2 = encodedSizeWithTag + (err != null ? FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodedSizeWithTag(2, err) : 0);
        ByteString byteString = funcResult._molten_ctx;
        // Unknown fields are counted by their raw byte length because encode writes them as bytes
        // unchanged.
        return funcResult.unknownFields().size() + encodedSizeWithTag2 + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public FuncReturnResultAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncResultReturnBuilder2 builder = ((FuncResultX1836097cd2299a03) value).newBuilder();
          // Clearing unknown fields leaves ret, err and the context as they were.
          builder.clearUnknownFields();
          return builder.build();
    }
}
