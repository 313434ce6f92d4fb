/*
 * Wire adapter for FileDownloadParams. Field 1 holds a FileDownloadRequest message, field 2 a
 * MoltenFfiInstanceMsg callback and field 255 raw context bytes. decode collects these into a
 * FileDownloadParamsBuilder and returns its build(), so any presence checks come from that builder
 * rather than from this loop. encode writes the fields in tag order 1, 2, 255 and then the unknown
 * fields. encodedSize sums the same parts, and redact copies the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.FileDownloadRequest;
import axon.proto.FileDownloadParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FileDownloadParamsAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FileDownloadParamsBuilder builder = new FileDownloadParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Tags other than 1, 2 and 255 are preserved as unknown fields using the
                        // raw adapter for their wire encoding.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.context = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                }
            } else {
                // Each nested message is decoded by its own adapter, which reads the
                // length-delimited body; a repeated tag replaces the earlier value.
                builder.request = FileDownloadRequest.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FileDownloadParams x9387c2c45bbae44c = (FileDownloadParams) obj;
        // Write order here must match the terms summed in encodedSize.
        FileDownloadRequest.ADAPTER.encodeWithTag(protoWriter, 1, x9387c2c45bbae44c.request);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, x9387c2c45bbae44c.callback);
        ByteString moltenCtx = x9387c2c45bbae44c._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, moltenCtx);
        }
        protoWriter.writeBytes(x9387c2c45bbae44c.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FileDownloadParams x9387c2c45bbae44c = (FileDownloadParams) obj;
        // Sizes for fields 1 and 2 including their tags; the context and unknown-field bytes are
        // added below.
        int encodedSizeWithTag = FileDownloadRequest.ADAPTER.encodedSizeWithTag(1, x9387c2c45bbae44c.request) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, x9387c2c45bbae44c.callback);
        ByteString moltenCtx = x9387c2c45bbae44c._molten_ctx;
        return x9387c2c45bbae44c.unknownFields().size() + encodedSizeWithTag + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0);
    }

    public FileDownloadParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          FileDownloadParamsBuilder builder = ((FileDownloadParams) value).newBuilder();
          // Only unknown fields are cleared; request, callback and context are carried into the
          // copy as they are.
          builder.clearUnknownFields();
          return builder.build();
    }
}
