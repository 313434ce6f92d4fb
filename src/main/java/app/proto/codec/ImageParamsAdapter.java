/*
 * Serialises FuncParamsX3a8bedd3b15d4040, which carries strings uid and image_token at tags 1 and
 * 2, a MoltenFfiInstanceMsg callback at tag 3 and optional context bytes at tag 255. decode
 * collects the four tags into an UploadParamsBuilder and leaves completion to build(), with no
 * required-field check of its own. encode writes the fields in tag order. encodedSize sums the
 * same fields in another order, which gives the same total. redact copies the value without
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX3a8bedd3b15d4040;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ImageParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        UploadParamsBuilder builder = new UploadParamsBuilder();
        // Bracketed by beginMessage and endMessage(token). Fields may come in any order, and each
        // repeated tag overwrites the previous value.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // The chain of inequality tests dispatches on tags 1, 2, 3 and 255. Anything else
                // drops through to the unknown-field branch.
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 255) {
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                // Unknown tags are decoded by their wire type's raw adapter and
                                // stored, so encode writes them back after the known fields.
                                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                            }
                        } else {
                            // The callback instance is decoded by MoltenFfiInstanceMsg's own
                            // adapter as a nested message.
                            builder.callback = (MoltenFfiInstanceMsg) MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                        }
                    } else {
                        builder.imageToken = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    builder.uid = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(token);
                // build() is the only completion step, so whatever it requires decides whether a
                // message lacking tags 1 to 3 is accepted.
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX3a8bedd3b15d4040 uploadParams = (FuncParamsX3a8bedd3b15d4040) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // uid, image_token and callback go straight to encodeWithTag with no null check here. Only
        // the context bytes are guarded.
        protoAdapter.encodeWithTag(protoWriter, 1, uploadParams.uid);
        protoAdapter.encodeWithTag(protoWriter, 2, uploadParams.image_token);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 3, uploadParams.callback);
        ByteString byteString = uploadParams._molten_ctx;
        // Context bytes at tag 255 take a two-byte key, so 5 bytes of context cost 2 + 1 + 5 = 8
        // bytes.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(uploadParams.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsX3a8bedd3b15d4040 uploadParams = (FuncParamsX3a8bedd3b15d4040) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        ByteString byteString = uploadParams._molten_ctx;
        // Example: a uid of 3 characters costs 5 bytes, an image_token of 10 characters costs 12,
        // and a 4-byte callback body costs 6, giving 23 bytes before context and unknown fields.
        return uploadParams.unknownFields().size() + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, uploadParams.callback) + protoAdapter.encodedSizeWithTag(2, uploadParams.image_token) + protoAdapter.encodedSizeWithTag(1, uploadParams.uid) + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public ImageParamsAdapter(FieldEncoding obj, Class cls) {
        super(obj, cls);
    }

    @Override
    public Object redact(Object value) {
          UploadParamsBuilder builder = ((FuncParamsX3a8bedd3b15d4040) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
