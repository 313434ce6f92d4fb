/*
 * Converts FuncParamsX2abe694937673f14 messages to and from protobuf bytes: a required RecentState
 * at tag 1, held as documents, and optional bytes at tag 255. decode collects them in a
 * RecentDocumentsParamsBuilder, keeps unknown tags, and throws if documents is missing. encode and
 * encodedSize emit and measure the same fields in order, and redact drops the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2abe694937673f14;
import axon.proto.RecentState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** ProtoAdapter for FuncParamsX2abe694937673f14 */
public final class RecentDocumentsParamsAdapter extends ProtoAdapter<FuncParamsX2abe694937673f14> {
    public RecentDocumentsParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX2abe694937673f14> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncParamsX2abe694937673f14 decode(ProtoReader reader) throws IOException {
        RecentDocumentsParamsBuilder builder = new RecentDocumentsParamsBuilder();
        // The token from beginMessage marks where this message ends, and it must be handed back to
        // endMessage after the loop.
        long token = reader.beginMessage();

        for (;;) {
            int tag = reader.nextTag();

            if (tag == -1) break;

            switch (tag) {
                case 1: builder.documents = RecentState.ADAPTER.decode(reader); break;

                case 255:
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    break;

                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    // Unknown fields are kept in arrival order and written back together after the
                    // known fields, so their original position relative to tags 1 and 255 is not
                    // preserved.
                    builder.addUnknownField(tag, encoding, value);
            }
        }

        reader.endMessage(token);

        // Without tag 1, decode throws rather than returning a value that lacks its documents.
        if (builder.documents == null) {
            throw Internal.missingRequiredFields(builder.documents, "documents");
        }

        return new FuncParamsX2abe694937673f14(builder.documents, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsX2abe694937673f14 value) throws IOException {
        RecentState.ADAPTER.encodeWithTag(writer, 1, value.documents);

        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }

        // The unknown bytes go last, after tag 255 if it is present.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX2abe694937673f14 value) {
        int size = RecentState.ADAPTER.encodedSizeWithTag(1, value.documents);
        if (value._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        }
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncParamsX2abe694937673f14 redact(FuncParamsX2abe694937673f14 value) {
          RecentDocumentsParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
