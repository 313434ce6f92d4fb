/*
 * Reads tags 1 to 6 and 255 into a FuncParamsX0f33c9bf0e7bb5c0Builder and keeps any other tag as
 * an unknown field. The message is written back in ascending tag order, with 255 last before the
 * raw unknown bytes. encodedSize takes the same steps, including the null checks on jws,
 * app_account_token and _molten_ctx, so its total equals what encode writes. redact returns a copy
 * that differs only in having no unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0f33c9bf0e7bb5c0;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for FuncParamsX0f33c9bf0e7bb5c0, with fields 1 to 6 and an optional _molten_ctx at tag 255.
 * This decode checks no required fields and leaves build() to assemble the result.
 */
public final class FuncParamsAdapter3 extends ProtoAdapter {
    public FuncParamsAdapter3(com.squareup.wire.FieldEncoding encoding, Class type) {
        super(encoding, type);
    }
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
            FuncParamsX0f33c9bf0e7bb5c0Builder builder = new FuncParamsX0f33c9bf0e7bb5c0Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 from nextTag means this message's bytes are exhausted.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    // The order of the cases has no effect; tag 255 is matched like any other tag
                    // value.
                    case 255: {
                        builder.moltenCtx = BYTES.decode(reader);
                        continue;
                    }
                    case 1: {
                        // Each tag assigns its builder field, so a repeated tag keeps only the
                        // last value read.
                        builder.transactionId = STRING.decode(reader);
                        continue;
                    }
                    case 2: {
                        builder.originalTransactionId = STRING.decode(reader);
                        continue;
                    }
                    case 3: {
                        builder.productId = STRING.decode(reader);
                        continue;
                    }
                    case 4: {
                        builder.receipt = STRING.decode(reader);
                        continue;
                    }
                    case 5: {
                        builder.developerPayload = STRING.decode(reader);
                        continue;
                    }
                    case 6: {
                        // callback is a nested message decoded by MoltenFfiInstanceMsg's own
                        // adapter, and a second tag 6 replaces the first.
                        builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
                        continue;
                    }
                    default: {
                        // Unrecognised tags are read in raw form and kept, so re-encoding the
                        // message writes them back.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                        continue;
                    }
                }
            }
            // endMessage must pair with the beginMessage token before the builder runs.
            reader.endMessage(token);
            return builder.build();
        }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX0f33c9bf0e7bb5c0 params = (FuncParamsX0f33c9bf0e7bb5c0) value;
        ProtoAdapter<String> stringAdapter = STRING;
        // Tags 1 to 3 and 6 go straight to encodeWithTag, which in Wire writes nothing for null;
        // tags 4, 5 and 255 are null-checked here instead.
        stringAdapter.encodeWithTag(writer, 1, params.transaction_id);
        stringAdapter.encodeWithTag(writer, 2, params.original_transaction_id);
        stringAdapter.encodeWithTag(writer, 3, params.product_id);
        String jws = params.jws;
        if (jws != null) {
            stringAdapter.encodeWithTag(writer, 4, jws);
        }
        String appAccountToken = params.app_account_token;
        if (appAccountToken != null) {
            stringAdapter.encodeWithTag(writer, 5, appAccountToken);
        }
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 6, params.callback);
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            BYTES.encodeWithTag(writer, 255, moltenCtx);
        }
        // The raw unknown bytes go last, after every known field.
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsX0f33c9bf0e7bb5c0 params = (FuncParamsX0f33c9bf0e7bb5c0) value;
        ProtoAdapter<String> stringAdapter = STRING;
        // A transaction_id of 10 ASCII characters costs 12 bytes: 1 key byte, 1 length byte and 10
        // data bytes.
        int sizeToTag1 = stringAdapter.encodedSizeWithTag(1, params.transaction_id);
        int sizeToTag2 = sizeToTag1 + stringAdapter.encodedSizeWithTag(2, params.original_transaction_id);
        int sizeToTag3 = sizeToTag2 + stringAdapter.encodedSizeWithTag(3, params.product_id);
        String jws = params.jws;
        // This follows the same null rule as encode, so an absent jws or app_account_token adds 0.
        int sizeToTag4 = sizeToTag3 + (jws != null ? stringAdapter.encodedSizeWithTag(4, jws) : 0);
        String appAccountToken = params.app_account_token;
        int sizeToTag5 = sizeToTag4 + (appAccountToken != null ? stringAdapter.encodedSizeWithTag(5, appAccountToken) : 0);
        int sizeToTag6 = sizeToTag5 + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(6, params.callback);
        ByteString moltenCtx = params._molten_ctx;
        // Tag 255 takes a 2-byte key, so a 4-byte _molten_ctx adds 7 bytes; unknown fields add
        // their raw length.
        return sizeToTag6 + (moltenCtx != null ? BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncParamsX0f33c9bf0e7bb5c0Builder builder = ((FuncParamsX0f33c9bf0e7bb5c0) value).newBuilder();
          // Every known field is kept; only the unknown fields are cleared.
          builder.clearUnknownFields();
          return builder.build();
    }
}
