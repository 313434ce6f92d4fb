/*
 * Wire adapter for FuncResultX8a150a5e4a7eae9f, a message with an optional return value at tag 1,
 * an optional error at tag 2 and an optional context at tag 255. encode and encodedSize must stay
 * in step field by field. decode gathers values in a TertiaryResultBuilder and calls the
 * constructor directly.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX8a150a5e4a7eae9f;
import axon.proto.FuncReturnX1c733bf8a7cad9ba;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultCodecAdapter extends ProtoAdapter<FuncResultX8a150a5e4a7eae9f> {
    public FuncResultCodecAdapter(FieldEncoding fe, Class<?> t) { super(fe, t); }
    /**
     * The null checks mirror encode exactly, since a mismatch would corrupt the length prefix of
     * an enclosing message. With only err set to a 4-byte message, the result is 6: key 18, one
     * length byte and 4 bytes of content.
     */
    @Override public int encodedSize(FuncResultX8a150a5e4a7eae9f v) {
        int n = 0;
        n += v.ret != null ? FuncReturnX1c733bf8a7cad9ba.ADAPTER.encodedSizeWithTag(1, v.ret) : 0;
        n += v.err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, v.err) : 0;
        n += v._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, v._molten_ctx) : 0;
        n += v.unknownFields().size();
        return n;
    }
    @Override public void encode(ProtoWriter w, FuncResultX8a150a5e4a7eae9f v) throws IOException {
        // Nothing here requires exactly one of ret and err. Both, or neither, are written if
        // present.
        if (v.ret != null) FuncReturnX1c733bf8a7cad9ba.ADAPTER.encodeWithTag(w, 1, v.ret);
        if (v.err != null) FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(w, 2, v.err);
        if (v._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(w, 255, v._molten_ctx);
        w.writeBytes(v.unknownFields());
    }
    @Override public FuncResultX8a150a5e4a7eae9f decode(ProtoReader r) throws IOException {
        TertiaryResultBuilder b = new TertiaryResultBuilder();
        long token = r.beginMessage();
        // Fields may arrive in any order. A field that repeats keeps its last value.
        for (int tag; (tag = r.nextTag()) != -1;) {
            switch (tag) {
                case 1: b.returnValue = FuncReturnX1c733bf8a7cad9ba.ADAPTER.decode(r); break;
                case 2: b.error = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(r); break;
                case 255: b.moltenCtx = ProtoAdapter.BYTES.decode(r); break;
                // An unknown tag is preserved with its wire encoding so that a later encode emits
                // it unchanged.
                default: { FieldEncoding fe = r.peekFieldEncoding(); b.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(r)); } break;
            }
        }
        r.endMessage(token);
        // decode uses the constructor rather than b.build(), so any checks in the builder's build
        // do not run on decode.
        return new FuncResultX8a150a5e4a7eae9f(b.returnValue, b.error, b.moltenCtx, b.buildUnknownFields());
    }

    @Override
    public FuncResultX8a150a5e4a7eae9f redact(FuncResultX8a150a5e4a7eae9f value) {
          // Copies all known fields, context included, into a builder and drops only unknown
          // fields.
          TertiaryResultBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
