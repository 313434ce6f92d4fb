/*
 * Converts FuncParamsX27f3ab142b110a45 messages to and from protobuf wire bytes through the Wire
 * runtime: tag 1 carries content as a string, tag 2 a nested MoltenFfiInstanceMsg callback and tag
 * 255 optional _molten_ctx bytes. decode fills a ContentCallbackParamsBuilder one tag at a time
 * and builds the message once the reader reports the end. encode and encodedSize cover the same
 * three tags and then the kept unknown-field bytes, so the two must stay in step. redact copies
 * the message through its builder with unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.FuncParamsX27f3ab142b110a45;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ContentCallbackParamsAdapter extends ProtoAdapter {

    public ContentCallbackParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        ContentCallbackParamsBuilder contentCallbackParamsBuilder = new ContentCallbackParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once the bytes of this message are used up, which is the only way
            // out of the loop.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            // Any other tag is read with the raw adapter for its wire type and
                            // kept on the builder, so encode can write it back through
                            // unknownFields().
                            contentCallbackParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            // A repeated tag 255 overwrites the earlier value, so the last one
                            // read wins; tags 1 and 2 behave the same way.
                            contentCallbackParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                        }
                    } else {
                        contentCallbackParamsBuilder.callback = (MoltenFfiInstanceMsg) MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                    }
                } else {
                    contentCallbackParamsBuilder.content = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return contentCallbackParamsBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX27f3ab142b110a45 funcParamsX27f3ab142b110a45 = (FuncParamsX27f3ab142b110a45) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsX27f3ab142b110a45.content);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsX27f3ab142b110a45.callback);
        ByteString byteString = funcParamsX27f3ab142b110a45._molten_ctx;
        if (byteString != null) {
            // The key for tag 255 is 255 << 3 | 2 = 2042, a two-byte varint, so a 10-byte context
            // costs 2 key bytes + 1 length byte + 10 data bytes = 13 bytes.
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX27f3ab142b110a45.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsX27f3ab142b110a45 funcParamsX27f3ab142b110a45 = (FuncParamsX27f3ab142b110a45) obj;
        // Has to match the bytes encode writes, term for term; only the order of the sum differs.
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsX27f3ab142b110a45.callback) + ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsX27f3ab142b110a45.content);
        ByteString byteString = funcParamsX27f3ab142b110a45._molten_ctx;
        return funcParamsX27f3ab142b110a45.unknownFields().size() + ((byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + encodedSizeWithTag);
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are removed; content, callback and _molten_ctx pass through.
          ContentCallbackParamsBuilder builder = ((FuncParamsX27f3ab142b110a45) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
