/*
 * Translates the file-token parameter message to and from wire bytes through Wire's ProtoAdapter
 * contract. decode reads tag 1 as the file token string, tag 2 as the tag id string, tag 3 as a
 * nested callback message and tag 255 as raw molten context bytes, and stores other tags as
 * unknown fields. When the message ends, it hands the filled builder to
 * FileTokenParamsBuilder.build instead of constructing the message itself. encode and encodedSize
 * cover the fields in tag order 1, 2, 3, 255, followed by the unknown bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsFileToken;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FileTokenParamsAdapter3 extends ProtoAdapter<FuncParamsFileToken> {
    public FileTokenParamsAdapter3(FieldEncoding fieldEncoding, Class<FuncParamsFileToken> cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public FuncParamsFileToken decode(ProtoReader protoReader) throws IOException {
        FileTokenParamsBuilder builder = new FileTokenParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag returns -1 at the end of this message, and endMessage must get the token
            // from beginMessage before the result is built.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                builder.fileToken = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                builder.tagId = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 3) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, FuncParamsFileToken value) throws IOException {
        FuncParamsFileToken params = value;
        // One STRING adapter instance serves both string fields, and encodeWithTag skips null
        // strings.
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, params.file_token);
        protoAdapter.encodeWithTag(protoWriter, 2, params.tag_id);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 3, params.callback);
        ByteString byteString = params._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(FuncParamsFileToken value) {
        FuncParamsFileToken params = value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Sums the three known fields in the same order encode writes them; null fields contribute
        // zero.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, params.file_token) + protoAdapter.encodedSizeWithTag(2, params.tag_id) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, params.callback);
        ByteString byteString = params._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + params.unknownFields().size();
    }

    @Override
    public FuncParamsFileToken redact(FuncParamsFileToken value) {
          FileTokenParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
