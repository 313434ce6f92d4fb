/*
 * Encodes and decodes purchase parameters, which are three strings at tags 1 to 3 and optional
 * context bytes at tag 255. decode overwrites the matching builder field for each known tag, keeps
 * unrecognised tags, and builds through the builder once the message ends, with no required-field
 * check in this adapter. encode writes the three strings, then the context if present, then the
 * unknown fields. encodedSize must match that byte for byte.
 */
package app.proto.codec;

import axon.proto.PurchaseFuncParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PurchaseParamsAdapter extends ProtoAdapter {
    public PurchaseParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        PurchaseFuncParamsBuilder builder = new PurchaseFuncParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // No field is checked for presence here, so a message with none of the tags still
                // reaches build.
                return builder.build();
            } else if (tag == 1) {
                // A repeated tag 1 overwrites the purchase token, so the last value wins.
                builder.purchaseToken = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                builder.subscriptionId = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 3) {
                // Tag 3 fills the order id field.
                builder.googleOrderId = ProtoAdapter.STRING.decode(reader);
            } else if (tag != 255) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A repeated tag 255 replaces the stored context bytes.
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        PurchaseFuncParams funcParamsX1ae35ad75022eb0a = (PurchaseFuncParams) obj;
        // One STRING adapter serves all three string fields, which differ only by tag.
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, funcParamsX1ae35ad75022eb0a.purchase_token);
        protoAdapter.encodeWithTag(protoWriter, 2, funcParamsX1ae35ad75022eb0a.subscription_id);
        protoAdapter.encodeWithTag(protoWriter, 3, funcParamsX1ae35ad75022eb0a.google_order_id);
        ByteString byteString = funcParamsX1ae35ad75022eb0a._molten_ctx;
        // A null context is skipped, so tag 255 appears only when bytes are present.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX1ae35ad75022eb0a.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        PurchaseFuncParams funcParamsX1ae35ad75022eb0a = (PurchaseFuncParams) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Example: a 5-character ASCII subscription_id costs 1 key byte, 1 length byte and 5 data
        // bytes, which is 7 bytes, and each string field is sized the same way.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, funcParamsX1ae35ad75022eb0a.purchase_token) + protoAdapter.encodedSizeWithTag(2, funcParamsX1ae35ad75022eb0a.subscription_id) + protoAdapter.encodedSizeWithTag(3, funcParamsX1ae35ad75022eb0a.google_order_id);
        ByteString byteString = funcParamsX1ae35ad75022eb0a._molten_ctx;
        // Tag 255 always adds a 2-byte key, because 2042 needs two varint bytes.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsX1ae35ad75022eb0a.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // The three strings and the context are kept, and only unknown fields are cleared.
          PurchaseFuncParamsBuilder builder = ((PurchaseFuncParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
