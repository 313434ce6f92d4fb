/*
 * Converts FuncParamsXf30a21a34ec6d82f messages to and from protobuf bytes with Wire. Tag 1
 * carries the observer id string, tag 2 the callback message and tag 255 optional context bytes,
 * and other tags are kept as unknown fields. Unlike the other adapters here, decode hands the
 * finished builder to its build method rather than constructing the message directly. encodedSize
 * and encode walk the fields in the same order so that the size they report matches the bytes they
 * write.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf30a21a34ec6d82f;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for {@link FuncParamsXf30a21a34ec6d82f}; tag 255 holds the optional context bytes. */
public final class ObserverSubscribeAdapter2 extends ProtoAdapter {
    @Override public Object decode(ProtoReader reader) throws IOException {
        ObserverParamsBuilder3 builder = new ObserverParamsBuilder3();
        long token = reader.beginMessage();
        // The loop stops when nextTag returns -1 at the end of this message; a repeated tag
        // overwrites the value read earlier.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.observerId = ProtoAdapter.STRING.decode(reader); break;
                case 2: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default: {
                    FieldEncoding fe = reader.peekFieldEncoding();
                    // The raw adapter for the peeked encoding reads an unknown field's value so
                    // that it can be stored and written again later.
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Whatever checks ObserverParamsBuilder3 applies in build decide whether a message with
        // missing fields is accepted.
        return builder.build();
    }

    @Override public int encodedSize(Object value) {
        FuncParamsXf30a21a34ec6d82f msg = (FuncParamsXf30a21a34ec6d82f) value;
        int size = 0;
        // A two-character id at tag 1 costs 1 key byte + 1 length byte + 2 = 4 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, msg.observer_id);
        size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, msg.callback);
        // The context key at tag 255 takes two bytes, because tag numbers of 16 and above need a
        // second varint byte.
        if (msg._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        size += msg.unknownFields().size();
        return size;
    }

    @Override public void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsXf30a21a34ec6d82f msg = (FuncParamsXf30a21a34ec6d82f) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.observer_id);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, msg.callback);
        if (msg._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, msg._molten_ctx);
        writer.writeBytes(msg.unknownFields());
    }

    public ObserverSubscribeAdapter2(FieldEncoding fe, Class t) { super(fe, t); }

    @Override
    public Object redact(Object value) {
          // Clearing unknown fields and rebuilding gives a copy of the message that holds only its
          // known fields.
          ObserverParamsBuilder3 builder = ((FuncParamsXf30a21a34ec6d82f) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
