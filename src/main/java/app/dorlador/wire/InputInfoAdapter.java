/*
 * Converts DorlaDorEncoderInputInfo, two int64 values rate and channels plus any unknown fields,
 * to and from protobuf bytes. decode feeds an EncoderInputInfoBuilder and ends with its build, and
 * encode and encodedSize cover tags 1 and 2 followed by the saved unknown bytes.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.DorlaDorEncoderInputInfo;

/**
 * Adapter for DorlaDorEncoderInputInfo, with rate at tag 1 and channels at tag 2, both int64.
 */
public final class InputInfoAdapter extends ProtoAdapter {
    public InputInfoAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader protoReader) throws IOException {
        EncoderInputInfoBuilder builder = new EncoderInputInfoBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return builder.build();
            } else if (nextTag == 1) {
                builder.rate = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag != 2) {
                FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
                builder.addUnknownField(nextTag, fieldEncoding, value);
            } else {
                builder.channels = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object input) throws IOException {
        DorlaDorEncoderInputInfo inputInfo2 = (DorlaDorEncoderInputInfo) input;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, inputInfo2.rate);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, inputInfo2.channels);
        protoWriter.writeBytes(inputInfo2.unknownFields());
    }

    @Override
    public int encodedSize(Object encodeParams) {
        DorlaDorEncoderInputInfo inputInfo = (DorlaDorEncoderInputInfo) encodeParams;
        // For rate 48000 and channels 2 this is 4 plus 2 bytes: a 1-byte key and 3-byte varint,
        // then a 1-byte key and 1-byte varint; a negative int64 takes a 10-byte varint.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, inputInfo.rate) +
                ProtoAdapter.INT64.encodedSizeWithTag(2, inputInfo.channels) +
                inputInfo.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // The copy drops unknown fields and goes through the builder's build again.
          EncoderInputInfoBuilder builder = ((DorlaDorEncoderInputInfo) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
