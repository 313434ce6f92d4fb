/*
 * Translates the URL-with-callback parameter message to and from wire bytes through Wire's
 * ProtoAdapter contract. decode reads tag 1 as the URL string, tag 2 as a nested callback message
 * and tag 255 as raw molten context bytes, and keeps other tags as unknown fields. At the end it
 * hands the builder to UrlCallbackParamsBuilder.build. encode writes tags 1, 2 and, if set, 255,
 * followed by the unknown bytes; encodedSize must total the same. redact removes unknown fields
 * only.
 */
package app.proto.codec;

import axon.proto.FuncParamsUrlCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class UrlCallbackParamsAdapter2 extends ProtoAdapter<FuncParamsUrlCallback> {
    public UrlCallbackParamsAdapter2(FieldEncoding fieldEncoding, Class<FuncParamsUrlCallback> cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public FuncParamsUrlCallback decode(ProtoReader protoReader) throws IOException {
        UrlCallbackParamsBuilder builder = new UrlCallbackParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                builder.url = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                // Decodes the nested message from the current length-delimited field; a repeated
                // tag 2 overwrites the earlier value.
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, FuncParamsUrlCallback value) throws IOException {
        FuncParamsUrlCallback params = value;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, params.url);
        // Fields are written in tag-number order, which decode does not depend on because it
        // dispatches by tag.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, params.callback);
        ByteString byteString = params._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(FuncParamsUrlCallback value) {
        FuncParamsUrlCallback params = value;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, params.url) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
        ByteString byteString = params._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + params.unknownFields().size();
    }

    @Override
    public FuncParamsUrlCallback redact(FuncParamsUrlCallback value) {
          UrlCallbackParamsBuilder builder = value.newBuilder();
          // The URL, callback and context carry over, and the result goes through the same builder
          // path that decode uses.
          builder.clearUnknownFields();
          return builder.build();
    }
}
