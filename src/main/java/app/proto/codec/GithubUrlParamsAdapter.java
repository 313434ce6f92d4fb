/*
 * Translates the GitHub URL parameter message to and from wire bytes through Wire's ProtoAdapter
 * contract. decode reads tag 1 as the URL string and tag 255 as raw molten context bytes, keeps
 * any other tag as an unknown field, and refuses to build without the URL. encode writes the URL,
 * then the context only when present, then the unknown bytes, and encodedSize adds up those same
 * pieces. redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX75e3cb3da61b1430;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GithubUrlParamsAdapter extends ProtoAdapter<FuncParamsX75e3cb3da61b1430> {
    public GithubUrlParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX75e3cb3da61b1430> cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public FuncParamsX75e3cb3da61b1430 decode(ProtoReader protoReader) throws IOException {
        GithubUrlParamsBuilder builder = new GithubUrlParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                String str = builder.githubUrl;
                if (str != null) {
                    return new FuncParamsX75e3cb3da61b1430(builder.githubUrl, builder.moltenCtx, builder.buildUnknownFields());
                }
                // With no tag 1 in the input, the exception names github_url as missing.
                throw Internal.missingRequiredFields(str, "github_url");
            } else if (nextTag == 1) {
                // A later tag 1 replaces an earlier one.
                builder.githubUrl = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // The peeked wire type picks the raw adapter, so the field's bytes are consumed
                // and preserved even though their meaning is not known here.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, FuncParamsX75e3cb3da61b1430 value) throws IOException {
        FuncParamsX75e3cb3da61b1430 params = value;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, params.github_url);
        ByteString byteString = params._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(FuncParamsX75e3cb3da61b1430 value) {
        FuncParamsX75e3cb3da61b1430 params = value;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, params.github_url);
        ByteString byteString = params._molten_ctx;
        // For example, a 10-byte context adds 13 bytes: 2 for the key of tag 255, 1 for the length
        // and 10 of payload.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + params.unknownFields().size();
    }

    @Override
    public FuncParamsX75e3cb3da61b1430 redact(FuncParamsX75e3cb3da61b1430 value) {
          GithubUrlParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
