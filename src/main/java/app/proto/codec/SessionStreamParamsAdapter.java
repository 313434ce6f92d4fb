/*
 * Reads and writes FuncParamsXacc29bba518f08f7 in protobuf form, with the fields session_id (1),
 * format (2), send_interval_ms (3), a nested callback (4) and context bytes (255). decode sends
 * each tag to its own builder field, keeps unrecognised tags as unknown fields and returns
 * builder.build(), so any required-field check happens there. encode and encodedSize list the same
 * five fields plus the unknown bytes in the same order, which keeps the size equal to the bytes
 * written.
 */
package app.proto.codec;

import axon.proto.FuncParamsXacc29bba518f08f7;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * The encoding and target type come from the caller through the (FieldEncoding, Class)
 * constructor.
 */
public final class SessionStreamParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SessionStartBuilder builder = new SessionStartBuilder();
        long messageToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                if (tag != 0xFF) {
                                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                    // Unknown tags, including any from 5 to 254, are stored with
                                    // their wire type and raw value.
                                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                } else {
                                    builder.context = ProtoAdapter.BYTES.decode(reader);
                                }
                            } else {
                                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
                            }
                        } else {
                            // send_interval_ms is read as a plain int64 varint, not zigzag, so a
                            // negative value takes ten bytes on the wire.
                            builder.sendIntervalMs = ProtoAdapter.INT64.decode(reader);
                        }
                    } else {
                        builder.format = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    builder.sessionId = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                break;
            }
        }
        reader.endMessage(messageToken);
        return builder.build();
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsXacc29bba518f08f7 params = (FuncParamsXacc29bba518f08f7)value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, params.session_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, params.format);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, params.send_interval_ms);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 4, params.callback);
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        FuncParamsXacc29bba518f08f7 params = (FuncParamsXacc29bba518f08f7)value;
        int sessionIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, params.session_id) + 0;
        int formatSize = ProtoAdapter.STRING.encodedSizeWithTag(2, params.format);
        // For send_interval_ms = 1000, the key takes one byte (24) and 1000 needs a two-byte
        // varint, so intervalSize is 3.
        int intervalSize = ProtoAdapter.INT64.encodedSizeWithTag(3, params.send_interval_ms);
        int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(4, params.callback);
        int size = sessionIdSize + formatSize + intervalSize + callbackSize;
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
        }
        return params.unknownFields().size() + size;
    }

    public SessionStreamParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object redact(Object value) {
          SessionStartBuilder builder = ((FuncParamsXacc29bba518f08f7) value).newBuilder();
          // Redaction removes only the unknown fields. session_id, format, the interval, callback
          // and context keep whatever newBuilder() put in the builder.
          builder.clearUnknownFields();
          return builder.build();
    }
}
