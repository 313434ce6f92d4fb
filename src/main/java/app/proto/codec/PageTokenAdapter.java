/*
 * Reads and writes FuncParamsXf9758eb5892ef3bd in protobuf wire format. decode fills a
 * PageTokenParamsBuilder field by field and checks page_token only after the whole message is
 * read. encode and encodedSize walk the same tags in the same order, so the size they report
 * matches the bytes written. redact reuses the message's own builder to drop unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf9758eb5892ef3bd;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncParamsXf9758eb5892ef3bd}; page_token is required.
 */
public final class PageTokenAdapter extends ProtoAdapter<FuncParamsXf9758eb5892ef3bd> {

    public PageTokenAdapter(FieldEncoding fieldEncoding, Class<FuncParamsXf9758eb5892ef3bd> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncParamsXf9758eb5892ef3bd decode(ProtoReader reader) throws IOException {
        PageTokenParamsBuilder builder = new PageTokenParamsBuilder();
        // The token from beginMessage is handed back to endMessage after the loop, so nested reads
        // inside the loop do not disturb this message's bounds.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of the current message.
            if (tag == -1) break;
            switch (tag) {
                case 1: builder.pageToken = ProtoAdapter.STRING.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                // Unknown tags keep their raw value and encoding, so re-encoding writes them back
                // out unchanged.
                default:
                    FieldEncoding fe = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        String pageToken = builder.pageToken;
        // The check runs after the loop because page_token may appear anywhere among the tags.
        if (pageToken == null) {
            throw Internal.missingRequiredFields(pageToken, "page_token");
        }
        return new FuncParamsXf9758eb5892ef3bd(builder.pageToken, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsXf9758eb5892ef3bd value) throws IOException {
        // page_token is written with no null check; decode never yields a message with it null.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page_token);
        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsXf9758eb5892ef3bd value) {
        // Each tagged string costs key plus length prefix plus bytes, e.g. "abc" under tag 1 is
        // 1+1+3 = 5 bytes; tag 255 needs a two-byte key, so a 4-byte context adds 2+1+4 = 7.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.page_token);
        if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncParamsXf9758eb5892ef3bd redact(FuncParamsXf9758eb5892ef3bd value) {
          PageTokenParamsBuilder builder = value.newBuilder();
          // Only unknown fields are cleared; page_token and the context are kept.
          builder.clearUnknownFields();
          return builder.build();
    }
}
