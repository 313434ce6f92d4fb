/*
 * Wire protobuf adapter for FuncParamsPageContent. encodedSize and encode walk tags 1 to 6 and
 * then 255, using the same null guards. decode reads tags in any order into a PageContentBuilder
 * and builds from it. Tags it does not recognise survive a decode-then-encode round trip as
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsPageContent;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.SendMessageContent;
import axon.proto.TemplateOptions;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsAdapter extends ProtoAdapter<FuncParamsPageContent> {
    public FuncParamsAdapter(FieldEncoding fe, Class<?> t) { super(fe, t); }
    /**
     * This must count exactly what encode writes, because Wire uses it as the length prefix when
     * the message is nested. For example, sub_type 5 adds 2 bytes: key 24 and value 5. A 3-byte
     * _molten_ctx adds 6 bytes, because tag 255's key, 2042, needs a two-byte varint, followed by
     * one length byte.
     */
    @Override public int encodedSize(FuncParamsPageContent v) {
        int n = 0;
        // page_token, content and callback have no null guard here, unlike the optional fields at
        // tags 3, 4, 5 and 255.
        n += ProtoAdapter.STRING.encodedSizeWithTag(1, v.page_token);
        n += SendMessageContent.ADAPTER.encodedSizeWithTag(2, v.content);
        n += v.sub_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, v.sub_type) : 0;
        n += v.storybook != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, v.storybook) : 0;
        n += v.template_options != null ? TemplateOptions.ADAPTER.encodedSizeWithTag(5, v.template_options) : 0;
        n += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(6, v.callback);
        n += v._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, v._molten_ctx) : 0;
        n += v.unknownFields().size();
        return n;
    }
    @Override public void encode(ProtoWriter w, FuncParamsPageContent v) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(w, 1, v.page_token);
        SendMessageContent.ADAPTER.encodeWithTag(w, 2, v.content);
        if (v.sub_type != null) ProtoAdapter.INT32.encodeWithTag(w, 3, v.sub_type);
        if (v.storybook != null) ProtoAdapter.BOOL.encodeWithTag(w, 4, v.storybook);
        if (v.template_options != null) TemplateOptions.ADAPTER.encodeWithTag(w, 5, v.template_options);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(w, 6, v.callback);
        if (v._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(w, 255, v._molten_ctx);
        // Unknown fields are appended after every known tag, as raw bytes.
        w.writeBytes(v.unknownFields());
    }
    @Override public FuncParamsPageContent decode(ProtoReader r) throws IOException {
        PageContentBuilder b = new PageContentBuilder();
        long token = r.beginMessage();
        // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
        // replaces the earlier one.
        for (int tag; (tag = r.nextTag()) != -1;) {
            switch (tag) {
                case 1: b.pageToken = ProtoAdapter.STRING.decode(r); break;
                case 2: b.content = SendMessageContent.ADAPTER.decode(r); break;
                case 3: b.pageSize = ProtoAdapter.INT32.decode(r); break;
                case 4: b.hasMore = ProtoAdapter.BOOL.decode(r); break;
                case 5: b.templateOptions = TemplateOptions.ADAPTER.decode(r); break;
                case 6: b.callback = MoltenFfiInstanceMsg.ADAPTER.decode(r); break;
                case 255: b.moltenCtx = ProtoAdapter.BYTES.decode(r); break;
                // An unrecognised tag is read raw by its wire encoding and stored on the builder
                // so encode can write it back.
                default: { FieldEncoding fe = r.peekFieldEncoding(); b.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(r)); } break;
            }
        }
        r.endMessage(token);
        return b.build();
    }

    @Override
    public FuncParamsPageContent redact(FuncParamsPageContent value) {
          // Every known field is kept, including _molten_ctx, and only unknown fields are dropped.
          // The result goes through PageContentBuilder.build again.
          PageContentBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
