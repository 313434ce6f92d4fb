/*
 * Encodes and decodes ClawTokenParams with Wire. It has a required claw_token string at tag 1, an
 * optional molten_ctx byte string at tag 255, and keeps all other tags as unknown fields. decode
 * fills a ClawTokenParamsBuilder2 and builds the message only when claw_token was seen. encode
 * writes tag 1, then tag 255, then the unknown bytes, and encodedSize adds up the same pieces.
 * redact returns a copy without the unknown fields.
 */
package app.proto.codec;

import axon.proto.ClawTokenParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ClawTokenParamsAdapter extends ProtoAdapter<ClawTokenParams> {
    public ClawTokenParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final ClawTokenParams decode(ProtoReader protoReader) throws IOException {
        ClawTokenParamsBuilder2 clawTokenParamsBuilder2 = new ClawTokenParamsBuilder2();
        // The token from beginMessage must reach endMessage, which the loop does when nextTag
        // returns -1 at the end of this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        // Tags other than 1 and 255 are read with the raw adapter for their wire
                        // encoding and kept, so they survive a decode followed by an encode.
                        clawTokenParamsBuilder2.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        clawTokenParamsBuilder2.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    // If claw_token appears more than once, the later value overwrites the earlier
                    // one.
                    clawTokenParamsBuilder2.clawToken = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                String str = clawTokenParamsBuilder2.clawToken;
                // claw_token is required, and without it missingRequiredFields raises an error
                // naming "claw_token". A missing molten_ctx stays null.
                if (str != null) {
                    return new ClawTokenParams(clawTokenParamsBuilder2.clawToken, clawTokenParamsBuilder2.moltenCtx, clawTokenParamsBuilder2.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(str, "claw_token");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, ClawTokenParams funcParamsXdaff6f98376da688) throws IOException {
        ClawTokenParams funcParamsXdaff6f98376da6882 = funcParamsXdaff6f98376da688;
        // The string key for tag 1 is 1<<3|2 = 10, which is one byte. For example, "abc" takes 1
        // key byte plus 1 length byte plus 3 bytes, which is 5.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXdaff6f98376da6882.claw_token);
        ByteString byteString = funcParamsXdaff6f98376da6882._molten_ctx;
        // A null molten_ctx is left out entirely; a present one costs 2 key bytes, the length
        // varint, and the data.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsXdaff6f98376da6882.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(ClawTokenParams funcParamsXdaff6f98376da688) {
        int i;
        ClawTokenParams funcParamsXdaff6f98376da6882 = funcParamsXdaff6f98376da688;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXdaff6f98376da6882.claw_token);
        ByteString byteString = funcParamsXdaff6f98376da6882._molten_ctx;
        if (byteString != null) {
            i = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        // This must equal what encode writes, because an enclosing message writes this number as
        // the length prefix.
        return funcParamsXdaff6f98376da6882.unknownFields().size() + i + encodedSizeWithTag;
    }

    @Override
    public ClawTokenParams redact(ClawTokenParams value) {
          // claw_token and molten_ctx are carried over, and only the unknown fields are dropped.
          ClawTokenParamsBuilder2 builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
