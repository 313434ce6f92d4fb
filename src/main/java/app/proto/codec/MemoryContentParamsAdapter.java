/*
 * Wire codec for FuncParamsX30f7b7c3e447dbd9: memory_id at tag 1, content at tag 2, a nested
 * MoltenFfiInstanceMsg callback at tag 3 and optional _molten_ctx bytes at tag 255. decode fills
 * MemoryUpdateParamsBuilder and leaves construction to its build(). encode and encodedSize go over
 * the same four tags and then the kept unknown bytes, and they must produce the same count. redact
 * rebuilds the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX30f7b7c3e447dbd9;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MemoryContentParamsAdapter extends ProtoAdapter {

    public MemoryContentParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        MemoryUpdateParamsBuilder memoryUpdateParamsBuilder = new MemoryUpdateParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag gives -1 at the end of this message, the loop's only exit.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 255) {
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                // Unmatched tags are stored raw with their wire type so encode can
                                // write them back.
                                memoryUpdateParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                memoryUpdateParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                            }
                        } else {
                            // The callback arrives as a length-delimited nested message and is
                            // parsed by its own adapter.
                            memoryUpdateParamsBuilder.callback = (MoltenFfiInstanceMsg) MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                        }
                    } else {
                        memoryUpdateParamsBuilder.content = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    // memory_id is tag 1; a repeated tag overwrites the earlier value.
                    memoryUpdateParamsBuilder.memoryId = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // No field is checked for presence in this loop before build() is called.
                return memoryUpdateParamsBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX30f7b7c3e447dbd9 funcParamsX30f7b7c3e447dbd9 = (FuncParamsX30f7b7c3e447dbd9) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // memory_id, content and callback are passed with no null check; only _molten_ctx is
        // guarded.
        protoAdapter.encodeWithTag(protoWriter, 1, funcParamsX30f7b7c3e447dbd9.memory_id);
        protoAdapter.encodeWithTag(protoWriter, 2, funcParamsX30f7b7c3e447dbd9.content);
        // For a message field, encodeWithTag writes the key, the nested length and the nested
        // bytes.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 3, funcParamsX30f7b7c3e447dbd9.callback);
        ByteString byteString = funcParamsX30f7b7c3e447dbd9._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX30f7b7c3e447dbd9.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsX30f7b7c3e447dbd9 funcParamsX30f7b7c3e447dbd9 = (FuncParamsX30f7b7c3e447dbd9) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // The callback term includes its key and length prefix as well as the nested body; a
        // 20-byte callback body counts 1 + 1 + 20 = 22.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(2, funcParamsX30f7b7c3e447dbd9.content) + protoAdapter.encodedSizeWithTag(1, funcParamsX30f7b7c3e447dbd9.memory_id) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, funcParamsX30f7b7c3e447dbd9.callback);
        ByteString byteString = funcParamsX30f7b7c3e447dbd9._molten_ctx;
        // Tag 255 is counted only when present, as in encode.
        return funcParamsX30f7b7c3e447dbd9.unknownFields().size() + ((byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + encodedSizeWithTag);
    }

    @Override
    public Object redact(Object value) {
          MemoryUpdateParamsBuilder builder = ((FuncParamsX30f7b7c3e447dbd9) value).newBuilder();
          // Only this message's unknown fields are cleared; this method does not touch the
          // callback.
          builder.clearUnknownFields();
          return builder.build();
    }
}
