/*
 * Converts FuncParamsXfbd2961f638c6d89 to and from protobuf wire bytes. Tag 1 is the observer id
 * string, tag 2 the callback message and tag 255 the molten context. Decode loops until the reader
 * reports the end, closes the message and then builds from ObserverFuncParamsBuilder. Encode
 * writes tags 1 and 2, then 255 when present, followed by the retained unknown bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsXfbd2961f638c6d89;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ObserverParamsAdapter3 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ObserverFuncParamsBuilder observerFuncParamsBuilder = new ObserverFuncParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // -1 ends the loop; endMessage and build run after it rather than inside the loop.
                break;
            } else if (nextTag == 1) {
                observerFuncParamsBuilder.observerId = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                // The callback is decoded as a whole nested message; a second tag 2 replaces the
                // first rather than merging with it.
                observerFuncParamsBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                // Unrecognized tags are kept with their wire type so that encode writes them out
                // again.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                observerFuncParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                observerFuncParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return observerFuncParamsBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsXfbd2961f638c6d89 funcParamsXfbd2961f638c6d89 = (FuncParamsXfbd2961f638c6d89) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXfbd2961f638c6d89.observer_id);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsXfbd2961f638c6d89.callback);
        if (funcParamsXfbd2961f638c6d89._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcParamsXfbd2961f638c6d89._molten_ctx);
        }
        protoWriter.writeBytes(funcParamsXfbd2961f638c6d89.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsXfbd2961f638c6d89 funcParamsXfbd2961f638c6d89 = (FuncParamsXfbd2961f638c6d89) obj;
        // Sums the same parts encode writes, counting the molten context only when it is non-null
        // to match the guarded write.
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsXfbd2961f638c6d89.callback) + ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXfbd2961f638c6d89.observer_id);
        return funcParamsXfbd2961f638c6d89.unknownFields().size() + encodedSizeWithTag + (funcParamsXfbd2961f638c6d89._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsXfbd2961f638c6d89._molten_ctx) : 0);
    }

    public ObserverParamsAdapter3(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          ObserverFuncParamsBuilder builder = ((FuncParamsXfbd2961f638c6d89) value).newBuilder();
          // Only the unknown fields are cleared; the observer id, callback and molten context are
          // copied unchanged.
          builder.clearUnknownFields();
          return builder.build();
    }
}
