/*
 * Converts FuncParamsClientInfo to and from protobuf bytes with Wire. Tags 1 to 5 are the strings
 * platform, user id, tenant id, bot name and avatar token, and tag 255 is context bytes. Every
 * other tag is kept as an unknown field. All fields are optional: encode and encodedSize skip any
 * null field, and decode builds the message without a required-field check.
 */
package app.proto.codec;

import axon.proto.FuncParamsClientInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ClientInfoAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        // TextParamsBuilder only holds the decoded values here; decode reads its fields directly
        // rather than calling build().
        TextParamsBuilder builder = new TextParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // The nested checks dispatch on the tag, and a tag repeated in the input overwrites
            // the earlier value.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                if (nextTag != 255) {
                                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                    // Unrecognized tags are decoded raw by their peeked wire type
                                    // and kept, so a later encode writes them back.
                                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                                } else {
                                    builder.context = ProtoAdapter.BYTES.decode(protoReader);
                                }
                            } else {
                                builder.avatarToken = ProtoAdapter.STRING.decode(protoReader);
                            }
                        } else {
                            builder.botName = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        builder.tenantId = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    builder.userId = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                builder.platform = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        // Constructor arguments follow the tag numbers, with context and unknown fields last. An
        // input with no known tags yields a message whose fields are all null.
        return new FuncParamsClientInfo(builder.platform, builder.userId, builder.tenantId, builder.botName, builder.avatarToken, builder.context, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsClientInfo message = (FuncParamsClientInfo) obj;
        String platform = message.platform;
        // Null fields are left out of the output entirely, so decoding the result gives null again
        // rather than an empty string.
        if (platform != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, platform);
        }
        String userId = message.user_id;
        if (userId != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, userId);
        }
        String tenantId = message.tenant_id;
        if (tenantId != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, tenantId);
        }
        String botName = message.bot_name;
        if (botName != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, botName);
        }
        String avatarToken = message.avatar_token;
        if (avatarToken != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, avatarToken);
        }
        ByteString context = message._molten_ctx;
        if (context != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, context);
        }
        // Unknown fields are appended after all known fields, as raw bytes.
        protoWriter.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsClientInfo message = (FuncParamsClientInfo) obj;
        String platform = message.platform;
        // Each branch must mirror encode. For example, platform "abc" adds 5 bytes: 1 key byte for
        // tag 1, 1 length byte and 3 characters.
        int encodedSizeWithTag = platform != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, platform) : 0;
        String userId = message.user_id;
        if (userId != null) {
            encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(2, userId);
        }
        String tenantId = message.tenant_id;
        if (tenantId != null) {
            encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(3, tenantId);
        }
        String botName = message.bot_name;
        if (botName != null) {
            encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(4, botName);
        }
        String avatarToken = message.avatar_token;
        if (avatarToken != null) {
            encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(5, avatarToken);
        }
        ByteString context = message._molten_ctx;
        if (context != null) {
            encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        }
        // The unknown-field byte length is added as is, matching the raw writeBytes call in
        // encode.
        return message.unknownFields().size() + encodedSizeWithTag;
    }

    public ClientInfoAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          TextParamsBuilder builder = ((FuncParamsClientInfo) value).newBuilder();
          // Only unknown fields are cleared; the five strings and the context carry over into the
          // rebuilt message.
          builder.clearUnknownFields();
          return builder.build();
    }
}
