/*
 * Encodes and decodes FuncParamsXf1348e164ead7a9c with Wire. It has an include_system_audio bool
 * at tag 1, a callback message at tag 2 and an optional molten_ctx byte string at tag 255, and
 * unrecognised tags are carried along as unknown fields. decode fills an AudioParamsBuilder2 and
 * calls its build(), so any required-field check happens there rather than here. encode writes
 * tags 1, 2 and 255 in that order, then the unknown bytes, and encodedSize adds up the same
 * pieces. redact copies the message without its unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf1348e164ead7a9c;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SystemAudioParamsAdapter extends ProtoAdapter<FuncParamsXf1348e164ead7a9c> {
    public SystemAudioParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final FuncParamsXf1348e164ead7a9c decode(ProtoReader protoReader) throws IOException {
        AudioParamsBuilder2 audioParamsBuilder2 = new AudioParamsBuilder2();
        // beginMessage's token must go back to endMessage once nextTag returns -1, so the reader
        // can confirm it reached the end of this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                            // Any tag other than 1, 2 or 255 is decoded raw according to its wire
                            // encoding and kept for re-encoding.
                            audioParamsBuilder2.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            audioParamsBuilder2.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                        }
                    } else {
                        // A second tag-2 record replaces the first callback rather than being
                        // merged with it.
                        audioParamsBuilder2.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                    }
                } else {
                    // A repeated tag 1 keeps the last bool read.
                    audioParamsBuilder2.includeSystemAudio = ProtoAdapter.BOOL.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // Unlike the required-field checks in the other adapters, this method only calls
                // build(), so any validation depends on AudioParamsBuilder2.
                return audioParamsBuilder2.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, FuncParamsXf1348e164ead7a9c funcParamsXf1348e164ead7a9c) throws IOException {
        FuncParamsXf1348e164ead7a9c funcParamsXf1348e164ead7a9c2 = funcParamsXf1348e164ead7a9c;
        // A non-null bool takes 2 bytes, the key 1<<3|0 = 8 and a 0 or 1 value; a null one writes
        // nothing.
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, funcParamsXf1348e164ead7a9c2.include_system_audio);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsXf1348e164ead7a9c2.callback);
        ByteString byteString = funcParamsXf1348e164ead7a9c2._molten_ctx;
        if (byteString != null) {
            // The molten_ctx field goes under tag 255, with a two-byte key; a null value is
            // skipped.
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsXf1348e164ead7a9c2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(FuncParamsXf1348e164ead7a9c funcParamsXf1348e164ead7a9c) {
        int i;
        FuncParamsXf1348e164ead7a9c funcParamsXf1348e164ead7a9c2 = funcParamsXf1348e164ead7a9c;
        // The bool and callback sizes are combined first, and molten_ctx and the unknown bytes are
        // added below. For example, a true flag with no callback, no ctx and no unknowns gives 2.
        int encodedSizeWithTag = ProtoAdapter.BOOL.encodedSizeWithTag(1, funcParamsXf1348e164ead7a9c2.include_system_audio) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsXf1348e164ead7a9c2.callback);
        ByteString byteString = funcParamsXf1348e164ead7a9c2._molten_ctx;
        if (byteString != null) {
            i = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        // This total must equal what encode writes, because an enclosing message uses it as the
        // length prefix.
        return funcParamsXf1348e164ead7a9c2.unknownFields().size() + i + encodedSizeWithTag;
    }

    @Override
    public FuncParamsXf1348e164ead7a9c redact(FuncParamsXf1348e164ead7a9c value) {
          // include_system_audio, callback and molten_ctx are kept, and only the unknown fields
          // are cleared.
          AudioParamsBuilder2 builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
