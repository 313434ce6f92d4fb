/*
 * Converts FuncParamsX0ec24fc5d114daec to and from protobuf bytes with Wire. Tag 1 is a boolean,
 * tag 2 is a nested MoltenFfiInstanceMsg, tag 255 is an optional byte string, and unrecognised
 * tags are preserved. encode and encodedSize list the same fields under the same null check.
 * decode stores each tag in a builder and returns build(), so any presence rule is left to that
 * builder.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0ec24fc5d114daec;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReloadCallbackParamsAdapter extends ProtoAdapter<FuncParamsX0ec24fc5d114daec> {
    public ReloadCallbackParamsAdapter(final FieldEncoding fieldEncoding, final Class<FuncParamsX0ec24fc5d114daec> clazz) {
        super(fieldEncoding, clazz);
    }
    
    @Override
    public void encode(final ProtoWriter protoWriter, final FuncParamsX0ec24fc5d114daec funcParamsX0ec24fc5d114daec) throws IOException {
        // reload and callback go to encodeWithTag with no null check in this method; only tag 255
        // is guarded.
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, funcParamsX0ec24fc5d114daec.reload);
        // The nested callback message is length-prefixed, so its adapter sizes the body before
        // writing it.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsX0ec24fc5d114daec.callback);
        if (funcParamsX0ec24fc5d114daec._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcParamsX0ec24fc5d114daec._molten_ctx);
        }
        // Unknown fields are written last, as raw bytes.
        protoWriter.writeBytes(funcParamsX0ec24fc5d114daec.unknownFields());
    }
    
    @Override
    public int encodedSize(final FuncParamsX0ec24fc5d114daec funcParamsX0ec24fc5d114daec) {
        // Example: reload true costs 1 + 1 = 2, and a 5-byte callback body costs 1 + 1 + 5 = 7,
        // giving 9 before field 255.
        int n = 0 + ProtoAdapter.BOOL.encodedSizeWithTag(1, funcParamsX0ec24fc5d114daec.reload) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsX0ec24fc5d114daec.callback);
        if (funcParamsX0ec24fc5d114daec._molten_ctx != null) {
            // Tag 255 needs a two-byte key, so a 3-byte ctx adds 2 + 1 + 3 = 6.
            n += ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsX0ec24fc5d114daec._molten_ctx);
        }
        return n + funcParamsX0ec24fc5d114daec.unknownFields().size();
    }
    
    @Override
    public FuncParamsX0ec24fc5d114daec decode(final ProtoReader protoReader) throws IOException {
        final FuncParamsReloadBuilder funcParamsReloadBuilder = new FuncParamsReloadBuilder();
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Each known tag is stored and the loop continues; a repeated tag overwrites the
            // earlier value.
            switch (nextTag) {
                case 1: {
                    funcParamsReloadBuilder.reload = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                }
                case 2: {
                    funcParamsReloadBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                    continue;
                }
                case 255: {
                    funcParamsReloadBuilder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    continue;
                }
            }
            // Tags other than 1, 2 and 255 are decoded by wire type and kept for re-encoding.
            final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            funcParamsReloadBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        }
        // The beginMessage token closes this message's scope on the reader.
        protoReader.endMessage(beginMessage);
        return funcParamsReloadBuilder.build();
    }

    @Override
    public FuncParamsX0ec24fc5d114daec redact(FuncParamsX0ec24fc5d114daec value) {
          // Only unknown fields are cleared here before rebuilding.
          FuncParamsReloadBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
