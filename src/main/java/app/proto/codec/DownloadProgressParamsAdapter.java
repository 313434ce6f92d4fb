/*
 * Serializes FuncParamsX370d1da57355d25f with the Wire runtime as two int64 varints,
 * downloaded_bytes at tag 1 and total_bytes at tag 2, plus optional context bytes at tag 255.
 * decode collects values into a FuncParamsDownloadBuilder and returns whatever its build produces.
 * encode writes the same fields in tag order, then any unknown fields, and encodedSize adds up
 * exactly those pieces under the same null check.
 */
package app.proto.codec;

import axon.proto.FuncParamsX370d1da57355d25f;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DownloadProgressParamsAdapter extends ProtoAdapter {

    public DownloadProgressParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        FuncParamsDownloadBuilder builder = new FuncParamsDownloadBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else {
                switch(tag) {
                    case 1:
                        // INT64 is a plain varint, so a negative count is sign-extended to 64 bits
                        // and takes ten bytes on the wire.
                        builder.downloadedBytes = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        builder.totalBytes = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 255:
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        break;
                    default:
                        // Unrecognised tags are decoded raw by their wire encoding and kept, so
                        // newer fields survive a round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(
                                tag,
                                fieldEncoding,
                                fieldEncoding.rawProtoAdapter().decode(reader)
                        );
                }
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object subject) throws IOException {
        final FuncParamsX370d1da57355d25f sub = (FuncParamsX370d1da57355d25f) subject;
        ProtoAdapter.INT64.encodeWithTag(
                writer,
                1,
                sub.downloaded_bytes
        );
        ProtoAdapter.INT64.encodeWithTag(
                writer,
                2,
                sub.total_bytes
        );
        // Field 255 is omitted entirely when no context bytes are set.
        if(sub._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    255,
                    sub._molten_ctx
            );
        }
        writer.writeBytes(sub.unknownFields());
    }

    @Override
    public int encodedSize(Object subject) {
        final FuncParamsX370d1da57355d25f sub = (FuncParamsX370d1da57355d25f) subject;
        int size = 0;
        // downloaded_bytes 300 costs key 8 plus a two-byte varint (300 > 127), 3 bytes.
        // total_bytes 0 costs key (2 << 3) = 16 plus one byte, 2 bytes.
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, sub.downloaded_bytes);
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, sub.total_bytes);
        if(sub._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, sub._molten_ctx);
        }
        size += sub.unknownFields().size();
        return size;
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared before the message is rebuilt; both counters and the
          // context bytes remain.
          FuncParamsDownloadBuilder builder = ((FuncParamsX370d1da57355d25f) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
