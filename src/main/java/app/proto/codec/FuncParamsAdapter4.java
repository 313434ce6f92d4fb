/*
 * Serialises TagReloadCallbackParams with Wire: tag_id, reload and callback go under tags 1, 2 and
 * 3, and the optional _molten_ctx bytes go under tag 0xFF. decode fills a
 * TagReloadCallbackParamsBuilder, encode writes the fields in tag order followed by any unknown
 * fields, and redact returns a copy with unknown fields removed.
 */
package app.proto.codec;

import axon.proto.TagReloadCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for TagReloadCallbackParams. encodedSize must count exactly the bytes encode
 * writes, because Wire uses it as the length prefix when this message is nested.
 */
public final class FuncParamsAdapter4 extends ProtoAdapter<TagReloadCallbackParams> {
    public FuncParamsAdapter4(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public int encodedSize(TagReloadCallbackParams value) {
        // Worked size: tag_id "ab" is 1 key byte + 1 length byte + 2 bytes = 4, and a non-null
        // reload adds 2. Null fields add 0 because encodedSizeWithTag counts nothing for null.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag_id);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.reload);
        size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback);
        ByteString moltenCtx = value._molten_ctx;
        // Tag 0xFF has a two-byte key, so a 3-byte moltenCtx adds 2 + 1 + 3 = 6 bytes.
        size += moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx) : 0;
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, TagReloadCallbackParams value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag_id);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.reload);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
        ByteString moltenCtx = value._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        // Unknown fields are already encoded with their tags, so their raw bytes are appended as
        // they are. encodedSize counts them by byte length to match.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public TagReloadCallbackParams decode(ProtoReader reader) throws IOException {
        TagReloadCallbackParamsBuilder builder = new TagReloadCallbackParamsBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1 -> builder.tagId = ProtoAdapter.STRING.decode(reader);
                case 2 -> builder.reload = ProtoAdapter.BOOL.decode(reader);
                case 3 -> builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
                // Tag 0xFF is handled explicitly here so it reaches moltenCtx instead of the
                // unknown-field branch.
                case 0xFF -> builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                default -> {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public TagReloadCallbackParams redact(TagReloadCallbackParams value) {
          TagReloadCallbackParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
