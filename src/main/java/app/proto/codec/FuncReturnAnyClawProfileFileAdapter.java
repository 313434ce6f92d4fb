/*
 * Converts a return wrapper to and from the wire format: an AnyClawProfileFile at tag 1 and
 * optional context bytes at tag 255. decode reads tags into a FuncReturnProfileFileBuilder and
 * builds FuncReturnAnyClawProfileFile directly at end of input. Neither field is required, so an
 * empty message yields both as null. encode and encodedSize skip null fields in the same order and
 * append the retained unknown bytes, and redact drops only unknown bytes.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileFile;
import axon.proto.FuncReturnAnyClawProfileFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnAnyClawProfileFileAdapter extends ProtoAdapter {
    public FuncReturnAnyClawProfileFileAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncReturnProfileFileBuilder funcReturnProfileFileBuilder = new FuncReturnProfileFileBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                // No required check is made here, so a missing tag 1 leaves the file null instead
                // of failing.
                return new FuncReturnAnyClawProfileFile(funcReturnProfileFileBuilder.file, funcReturnProfileFileBuilder.ctx, funcReturnProfileFileBuilder.buildUnknownFields());
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    funcReturnProfileFileBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    funcReturnProfileFileBuilder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                // Tag 1 is a nested message read by AnyClawProfileFile's own adapter. If tag 1
                // appears twice, the later value replaces the earlier one.
                funcReturnProfileFileBuilder.file = AnyClawProfileFile.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncReturnAnyClawProfileFile funcReturnX89d955864c5481ed = (FuncReturnAnyClawProfileFile) obj;
        AnyClawProfileFile anyClawProfileFile = funcReturnX89d955864c5481ed.ret;
        // A null ret writes nothing at tag 1, which matches the 0 that encodedSize adds for it.
        if (anyClawProfileFile != null) {
            AnyClawProfileFile.ADAPTER.encodeWithTag(protoWriter, 1, anyClawProfileFile);
        }
        ByteString byteString = funcReturnX89d955864c5481ed._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        // Unknown bytes always come after tag 255, so a re-encoded message lists unknown fields
        // after the known ones, wherever they first appeared.
        protoWriter.writeBytes(funcReturnX89d955864c5481ed.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncReturnAnyClawProfileFile funcReturnX89d955864c5481ed = (FuncReturnAnyClawProfileFile) obj;
        AnyClawProfileFile anyClawProfileFile = funcReturnX89d955864c5481ed.ret;
        // A nested message costs its tag key, a varint length and its own encoded size, and the
        // nested adapter computes all three.
        int encodedSizeWithTag = (anyClawProfileFile != null ? AnyClawProfileFile.ADAPTER.encodedSizeWithTag(1, anyClawProfileFile) : 0) + 0;
        ByteString byteString = funcReturnX89d955864c5481ed._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcReturnX89d955864c5481ed.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnProfileFileBuilder builder = ((FuncReturnAnyClawProfileFile) value).newBuilder();
          // Only the unknown fields are removed. The nested ret is passed through without its own
          // redact being called here.
          builder.clearUnknownFields();
          return builder.build();
    }
}
