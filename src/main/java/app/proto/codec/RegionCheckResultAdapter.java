/*
 * Serializes RegionCheckResult through Wire and parses it back. decode collects tags 1 to 3 into a
 * RegionCheckResultBuilder and, when the message ends, requires the boolean under tag 1 before
 * constructing the result; tags 2 and 3 hold optional strings. encode and encodedSize follow the
 * same tag order and null checks, so the computed size equals the bytes written. Unknown tags are
 * kept and appended after the known fields.
 */
package app.proto.codec;

import axon.proto.RegionCheckResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for {@link RegionCheckResult}: a required availability flag and
 * optional redirect location and error strings.
 */
public final class RegionCheckResultAdapter extends ProtoAdapter {
    public RegionCheckResultAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        RegionCheckResultBuilder builder = new RegionCheckResultBuilder();
        long token = reader.beginMessage();
        while(true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            // Tags other than 1 to 3 are read with the raw adapter for their wire
                            // type and kept as unknown fields.
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.regionCode = ProtoAdapter.STRING.decode(reader);
                        }
                    } else {
                        builder.message = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    builder.available = ProtoAdapter.BOOL.decode(reader);
                }
            } else {
                // This is the end of the message. The required flag is validated only here, so tag
                // order on the wire does not matter.
                reader.endMessage(token);
                Boolean availableVal = builder.available;
                if (availableVal == null) throw Internal.missingRequiredFields(availableVal, "available");
                // The result is constructed directly rather than through build, after the same
                // required-field check is done by hand just above.
                return new RegionCheckResult(builder.available, builder.message, builder.regionCode, builder.buildUnknownFields());
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        RegionCheckResult result = (RegionCheckResult)value;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, result.available);
        // Optional strings are written only when non-null, so an absent value takes no bytes on
        // the wire.
        if (result.redirect_location != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, result.redirect_location);
        }
        if (result.error != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, result.error);
        }
        protoWriter.writeBytes(result.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        RegionCheckResult result = (RegionCheckResult)value;
        // Example: available set to true with no strings and no unknown fields gives 2 bytes, one
        // for the tag-1 key and one for the value. Adding a 5-byte ASCII error under tag 3 adds 1
        // key byte, 1 length byte and 5 data bytes, for 9 in total.
        int encodedSize = ProtoAdapter.BOOL.encodedSizeWithTag(1, result.available);
        if (result.redirect_location != null) {
            encodedSize += ProtoAdapter.STRING.encodedSizeWithTag(2, result.redirect_location);
        }
        if (result.error != null) {
            encodedSize += ProtoAdapter.STRING.encodedSizeWithTag(3, result.error);
        }
        return result.unknownFields().size() + encodedSize;
    }

    @Override
    public Object redact(Object value) {
          // Redacting drops only unknown fields, and the rebuilt result still has to pass the
          // builder's required-field check.
          RegionCheckResultBuilder builder = ((RegionCheckResult) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
