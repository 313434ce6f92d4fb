/*
 * Converts LocationParams to and from protobuf wire bytes through Wire. decode fills a
 * LocationParamsBuilder tag by tag and checks the required location only once the message ends.
 * encode and encodedSize walk the same tags with the same null check, so the reported size matches
 * the bytes written. Unknown tags are kept on the message and written back as they came, so they
 * survive a decode and re-encode.
 */
package app.proto.codec;

import axon.proto.LocationParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for {@link LocationParams}: a required location string (tag 1)
 * and an optional molten context blob (tag 255).
 */
public final class LocationParamsAdapter extends ProtoAdapter {
    public LocationParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LocationParamsBuilder builder = new LocationParamsBuilder();
        long token = reader.beginMessage();
        while(true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 once the message is exhausted, and only then is location checked,
            // so tag 1 may appear anywhere in the stream. A repeated tag 1 keeps the last value.
            if (nextTag == -1) {
                reader.endMessage(token);
                String locationVal = builder.location;
                if (locationVal == null) throw Internal.missingRequiredFields(locationVal, "location");
                return new LocationParams(builder.location, builder.moltenCtx, builder.buildUnknownFields());
            }
            else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    // Any other tag is read with the raw adapter for its wire type and stored as
                    // an unknown field instead of being dropped.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                builder.location = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LocationParams msg = (LocationParams)obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, msg.location);
        if (msg._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, msg._molten_ctx);
        }
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        LocationParams msg = (LocationParams)obj;
        // Example: location "ab" costs a one-byte key, a one-byte length and two data bytes, 4 in
        // all. A 3-byte molten context under tag 255 adds a two-byte key, because 255 shifted left
        // by 3 exceeds 127, plus one length byte and 3 data bytes.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, msg.location);
        if (msg._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        }
        return size + msg.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Redaction strips only unknown fields. Rebuilding goes through the builder, so its
          // required-field check runs again.
          LocationParamsBuilder builder = ((LocationParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
