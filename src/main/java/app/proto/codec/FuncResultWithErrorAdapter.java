/*
 * Wire adapter for FuncResultX5f430735d2691052, with an optional FuncReturnProfileConfig at tag 1,
 * an optional error at tag 2 and optional context bytes at tag 255. encodedSize and encode apply
 * identical null guards. decode fills a SecondaryResultBuilder and then constructs the message
 * directly.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX5f430735d2691052;
import axon.proto.FuncReturnProfileConfig;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultWithErrorAdapter extends ProtoAdapter<FuncResultX5f430735d2691052> {
    public FuncResultWithErrorAdapter(FieldEncoding fe, Class<?> t) { super(fe, t); }
    /**
     * This must equal the bytes encode emits, because Wire writes it as the length prefix of a
     * nested message. For example, an empty _molten_ctx still costs 3 bytes: a two-byte key for
     * tag 255 plus a zero length byte.
     */
    @Override public int encodedSize(FuncResultX5f430735d2691052 v) {
        int n = 0;
        n += v.ret != null ? FuncReturnProfileConfig.ADAPTER.encodedSizeWithTag(1, v.ret) : 0;
        n += v.err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, v.err) : 0;
        n += v._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, v._molten_ctx) : 0;
        n += v.unknownFields().size();
        return n;
    }
    @Override public void encode(ProtoWriter w, FuncResultX5f430735d2691052 v) throws IOException {
        // Fields are written in tag order, but ret and err are independent. Neither is forced, and
        // both can be present.
        if (v.ret != null) FuncReturnProfileConfig.ADAPTER.encodeWithTag(w, 1, v.ret);
        if (v.err != null) FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(w, 2, v.err);
        if (v._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(w, 255, v._molten_ctx);
        w.writeBytes(v.unknownFields());
    }
    @Override public FuncResultX5f430735d2691052 decode(ProtoReader r) throws IOException {
        SecondaryResultBuilder b = new SecondaryResultBuilder();
        long token = r.beginMessage();
        // The loop ends when nextTag returns -1. If a tag arrives twice, the later value wins.
        for (int tag; (tag = r.nextTag()) != -1;) {
            switch (tag) {
                case 1: b.returnValue = FuncReturnProfileConfig.ADAPTER.decode(r); break;
                case 2: b.error = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(r); break;
                case 255: b.moltenCtx = ProtoAdapter.BYTES.decode(r); break;
                // Unrecognised tags are decoded raw and kept so that a round trip through encode
                // retains them.
                default: { FieldEncoding fe = r.peekFieldEncoding(); b.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(r)); } break;
            }
        }
        r.endMessage(token);
        // This path uses the constructor instead of the builder's build, so the builder's own
        // validation is bypassed here.
        return new FuncResultX5f430735d2691052(b.returnValue, b.error, b.moltenCtx, b.buildUnknownFields());
    }

    @Override
    public FuncResultX5f430735d2691052 redact(FuncResultX5f430735d2691052 value) {
          // Returns a copy holding ret, err and _molten_ctx, with only the unknown fields cleared.
          SecondaryResultBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
