/*
 * Wire adapter for FuncParamsObserver, which carries an observer_id string at field 1, a
 * MoltenFfiInstanceMsg observer at field 2 and optional context bytes at field 255. encode and
 * encodedSize cover the same fields, then the unknown-field bytes. decode accumulates values in a
 * FuncParamsObserverBuilder and finishes with its build(), so that builder decides which fields
 * are required. redact copies the value without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsObserver;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ObserverParamsAdapter extends ProtoAdapter<FuncParamsObserver> {
    public ObserverParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, FuncParamsObserver value) throws IOException {
        // observer_id and observer are written without a null test, and only the context is
        // guarded.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.observer_id);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.observer);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(FuncParamsObserver value) {
        // Sum of the two tagged known fields, the optional context and the unknown-field bytes, in
        // step with encode.
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.observer) + ProtoAdapter.STRING.encodedSizeWithTag(1, value.observer_id);
        ByteString byteString = value._molten_ctx;
        return value.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final FuncParamsObserver decode(ProtoReader reader) throws IOException {
        FuncParamsObserverBuilder funcParamsObserverBuilder = new FuncParamsObserverBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 ends the message, and endMessage must run with the beginMessage token before
            // build() is called.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return funcParamsObserverBuilder.build();
            }
            if (nextTag == 1) {
                funcParamsObserverBuilder.observerId = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                funcParamsObserverBuilder.observer = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                funcParamsObserverBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                funcParamsObserverBuilder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public FuncParamsObserver redact(FuncParamsObserver value) {
          FuncParamsObserverBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          // Only unknown fields are cleared, so observer_id, observer and the context stay as they
          // were.
          return builder.build();
    }
}
