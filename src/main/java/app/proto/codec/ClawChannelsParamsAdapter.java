/*
 * Wire adapter for FuncParamsClawToken. decode fills a ClawTokenParamsBuilder from field 1 (the
 * claw_token string), repeated field 2 (AnyClawProfileChannel entries) and field 255 (context
 * bytes). Every other tag is kept as an unknown field. After the loop, decode requires claw_token
 * before constructing the message. encode and encodedSize walk the same fields in the same order,
 * so the computed size matches the bytes written. redact rebuilds the message without its unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileChannel;
import axon.proto.FuncParamsClawToken;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ClawChannelsParamsAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ClawTokenParamsBuilder builder = new ClawTokenParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // An unknown tag is read with the raw adapter of its wire encoding, so its
                        // bytes can be re-emitted by encode.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.context = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    // Each tag-2 occurrence decodes one element and appends it, so entries
                    // accumulate in arrival order; for example, three tag-2 fields give a
                    // three-element list.
                    builder.tags.add((AnyClawProfileChannel) AnyClawProfileChannel.ADAPTER.decode(protoReader));
                }
            } else {
                builder.clawToken = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        String token = builder.clawToken;
        // claw_token is required and missingRequiredFields throws naming it when absent; the
        // channel list may be empty and the context may be null.
        if (token != null) {
            return new FuncParamsClawToken(builder.clawToken, builder.tags, builder.context, builder.buildUnknownFields());
        } else {
            throw Internal.missingRequiredFields(token, "claw_token");
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsClawToken clawChannelsParams = (FuncParamsClawToken) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, clawChannelsParams.claw_token);
        // asRepeated writes each list element as its own tag-2 field, so an empty list contributes
        // no bytes.
        AnyClawProfileChannel.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, clawChannelsParams.channels);
        ByteString moltenCtx = clawChannelsParams._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, moltenCtx);
        }
        protoWriter.writeBytes(clawChannelsParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsClawToken clawChannelsParams = (FuncParamsClawToken) obj;
        // Covers fields 1 and 2; these terms must stay in step with encode, since the total serves
        // as the length prefix when the message is nested.
        int listSize = AnyClawProfileChannel.ADAPTER.asRepeated().encodedSizeWithTag(2, clawChannelsParams.channels) + ProtoAdapter.STRING.encodedSizeWithTag(1, clawChannelsParams.claw_token);
        ByteString moltenCtx = clawChannelsParams._molten_ctx;
        return clawChannelsParams.unknownFields().size() + listSize + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0);
    }

    public ClawChannelsParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          ClawTokenParamsBuilder builder = ((FuncParamsClawToken) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
