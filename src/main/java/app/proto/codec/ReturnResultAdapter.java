/*
 * Converts FuncResultOne to and from protobuf wire format, where tag 1 holds a
 * FuncReturnFeishuPoll value, tag 2 a shared error type and tag 255 raw context bytes. decode
 * collects fields into a FuncResultBuilderOne and constructs the message directly, enforcing
 * nothing, so a result with neither ret nor err is accepted. encode and encodedSize skip null
 * fields in the same way, which keeps the reported size equal to the written length.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultOne;
import axon.proto.FuncReturnFeishuPoll;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncResultOne}: optional return value (tag 1),
 * optional error (tag 2) and molten context (tag 255).
 */
public final class ReturnResultAdapter extends ProtoAdapter<FuncResultOne> {

    public ReturnResultAdapter(FieldEncoding fieldEncoding, Class<FuncResultOne> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncResultOne decode(ProtoReader reader) throws IOException {
        FuncResultBuilderOne builder = new FuncResultBuilderOne();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                // Nested messages are decoded by their own adapters; if a tag repeats, the later
                // value replaces the earlier one.
                case 1: builder.ret = FuncReturnFeishuPoll.ADAPTER.decode(reader); break;
                case 2: builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default:
                    FieldEncoding fe = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // Built through the constructor rather than builder.build(), with no required-field check.
        return new FuncResultOne(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, FuncResultOne value) throws IOException {
        // An absent field produces no bytes at all, so null stays distinct from an empty nested
        // message.
        if (value.ret != null) {
            FuncReturnFeishuPoll.ADAPTER.encodeWithTag(writer, 1, value.ret);
        }
        if (value.err != null) {
            FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, value.err);
        }
        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }
        // Unknown fields captured at decode are appended last, after the known tags.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncResultOne value) {
        // Starting from zero, each non-null field adds its tagged size, and unknown fields add
        // their raw byte count.
        int size = 0;
        if (value.ret != null) size += FuncReturnFeishuPoll.ADAPTER.encodedSizeWithTag(1, value.ret);
        if (value.err != null) size += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, value.err);
        if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncResultOne redact(FuncResultOne value) {
          FuncResultBuilderOne builder = value.newBuilder();
          // The nested ret and err messages are not passed through their own redact here; only
          // this message's unknown fields are dropped.
          builder.clearUnknownFields();
          return builder.build();
    }
}
