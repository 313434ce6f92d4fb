/*
 * Encodes and decodes TemplateAttachmentFileInfo with Wire: an int64 under tag 1 followed by three
 * strings under tags 2, 3 and 4. decode stores each known tag into a
 * TemplateAttachmentFileInfoBuilder and defers validation to its build. encode writes all four
 * tags in ascending order with no null checks of its own, and encodedSize sums exactly the same
 * terms. Tags it does not know are collected as unknown fields and re-emitted after the known
 * ones.
 */
package app.proto.codec;

import axon.proto.TemplateAttachmentFileInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplateAttachmentFileInfoAdapter extends ProtoAdapter {
    public TemplateAttachmentFileInfoAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        TemplateAttachmentFileInfoBuilder builder = new TemplateAttachmentFileInfoBuilder();
        long token = reader.beginMessage();
        while(true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                                // Any tag outside 1 to 4 is read with the raw adapter for its wire
                                // type and kept as an unknown field.
                                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            } else {
                                builder.fileName = ProtoAdapter.STRING.decode(reader);
                            }
                        } else {
                            builder.fileToken = ProtoAdapter.STRING.decode(reader);
                        }
                    } else {
                        builder.kind = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    // The int64 under tag 1 lands in size; if the tag appears twice, the later
                    // value wins.
                    builder.size = ProtoAdapter.INT64.decode(reader);
                }
            } else {
                reader.endMessage(token);
                // Construction goes through build, so any required-field rules of the builder
                // apply at this point rather than during the loop.
                return builder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        TemplateAttachmentFileInfo info = (TemplateAttachmentFileInfo)value;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, info.size);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, info.kind);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, info.file_token);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, info.name);
        protoWriter.writeBytes(info.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        TemplateAttachmentFileInfo info = (TemplateAttachmentFileInfo)value;
        // Example: size 1024 (a 2-byte varint) with kind "pdf", token "t1" and name "a.pdf" costs
        // 3 + 5 + 4 + 7 = 19 bytes, each string paying one key byte and one length byte.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, info.size)
               + ProtoAdapter.STRING.encodedSizeWithTag(2, info.kind)
               + ProtoAdapter.STRING.encodedSizeWithTag(3, info.file_token)
               + ProtoAdapter.STRING.encodedSizeWithTag(4, info.name)
               + info.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Redaction only removes unknown fields and rebuilds through the builder.
          TemplateAttachmentFileInfoBuilder builder = ((TemplateAttachmentFileInfo) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
