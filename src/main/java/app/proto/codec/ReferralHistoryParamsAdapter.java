/*
 * Encodes and decodes ReferralHistoryFuncParams with Wire. Tag 1 carries the required
 * GetReferralHistoryResponse, tag 255 carries optional context bytes, and any other tag is kept as
 * an unknown field. decode fills a builder field by field, checks for the response after the
 * message ends and constructs the value directly. encodedSize and encode visit the same fields in
 * the same order, and redact rebuilds the message without its unknown fields.
 */
package app.proto.codec;

import axon.proto.ReferralHistoryFuncParams;
import axon.proto.GetReferralHistoryResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/** Wire adapter for {@link ReferralHistoryFuncParams}; tag 255 holds the optional context bytes. */
public final class ReferralHistoryParamsAdapter extends ProtoAdapter {
    @Override public Object decode(ProtoReader reader) throws IOException {
        ReferralHistoryParamsBuilder builder = new ReferralHistoryParamsBuilder();
        long token = reader.beginMessage();
        // nextTag returns -1 when this message's bytes are used up; a second tag 1 replaces the
        // response read first.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.response = GetReferralHistoryResponse.ADAPTER.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default: {
                    FieldEncoding fe = reader.peekFieldEncoding();
                    // An unknown field is kept with its wire encoding so that encode can write it
                    // back unchanged.
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // A message with no tag 1 fails here, so no ReferralHistoryFuncParams comes out of decode
        // without a response.
        if (builder.response == null) throw Internal.missingRequiredFields(builder.response, "response");
        return new ReferralHistoryFuncParams(builder.response, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override public int encodedSize(Object value) {
        ReferralHistoryFuncParams msg = (ReferralHistoryFuncParams) value;
        int size = 0;
        size += GetReferralHistoryResponse.ADAPTER.encodedSizeWithTag(1, msg.response);
        // With a 5-byte context, the field adds 2 key bytes + 1 length byte + 5 = 8 bytes; with no
        // context, it adds none.
        if (msg._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        size += msg.unknownFields().size();
        return size;
    }

    @Override public void encode(ProtoWriter writer, Object value) throws IOException {
        ReferralHistoryFuncParams msg = (ReferralHistoryFuncParams) value;
        GetReferralHistoryResponse.ADAPTER.encodeWithTag(writer, 1, msg.response);
        if (msg._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, msg._molten_ctx);
        // The unknown fields are written last, as the last term added in encodedSize.
        writer.writeBytes(msg.unknownFields());
    }

    public ReferralHistoryParamsAdapter(FieldEncoding fe, Class t) { super(fe, t); }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are dropped; the response and the context are rebuilt as they
          // were.
          ReferralHistoryParamsBuilder builder = ((ReferralHistoryFuncParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
