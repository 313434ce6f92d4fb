/*
 * Decodes SourceTextParams by copying each recognized tag into SourceTextParamsBuilder and calling
 * its build() when the reader reports the end; any other tag is kept raw. encode and encodedSize
 * cover final_text, source_id and the guarded _molten_ctx in tag order, then append the unknown
 * bytes, and their totals must agree. redact passes the message through its builder with only
 * unknown fields removed.
 */
package app.proto.codec;

import axon.proto.SourceTextParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for SourceTextParams. Tag 1 is final_text, tag 2 source_id and tag 255 the
 * optional _molten_ctx bytes.
 */
public final class TextSourceParamsAdapter extends ProtoAdapter {

    public TextSourceParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        SourceTextParamsBuilder sourceTextParamsBuilder = new SourceTextParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 from nextTag marks the end of this message and is the loop's only exit.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            // Kept raw with its wire type so encode can emit it again via
                            // unknownFields().
                            sourceTextParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            // A later tag 255 overwrites an earlier one.
                            sourceTextParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                        }
                    } else {
                        sourceTextParamsBuilder.sourceId = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    sourceTextParamsBuilder.finalText = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // No presence check is made here before build().
                return sourceTextParamsBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        SourceTextParams funcParamsX472fcd480031dbb6 = (SourceTextParams) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // final_text and source_id are written without null checks; _molten_ctx alone is guarded.
        protoAdapter.encodeWithTag(protoWriter, 1, funcParamsX472fcd480031dbb6.final_text);
        protoAdapter.encodeWithTag(protoWriter, 2, funcParamsX472fcd480031dbb6.source_id);
        ByteString byteString = funcParamsX472fcd480031dbb6._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX472fcd480031dbb6.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        SourceTextParams funcParamsX472fcd480031dbb6 = (SourceTextParams) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // final_text = "ok" counts 1 key byte + 1 length byte + 2 data bytes = 4.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(2, funcParamsX472fcd480031dbb6.source_id) + protoAdapter.encodedSizeWithTag(1, funcParamsX472fcd480031dbb6.final_text);
        ByteString byteString = funcParamsX472fcd480031dbb6._molten_ctx;
        // When present, tag 255 adds 2 key bytes plus its length prefix and data.
        return funcParamsX472fcd480031dbb6.unknownFields().size() + ((byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + encodedSizeWithTag);
    }

    @Override
    public Object redact(Object value) {
          SourceTextParamsBuilder builder = ((SourceTextParams) value).newBuilder();
          // Only unknown fields are removed; the text fields and context are kept.
          builder.clearUnknownFields();
          return builder.build();
    }
}
