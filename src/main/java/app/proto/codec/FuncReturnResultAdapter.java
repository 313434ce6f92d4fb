/*
 * Wire adapter for FuncResultX206a40e5e88c97f6, covering an optional FuncReturnResetMyData at tag
 * 1, an optional FuncErrorX0bf8b5c665c57f35 at tag 2 and optional bytes at tag 255. Size and
 * encode follow the same guards and order. decode collects into a PrimaryResultBuilder before
 * constructing.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX206a40e5e88c97f6;
import axon.proto.FuncReturnResetMyData;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncReturnResultAdapter extends ProtoAdapter<FuncResultX206a40e5e88c97f6> {
    public FuncReturnResultAdapter(FieldEncoding fe, Class<?> t) { super(fe, t); }
    /**
     * Kept in lockstep with encode, since Wire uses this number as the length prefix for nesting.
     * Example: ret holding 10 bytes adds 12: one key byte of 10, one length byte and the 10
     * content bytes.
     */
    @Override public int encodedSize(FuncResultX206a40e5e88c97f6 v) {
        int n = 0;
        n += v.ret != null ? FuncReturnResetMyData.ADAPTER.encodedSizeWithTag(1, v.ret) : 0;
        n += v.err != null ? FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, v.err) : 0;
        n += v._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, v._molten_ctx) : 0;
        n += v.unknownFields().size();
        return n;
    }
    @Override public void encode(ProtoWriter w, FuncResultX206a40e5e88c97f6 v) throws IOException {
        // Either field, both, or neither may be written, because only null decides.
        if (v.ret != null) FuncReturnResetMyData.ADAPTER.encodeWithTag(w, 1, v.ret);
        if (v.err != null) FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(w, 2, v.err);
        if (v._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(w, 255, v._molten_ctx);
        w.writeBytes(v.unknownFields());
    }
    @Override public FuncResultX206a40e5e88c97f6 decode(ProtoReader r) throws IOException {
        PrimaryResultBuilder b = new PrimaryResultBuilder();
        long token = r.beginMessage();
        // Reads until nextTag gives -1. If a tag repeats, the last occurrence wins.
        for (int tag; (tag = r.nextTag()) != -1;) {
            switch (tag) {
                case 1: b.returnValue = FuncReturnResetMyData.ADAPTER.decode(r); break;
                case 2: b.error = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(r); break;
                case 255: b.moltenCtx = ProtoAdapter.BYTES.decode(r); break;
                // Any other tag is stored raw with its field encoding, so it is written back on
                // encode.
                default: { FieldEncoding fe = r.peekFieldEncoding(); b.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(r)); } break;
            }
        }
        r.endMessage(token);
        // Built through the constructor, so nothing in PrimaryResultBuilder.build is checked on
        // this path.
        return new FuncResultX206a40e5e88c97f6(b.returnValue, b.error, b.moltenCtx, b.buildUnknownFields());
    }

    @Override
    public FuncResultX206a40e5e88c97f6 redact(FuncResultX206a40e5e88c97f6 value) {
          // Keeps every known field, including _molten_ctx, and removes only unknown fields.
          PrimaryResultBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
