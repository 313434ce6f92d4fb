/*
 * Wire codec for FuncParamsX3a72a9f6205c4a2d: a required language string at tag 1 and optional
 * _molten_ctx bytes at tag 255. decode collects both into LanguageParamsBuilder and constructs the
 * message itself, but only after confirming that language was read. encode and encodedSize mirror
 * each other and end with the kept unknown bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX3a72a9f6205c4a2d;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class LanguageParamsAdapter extends ProtoAdapter {

    public LanguageParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        LanguageParamsBuilder languageParamsBuilder = new LanguageParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Any other tag is kept raw with its wire type for re-encoding.
                        languageParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // A repeated tag 255 overwrites the earlier bytes; the last value read
                        // wins.
                        languageParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    languageParamsBuilder.language = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                String str = languageParamsBuilder.language;
                // Without a tag-1 record, language stays null, and decoding fails with an
                // exception naming language rather than returning a partial message.
                if (str != null) {
                    return new FuncParamsX3a72a9f6205c4a2d(languageParamsBuilder.language, languageParamsBuilder.moltenCtx, languageParamsBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(str, "language");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX3a72a9f6205c4a2d funcParamsX3a72a9f6205c4a2d = (FuncParamsX3a72a9f6205c4a2d) obj;
        // Written with no null check; decode never yields an instance lacking language.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsX3a72a9f6205c4a2d.language);
        ByteString byteString = funcParamsX3a72a9f6205c4a2d._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX3a72a9f6205c4a2d.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsX3a72a9f6205c4a2d funcParamsX3a72a9f6205c4a2d = (FuncParamsX3a72a9f6205c4a2d) obj;
        // language = "en" counts 1 key byte + 1 length byte + 2 data bytes = 4.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsX3a72a9f6205c4a2d.language);
        ByteString byteString = funcParamsX3a72a9f6205c4a2d._molten_ctx;
        // Tag 255 is counted only when present, matching the guard in encode.
        return funcParamsX3a72a9f6205c4a2d.unknownFields().size() + ((byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + encodedSizeWithTag);
    }

    @Override
    public Object redact(Object value) {
          LanguageParamsBuilder builder = ((FuncParamsX3a72a9f6205c4a2d) value).newBuilder();
          // Only unknown fields are removed; language and _molten_ctx stay.
          builder.clearUnknownFields();
          return builder.build();
    }
}
