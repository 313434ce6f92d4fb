/*
 * Converts MoltenContextExtra values to and from the protobuf wire format for Wire, where the only
 * known field is bytes at tag 255. No field is checked as required, so an empty input decodes to a
 * value with tag 255 left unset and no unknown fields. Any other tag is kept as an unknown field
 * and re-emitted after tag 255 on encode. encodedSize mirrors encode so that Wire can compute
 * length prefixes.
 */
package app.proto.codec;

import axon.proto.MoltenContextExtra;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MoltenContextExtraAdapter extends ProtoAdapter {
    public MoltenContextExtraAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        MoltenContextExtraBuilder builder = new MoltenContextExtraBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }
            switch(tag) {
                case 255: {
                    builder.data = ProtoAdapter.BYTES.decode(reader);
                    break;
                }
                default: {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        return new MoltenContextExtra(builder.data, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        MoltenContextExtra extra = (MoltenContextExtra)value;
        // A null value writes nothing, so a tag 255 that was absent on decode stays absent after a
        // round trip.
        ByteString context = extra._molten_ctx;
        if(context != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, context);
        }
        writer.writeBytes(extra.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        MoltenContextExtra extra = (MoltenContextExtra)value;
        ByteString context = extra._molten_ctx;
        // For a 10-byte value the total is 13: a 2-byte key for tag 255, a 1-byte length and 10
        // bytes of data.
        int size = context == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        return size + extra.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          MoltenContextExtraBuilder builder = ((MoltenContextExtra) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
