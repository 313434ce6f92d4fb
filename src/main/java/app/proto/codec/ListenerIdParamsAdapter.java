/*
 * Moves FuncParamsListener between objects and Wire protobuf bytes. decode collects tag values on
 * a FuncParamsListenerBuilder and returns a message only after the required listener id was seen.
 * encode writes the id, then context bytes if set, then unknown fields. encodedSize adds up the
 * same three parts, so changes to one method need the same change in the other.
 */
package app.proto.codec;

import axon.proto.FuncParamsListener;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for FuncParamsListener. Field 1 is the required int64 listener_id and field 255
 * holds optional context bytes.
 */
public final class ListenerIdParamsAdapter extends ProtoAdapter {

    public ListenerIdParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        FuncParamsListenerBuilder builder = new FuncParamsListenerBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                // With no tag 1 in the input, decode throws and names listener_id; the context
                // bytes alone are not enough.
                if (builder.listenerId != null) {
                    return new FuncParamsListener(
                            builder.listenerId,
                            builder.moltenCtx,
                            builder.buildUnknownFields()
                    );
                } else {
                    throw Internal.missingRequiredFields(
                            builder.listenerId,
                            "listener_id"
                    );
                }
            } else {
                switch(tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier id, so the last one on the wire
                        // wins.
                        builder.listenerId = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 255:
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        break;
                    default:
                        // Any other tag is decoded raw under its wire encoding and kept on the
                        // builder.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(
                                tag,
                                fieldEncoding,
                                fieldEncoding.rawProtoAdapter().decode(reader)
                        );
                }
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object subject) throws IOException {
        final FuncParamsListener sub = (FuncParamsListener) subject;
        ProtoAdapter.INT64.encodeWithTag(
                writer,
                1,
                sub.listener_id
        );
        // Tag 255 is left out when there are no context bytes.
        if(sub._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    255,
                    sub._molten_ctx
            );
        }
        // Unknown fields go last, after every known field.
        writer.writeBytes(sub.unknownFields());
    }

    @Override
    public int encodedSize(Object subject) {
        final FuncParamsListener sub = (FuncParamsListener) subject;
        int size = 0;
        // listener_id 5 costs key 8 plus one byte, 2 bytes, while 200 needs a two-byte varint, 3
        // bytes. A negative id is sign-extended and takes ten value bytes.
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, sub.listener_id);
        if(sub._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, sub._molten_ctx);
        }
        size += sub.unknownFields().size();
        return size;
    }

    @Override
    public Object redact(Object value) {
          // The listener id and context bytes are kept; only unknown fields are removed.
          FuncParamsListenerBuilder builder = ((FuncParamsListener) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
