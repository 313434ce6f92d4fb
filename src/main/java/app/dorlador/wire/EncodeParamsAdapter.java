/*
 * Converts FuncParamsX5158b208f081ec1d between objects and protobuf bytes with the Wire runtime.
 * decode fills an EncoderParamsBuilder tag by tag and leaves any required-field check to its
 * build, while the embedded message at tag 3 is read and written through
 * DorlaDorEncoderInputInfo.ADAPTER. encode and encodedSize walk the same fields in the same order
 * and skip config_id and _molten_ctx when they are null, so the size matches the bytes written.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.FuncParamsX5158b208f081ec1d;
import nortavan.proto.DorlaDorEncoderInputInfo;

/**
 * Wire adapter for FuncParamsX5158b208f081ec1d. Tags 1 and 2 are strings, 3 is an embedded
 * DorlaDorEncoderInputInfo, 4 is a string and 255 is a byte string.
 */
public final class EncodeParamsAdapter extends ProtoAdapter {
    public EncodeParamsAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader protoReader) throws IOException {
        EncoderParamsBuilder builder = new EncoderParamsBuilder();
        long token = protoReader.beginMessage();
        int nextTag;
        // nextTag returns -1 at the end of this message, so the loop ends only after every field,
        // known or not, has been read.
        while ((nextTag = protoReader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    builder.pcm_file = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    builder.opus_file = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    // The nested adapter reads one embedded message; a second tag 3 replaces the
                    // first instead of merging with it.
                    builder.info = DorlaDorEncoderInputInfo.ADAPTER.decode(protoReader);
                    break;
                case 4:
                    builder.configId = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 255:
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                default:
                    // Tags other than 1 to 4 and 255 keep their own encoding so that a later
                    // encode emits them unchanged after the known fields.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
                    builder.addUnknownField(nextTag, fieldEncoding, value);
                    break;
            }
        }
        // endMessage must get the token from beginMessage before the builder is built, so the
        // reader returns to the enclosing message's bounds.
        protoReader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object encodeParams) throws IOException {
        FuncParamsX5158b208f081ec1d encodeParams2 = (FuncParamsX5158b208f081ec1d) encodeParams;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, encodeParams2.pcm_file);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, encodeParams2.opus_file);
        DorlaDorEncoderInputInfo.ADAPTER.encodeWithTag(protoWriter, 3, encodeParams2.info);
        // config_id and _molten_ctx are optional: when null they add no bytes here, and
        // encodedSize below leaves them out the same way.
        if (encodeParams2.config_id != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, encodeParams2.config_id);
        }
        if (encodeParams2._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, encodeParams2._molten_ctx);
        }
        protoWriter.writeBytes(encodeParams2.unknownFields());
    }

    @Override
    public int encodedSize(Object encodeParams) {
        FuncParamsX5158b208f081ec1d encodeParams2 = (FuncParamsX5158b208f081ec1d) encodeParams;
        // The sum must equal the bytes encode writes, because Wire writes this size as the length
        // prefix when the message is embedded in another.
        int encodedSize = ProtoAdapter.STRING.encodedSizeWithTag(1, encodeParams2.pcm_file) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, encodeParams2.opus_file) +
                DorlaDorEncoderInputInfo.ADAPTER.encodedSizeWithTag(3, encodeParams2.info);
        if (encodeParams2.config_id != null) {
            encodedSize += ProtoAdapter.STRING.encodedSizeWithTag(4, encodeParams2.config_id);
        }
        if (encodeParams2._molten_ctx != null) {
            encodedSize += ProtoAdapter.BYTES.encodedSizeWithTag(255, encodeParams2._molten_ctx);
        }
        return encodedSize + encodeParams2.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only the top-level unknown fields are cleared; the nested info is not passed through
          // its own redact here.
          EncoderParamsBuilder builder = ((FuncParamsX5158b208f081ec1d) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
