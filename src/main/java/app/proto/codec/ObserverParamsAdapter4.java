/*
 * Converts observer callback parameters, which are an observer id string at tag 1, a callback
 * instance at tag 2 and optional context bytes at tag 255. Unlike the required-field adapters,
 * decode never rejects a message for missing fields; it hands the finished builder to build.
 * encode writes the tags in numeric order and then the unknown fields, and encodedSize sums those
 * same parts.
 */
package app.proto.codec;

import axon.proto.FuncParamsX27ccd29bdf69afba;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ObserverParamsAdapter4 extends ProtoAdapter {
    public ObserverParamsAdapter4(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        ObserverCallbackFuncParamsBuilder builder = new ObserverCallbackFuncParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // No presence check happens here, so whatever build does with empty fields decides
                // the result.
                return builder.build();
            } else if (tag == 1) {
                builder.observerId = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                // A second tag 2 replaces the earlier callback instead of merging into it.
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (tag != 255) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // Context bytes are stored as one ByteString, and a repeat overwrites it.
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX27ccd29bdf69afba funcParamsX27ccd29bdf69afba = (FuncParamsX27ccd29bdf69afba) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsX27ccd29bdf69afba.observer_id);
        // The nested callback is written as a length-prefixed message under tag 2.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsX27ccd29bdf69afba.callback);
        ByteString byteString = funcParamsX27ccd29bdf69afba._molten_ctx;
        // The context is written only when set, so no empty tag 255 entry appears.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX27ccd29bdf69afba.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX27ccd29bdf69afba funcParamsX27ccd29bdf69afba = (FuncParamsX27ccd29bdf69afba) obj;
        // Example: an observer_id of "o1" costs 1 + 1 + 2 = 4 bytes, and tag 2 costs 1 key byte,
        // the callback's length prefix and its own encoded size.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsX27ccd29bdf69afba.observer_id) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsX27ccd29bdf69afba.callback);
        ByteString byteString = funcParamsX27ccd29bdf69afba._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsX27ccd29bdf69afba.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ObserverCallbackFuncParamsBuilder builder = ((FuncParamsX27ccd29bdf69afba) value).newBuilder();
          // Only unknown fields are removed, and the id, callback and context remain.
          builder.clearUnknownFields();
          return builder.build();
    }
}
