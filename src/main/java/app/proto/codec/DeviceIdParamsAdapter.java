/*
 * Reads and writes FuncParamsDeviceId in protobuf form. decode fills a builder and enforces
 * device_id, while encode and encodedSize visit the same fields in the same order: device_id, then
 * the context when it is non-null, then the stored unknown bytes. The two must stay in step
 * because a length-delimited parent uses encodedSize as this message's length prefix.
 */
package app.proto.codec;

import axon.proto.FuncParamsDeviceId;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsDeviceId. Field 1 is a required device_id string and field
 * 255 holds optional context bytes. Other tags pass through as unknown fields.
 */
public final class DeviceIdParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        DeviceBuilder builder = new DeviceBuilder();
        long messageToken = reader.beginMessage();
        while (true) {
            // Fields can arrive in any order. The loop dispatches on each tag until nextTag
            // returns -1 at the end of the message.
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 0xFF) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        // Tag 255 as a length-delimited field has key (255<<3)|2 = 2042, which
                        // needs a two-byte varint. The value is kept as raw bytes.
                        builder.context = ProtoAdapter.BYTES.decode(reader);
                    }
                } else {
                    builder.deviceId = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                break;
            }
        }
        reader.endMessage(messageToken);
        String deviceId = builder.deviceId;
        if (deviceId != null) {
            return new FuncParamsDeviceId(builder.deviceId, builder.context, builder.buildUnknownFields());
        }
        // Reached only if device_id stayed null. An empty string sent as tag 1 still passes this
        // check.
        throw Internal.missingRequiredFields(deviceId, "device_id");
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsDeviceId params = (FuncParamsDeviceId)value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, params.device_id);
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        FuncParamsDeviceId params = (FuncParamsDeviceId)value;
        // Worked size: device_id "abc" costs one key byte, one length byte and three UTF-8 bytes,
        // so 5 bytes in all.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.device_id) + 0;
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
        }
        return params.unknownFields().size() + size;
    }

    public DeviceIdParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object redact(Object value) {
          DeviceBuilder builder = ((FuncParamsDeviceId) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
