/*
 * Converts an event's function-parameter message to and from the wire format: an EventChannel enum
 * at tag 1, the strings event_name and params_json at tags 2 and 3, and optional context bytes at
 * tag 255. decode fills a FuncParamsEventBuilder and finishes through its build method. encode and
 * encodedSize emit the same tags in ascending order, followed by the retained unknown bytes. An
 * enum number not listed in EventChannel is kept as an unknown varint instead of failing the read,
 * and redact drops only unknown fields.
 */
package app.proto.codec;

import axon.proto.EventChannel;
import axon.proto.FuncParamsX0c5756934764af39;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsEventAdapter extends ProtoAdapter {
    public FuncParamsEventAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX0c5756934764af39 funcParamsX0c5756934764af39 = (FuncParamsX0c5756934764af39) obj;
        EventChannel.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsX0c5756934764af39.channel);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 2, funcParamsX0c5756934764af39.event_name);
        protoAdapter.encodeWithTag(protoWriter, 3, funcParamsX0c5756934764af39.params_json);
        // Tag 255 needs a two-byte key, because (255 << 3) | 2 is 2042, which is above the
        // one-byte varint limit of 127.
        ByteString byteString = funcParamsX0c5756934764af39._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX0c5756934764af39.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsEventBuilder funcParamsEventBuilder = new FuncParamsEventBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // The nested negative checks send tags 1, 2, 3 and 255 to their fields from the
                // innermost else outward. Every other tag becomes an unknown field.
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 255) {
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                funcParamsEventBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                funcParamsEventBuilder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                            }
                        } else {
                            funcParamsEventBuilder.paramsJson = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        funcParamsEventBuilder.eventName = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    // An enum number missing from EventChannel throws here. The catch stores that
                    // raw number as a varint unknown field under the same tag, so re-encoding
                    // writes it back while the channel field stays unset.
                    try {
                        funcParamsEventBuilder.channel = EventChannel.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        funcParamsEventBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            } else {
                protoReader.endMessage(beginMessage);
                // No required-field check is made in this method, and the result comes from the
                // builder's build method.
                return funcParamsEventBuilder.build();
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX0c5756934764af39 funcParamsX0c5756934764af39 = (FuncParamsX0c5756934764af39) obj;
        // This mirrors encode field for field. For example, a 10-byte context adds 2 key bytes, 1
        // length byte and 10 data bytes, 13 in all.
        return EventChannel.ADAPTER.encodedSizeWithTag(1, funcParamsX0c5756934764af39.channel) + ProtoAdapter.STRING.encodedSizeWithTag(2, funcParamsX0c5756934764af39.event_name) + ProtoAdapter.STRING.encodedSizeWithTag(3, funcParamsX0c5756934764af39.params_json) + (funcParamsX0c5756934764af39._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsX0c5756934764af39._molten_ctx) : 0) + funcParamsX0c5756934764af39.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncParamsEventBuilder builder = ((FuncParamsX0c5756934764af39) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
