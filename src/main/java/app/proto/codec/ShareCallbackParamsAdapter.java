/*
 * Reads and writes a share-callback message: an object token string, a share status string, a
 * nested MoltenFfiInstanceMsg callback and an optional context blob. decode collects these into an
 * ObjTokenParamsBuilder and builds through it. encode writes tags 1, 2, 3 and 255, then the
 * preserved unknown fields. encodedSize sums exactly those pieces, so preallocated buffers fit.
 * redact returns a copy with the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.ObjTokenParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ShareCallbackParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // The builder holds each field as its tag is read; duplicates leave the last value.
        ObjTokenParamsBuilder builder = new ObjTokenParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // A -1 tag means the message is fully read.
            if (tag == -1) break;
            if (tag == 1) {
                builder.objToken = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                // The share status arrives as plain text at tag 2, decoded the same way as the
                // token.
                builder.shareStatus = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 3) {
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (tag == 255) {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            } else {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Fields this adapter does not know are kept raw by wire type and are re-emitted
                // by encode.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        // Validation, if any, is left to ObjTokenParamsBuilder.build(); decode itself requires no
        // field.
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ObjTokenParams value = (ObjTokenParams) obj;
        // One STRING adapter writes both text fields, tag 1 then tag 2.
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, value.obj_token);
        protoAdapter.encodeWithTag(writer, 2, value.share_status);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        int size;
        ObjTokenParams value = (ObjTokenParams) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // Each string costs a one-byte key plus a length prefix and its UTF-8 bytes; the callback
        // adds a tag-3 key, a length prefix and its own size.
        int size2 = protoAdapter.encodedSizeWithTag(1, value.obj_token) + protoAdapter.encodedSizeWithTag(2, value.share_status) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            size = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            size = 0;
        }
        // Context and unknown bytes complete the total, in line with encode.
        return value.unknownFields().size() + (size2 + size);
    }

    public ShareCallbackParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Token, status, callback and context are kept; only unknown fields are cleared.
          ObjTokenParamsBuilder builder = ((ObjTokenParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
