/*
 * Converts PageParams between objects and protobuf bytes with the Wire runtime. decode collects
 * tags into a PageParamsBuilder, whose build rejects a message lacking info or max_ms_per_page, so
 * a decoded PageParams always has both. encode writes info and max_ms_per_page, then each of
 * encoded_path, config_id and _molten_ctx that is not null, then the unknown bytes, and
 * encodedSize mirrors that order with zero for each null field.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.PageParams;
import nortavan.proto.DorlaDorEncoderInputInfo;

/**
 * Adapter for PageParams. It has info at tag 1, int64 max_ms_per_page at 2, optional strings
 * at 3 and 4, and optional bytes at 255.
 */
public final class PageParamsAdapter extends ProtoAdapter {
    public PageParamsAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader protoReader) throws IOException {
        PageParamsBuilder builder = new PageParamsBuilder();
        long token = protoReader.beginMessage();
        int nextTag;
        // Each known tag overwrites its builder field, so if a tag repeats the last value wins;
        // the loop stops when nextTag returns -1.
        while ((nextTag = protoReader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    // The nested adapter handles its own begin and end of message, so this loop
                    // resumes at the next PageParams tag.
                    builder.info = DorlaDorEncoderInputInfo.ADAPTER.decode(protoReader);
                    break;
                case 2:
                    builder.maxMsPerPage = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 3:
                    builder.encodedPath = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    builder.configId = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 255:
                    builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                default:
                    // Unrecognized tags are stored with their wire encoding so encode can append
                    // them after the known fields.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
                    builder.addUnknownField(nextTag, fieldEncoding, value);
                    break;
            }
        }
        protoReader.endMessage(token);
        // build throws when info or max_ms_per_page is missing, after endMessage has already
        // closed this message.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object encodeParams) throws IOException {
        PageParams pageParams = (PageParams) encodeParams;
        DorlaDorEncoderInputInfo.ADAPTER.encodeWithTag(protoWriter, 1, pageParams.info);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, pageParams.max_ms_per_page);
        if (pageParams.encoded_path != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, pageParams.encoded_path);
        }
        if (pageParams.config_id != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, pageParams.config_id);
        }
        if (pageParams._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, pageParams._molten_ctx);
        }
        protoWriter.writeBytes(pageParams.unknownFields());
    }

    @Override
    public int encodedSize(Object encodeParams) {
        PageParams pageParams = (PageParams) encodeParams;
        // Each null optional adds 0; a 5-character encoded_path adds 1 key byte, 1 length byte and
        // 5 bytes, 7 in all, while _molten_ctx needs a 2-byte key because tag 255 is above 15.
        return DorlaDorEncoderInputInfo.ADAPTER.encodedSizeWithTag(1, pageParams.info) +
                ProtoAdapter.INT64.encodedSizeWithTag(2, pageParams.max_ms_per_page) +
                (pageParams.encoded_path != null ?
                        ProtoAdapter.STRING.encodedSizeWithTag(3, pageParams.encoded_path) : 0) +
                (pageParams.config_id != null ?
                        ProtoAdapter.STRING.encodedSizeWithTag(4, pageParams.config_id) : 0) +
                (pageParams._molten_ctx != null ?
                        ProtoAdapter.BYTES.encodedSizeWithTag(255, pageParams._molten_ctx) : 0) +
                pageParams.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // The copy keeps every known field, including info without redacting it further, and
          // drops only the unknown fields.
          PageParamsBuilder builder = ((PageParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
