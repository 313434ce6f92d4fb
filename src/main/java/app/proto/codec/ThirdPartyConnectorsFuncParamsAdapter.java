/*
 * Converts ThirdPartyConnectorsFuncParams to and from protobuf wire format. decode collects the
 * repeated ThirdPartyConnectorKey values, the callback and _molten_ctx into a
 * CallbackListParamsBuilder, and builds the message only if a callback was seen. encode and
 * encodedSize handle the connector list, the callback, the optional _molten_ctx and then the saved
 * unknown fields, in that order, so both methods must change together. redact keeps everything
 * except the unknown fields.
 */
package app.proto.codec;

import axon.proto.ThirdPartyConnectorsFuncParams;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ThirdPartyConnectorKey;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for ThirdPartyConnectorsFuncParams. A repeated ThirdPartyConnectorKey is on tag 1,
 * callback on tag 2 and _molten_ctx on tag 255.
 */
public final class ThirdPartyConnectorsFuncParamsAdapter extends ProtoAdapter {
    public ThirdPartyConnectorsFuncParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        CallbackListParamsBuilder builder = new CallbackListParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 ends the message. Tags other than 1, 2 and 255 are stored as unknown
            // fields with their own encoding.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                        }
                    } else {
                        builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                    }
                } else {
                    // Connector values on tag 1 are decoded one at a time and appended in arrival
                    // order.
                    try {
                        builder.items.add((ThirdPartyConnectorKey) ThirdPartyConnectorKey.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            } else {
                protoReader.endMessage(beginMessage);
                // callback is required. The check comes after endMessage, so the whole message is
                // consumed first.
                if (builder.callback != null) {
                    return new ThirdPartyConnectorsFuncParams(builder.items, builder.callback, builder.moltenCtx, builder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(builder.callback, "callback");
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ThirdPartyConnectorsFuncParams funcParamsX79be69bb1da9edd2 = (ThirdPartyConnectorsFuncParams) obj;
        ThirdPartyConnectorKey.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, funcParamsX79be69bb1da9edd2.connectors);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsX79be69bb1da9edd2.callback);
        ByteString byteString = funcParamsX79be69bb1da9edd2._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX79be69bb1da9edd2.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ThirdPartyConnectorsFuncParams funcParamsX79be69bb1da9edd2 = (ThirdPartyConnectorsFuncParams) obj;
        // Example: asRepeated writes each value with its own key, so two connectors whose numbers
        // fit in one varint byte cost 2×(1+1)=4 bytes. A callback of 10 bytes adds 12, giving 16
        // before _molten_ctx and the unknown fields.
        int encodedSizeWithTag = ThirdPartyConnectorKey.ADAPTER.asRepeated().encodedSizeWithTag(1, funcParamsX79be69bb1da9edd2.connectors) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsX79be69bb1da9edd2.callback);
        ByteString byteString = funcParamsX79be69bb1da9edd2._molten_ctx;
        return funcParamsX79be69bb1da9edd2.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override
    public Object redact(Object value) {
          // Clearing the unknown fields also drops any connector numbers that were kept because
          // they had no matching constant.
          CallbackListParamsBuilder builder = ((ThirdPartyConnectorsFuncParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
