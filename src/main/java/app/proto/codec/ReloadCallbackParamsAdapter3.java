/*
 * Converts a reload request to and from protobuf bytes. The request holds a boolean (tag 1), a
 * nested instance message (tag 2) and optional context bytes (tag 255). decode fills a builder and
 * keeps any unrecognised tags. encode and encodedSize walk the same three fields in the same order
 * and then append the unknown bytes, so the size reported matches the bytes written.
 */
package app.proto.codec;

import axon.proto.ReloadParams2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Adapter for ReloadParams2. reload and callback go to their adapters unconditionally;
 * only the tag-255 context bytes are skipped when null.
 */
public final class ReloadCallbackParamsAdapter3 extends ProtoAdapter {
    public ReloadCallbackParamsAdapter3(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        final ReloadParamsBuilder2 builder = new ReloadParamsBuilder2();
        final long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // Tag 1 is read as a single varint boolean. If the tag repeats, the last value
                    // wins.
                    builder.reload = BOOL.decode(reader);
                    break;
                case 2:
                    // The nested instance message is decoded in full by its own adapter before the
                    // loop continues.
                    builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
                    break;
                case 255:
                    // Tag 255 carries raw bytes that are kept exactly as received.
                    builder.moltenCtx = BYTES.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    // Unknown tags are stored so that encode can write them back after the known
                    // fields.
                    builder.addUnknownField(tag, fieldEncoding, value);
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        ReloadParams2 params = (ReloadParams2) value;
        BOOL.encodeWithTag(writer, 1, params.reload);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, params.callback);
        // Only this field is guarded against null, both here and in encodedSize.
        if (params._molten_ctx != null) {
            BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        ReloadParams2 params = (ReloadParams2) value;
        int size = 0;
        size += BOOL.encodedSizeWithTag(1, params.reload);
        // The size of the nested message comes from its adapter and includes its length prefix.
        size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
        if (params._molten_ctx != null) {
            // Tag 255 needs a 2-byte key because 255<<3|2 = 2042. For example, 4 context bytes
            // cost 2 + 1 + 4 = 7 bytes.
            size += BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ReloadParamsBuilder2 builder = ((ReloadParams2) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
