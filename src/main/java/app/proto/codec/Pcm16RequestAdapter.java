/*
 * Parses and writes FuncParamsPcm16 in protobuf wire format. decode gathers fields into a
 * Pcm16Builder and builds the message only after checking that pcm16 arrived. encode and
 * encodedSize walk pcm16, the optional context and the unknown bytes in the same order, so their
 * totals match. redact returns a message rebuilt without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsPcm16;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsPcm16. Tag 1 (pcm16) is required and tag 255 holds optional
 * context bytes. Other tags are kept as unknown fields.
 */
public final class Pcm16RequestAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        Pcm16Builder pcm16Builder = new Pcm16Builder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                pcm16Builder.pcm16 = ProtoAdapter.BYTES.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                pcm16Builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                pcm16Builder._molten_ctx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        // The check comes after endMessage, so the whole body is consumed first; input holding
        // only tag 255 still throws, naming pcm16.
        ByteString byteString = pcm16Builder.pcm16;
        if (byteString != null) {
            return new FuncParamsPcm16(pcm16Builder.pcm16, pcm16Builder._molten_ctx, pcm16Builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(byteString, "pcm16");
    }

    public Pcm16RequestAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsPcm16 funcParamsXbb3c5f947520590f = (FuncParamsPcm16) obj;
        ProtoAdapter<ByteString> protoAdapter = ProtoAdapter.BYTES;
        // pcm16 is written with no null check because it is the required field; the context is
        // written only when present.
        protoAdapter.encodeWithTag(protoWriter, 1, funcParamsXbb3c5f947520590f.pcm16);
        ByteString byteString = funcParamsXbb3c5f947520590f._molten_ctx;
        if (byteString != null) {
            protoAdapter.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsXbb3c5f947520590f.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsPcm16 funcParamsXbb3c5f947520590f = (FuncParamsPcm16) obj;
        ProtoAdapter<ByteString> protoAdapter = ProtoAdapter.BYTES;
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, funcParamsXbb3c5f947520590f.pcm16);
        ByteString byteString = funcParamsXbb3c5f947520590f._molten_ctx;
        // Example: 320 bytes of pcm16 cost 323 (one key byte, two length bytes, the data), and 10
        // context bytes cost 13 (two key bytes for tag 255, one length byte, the data), giving 336
        // before unknown fields.
        return encodedSizeWithTag + (byteString != null ? protoAdapter.encodedSizeWithTag(255, byteString) : 0) + funcParamsXbb3c5f947520590f.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          Pcm16Builder builder = ((FuncParamsPcm16) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
