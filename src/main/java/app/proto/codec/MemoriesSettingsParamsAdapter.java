/*
 * Serializes SettingsParams to and from protobuf bytes. decode uses a SettingsParamsBuilder to
 * collect a MemoriesSettingsResponse from tag 1, context bytes from tag 255 and any other tags as
 * unknown fields. It builds the result only after endMessage and only when the response is
 * present. encode writes the response, then the context if set, then the unknown fields, and
 * encodedSize counts those same parts. redact returns a copy with no unknown fields.
 */
package app.proto.codec;

import axon.proto.SettingsParams;
import axon.proto.MemoriesSettingsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for SettingsParams. Tag 1 holds the required MemoriesSettingsResponse and
 * tag 255 the optional context bytes.
 */
public final class MemoriesSettingsParamsAdapter extends ProtoAdapter<SettingsParams> {
    @Override
    public final SettingsParams decode(ProtoReader protoReader) throws IOException {
        SettingsParamsBuilder result = new SettingsParamsBuilder();
        // The token must reach endMessage before the result is built.
        long begin = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(begin);
                // The required check happens only after all tags are read, so the response may
                // appear anywhere in the input. If it is missing, the exception names response.
                MemoriesSettingsResponse memoriesSettingsResponse = result.settingsResponse;
                if (memoriesSettingsResponse != null) {
                    return new SettingsParams(result.settingsResponse, result.moltenCtx, result.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(memoriesSettingsResponse, "response");
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Tags other than 1 and 255 are read with the raw adapter for their encoding
                    // and kept, so nothing is lost on re-encode.
                    result.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    result.moltenCtx = BYTES.decode(protoReader);
                }
            } else {
                // A second tag 1 replaces the earlier response rather than merging with it.
                result.settingsResponse = MemoriesSettingsResponse.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SettingsParams value) throws IOException {
        MemoriesSettingsResponse.ADAPTER.encodeWithTag(protoWriter, 1, value.response);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(SettingsParams value) {
        int i;
        int encodedSizeWithTag = MemoriesSettingsResponse.ADAPTER.encodedSizeWithTag(1, value.response);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            // Example: 5 context bytes add 8 bytes: a 2-byte key, since (255<<3)|2 = 2042 needs
            // two varint bytes, plus 1 length byte and 5 payload bytes.
            i = BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        return value.unknownFields().size() + encodedSizeWithTag + i;
    }

    public MemoriesSettingsParamsAdapter(FieldEncoding encoding, Class c) {
        super(encoding, c);
    }

    @Override
    public SettingsParams redact(SettingsParams value) {
          SettingsParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
