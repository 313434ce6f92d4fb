/*
 * Translates FuncParamsXfe116215a30fd63d between its object form and protobuf bytes: listener_id
 * as a string at tag 1, context bytes at tag 255 and any unknown fields after them. decode reads
 * all tags into a FuncParamsListenerBuilder2, then checks listener_id itself before building.
 * encode and encodedSize follow the same layout, and redact yields a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXfe116215a30fd63d;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ListenerIdParamsAdapter2 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncParamsListenerBuilder2 builder = new FuncParamsListenerBuilder2();
        // beginMessage and the later endMessage bracket this message; endMessage runs before the
        // result is built so the reader is positioned after it.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Tags other than 1 and 255 are read raw by their encoding and kept for
                        // re-encoding.
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    }
                } else {
                    // A second tag 1 overwrites the first, so the last listener id in the stream
                    // wins.
                    builder.listenerId = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                String str = builder.listenerId;
                // The check waits until the message ends, since tag 1 may come last; a missing
                // listener id throws an exception naming listener_id.
                if (str != null) {
                    return new FuncParamsXfe116215a30fd63d(builder.listenerId, builder.moltenCtx, builder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(str, "listener_id");
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncParamsXfe116215a30fd63d listenerIdParams = (FuncParamsXfe116215a30fd63d) obj;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, listenerIdParams.listener_id);
        ByteString byteString = listenerIdParams._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(listenerIdParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsXfe116215a30fd63d listenerIdParams = (FuncParamsXfe116215a30fd63d) obj;
        // Example: an 8-character ASCII listener id costs 10 bytes: 1 key byte, 1 length byte and
        // 8 data bytes.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, listenerIdParams.listener_id);
        ByteString byteString = listenerIdParams._molten_ctx;
        return listenerIdParams.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public ListenerIdParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncParamsListenerBuilder2 builder = ((FuncParamsXfe116215a30fd63d) value).newBuilder();
          // The listener id and context are kept; only unknown fields are removed.
          builder.clearUnknownFields();
          return builder.build();
    }
}
