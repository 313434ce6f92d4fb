/*
 * Serialises DriveTokenParams. decode gathers drive_token, context and unknown fields into a
 * builder and refuses a message with no drive_token. encode emits the token, the optional context
 * and the retained unknown bytes in that order, and encodedSize adds up exactly those parts.
 * redact rebuilds the message through newBuilder() with the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.DriveTokenParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for DriveTokenParams. Field 1 is a required drive_token string and field
 * 255 holds optional context bytes. Other tags are carried through as unknown fields.
 */
public final class DriveTokenParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        DriveTokenBuilder builder = new DriveTokenBuilder();
        long messageToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 0xFF) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Tags other than 1 and 255 are read with the raw adapter for their wire
                        // type, so varints, fixed-width values and length-delimited payloads are
                        // all stored byte for byte.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.context = ProtoAdapter.BYTES.decode(reader);
                    }
                } else {
                    builder.driveToken = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                break;
            }
        }
        // endMessage pairs with the beginMessage call above. It must run after the loop has
        // consumed every field.
        reader.endMessage(messageToken);
        String driveToken = builder.driveToken;
        if (driveToken != null) {
            return new DriveTokenParams(builder.driveToken, builder.context, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(driveToken, "drive_token");
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        DriveTokenParams params = (DriveTokenParams)value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, params.drive_token);
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        // Unknown fields go out last as raw bytes that already carry their own keys, so no tag is
        // added here.
        writer.writeBytes(params.unknownFields());
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        DriveTokenParams params = (DriveTokenParams)value;
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.drive_token) + 0;
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            // With a 3-byte context this adds 6: two key bytes for tag 255, one length byte and
            // three data bytes.
            size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
        }
        return params.unknownFields().size() + size;
    }

    public DriveTokenParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object redact(Object value) {
          DriveTokenBuilder builder = ((DriveTokenParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
