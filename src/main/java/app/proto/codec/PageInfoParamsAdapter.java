/*
 * Reads and writes PageInfoFuncParams messages, which hold a required PageInfo on tag 1 and
 * optional context bytes on tag 255. encodedSize and encode both leave out tag 255 when the
 * context is null and both append the stored unknown fields. Unlike the builder-based adapters,
 * decode checks the required field itself and constructs the message directly from the
 * PageInfoBuilder's fields; redact goes through newBuilder and build to drop unknown fields.
 */
package app.proto.codec;

import axon.proto.PageInfoFuncParams;
import axon.proto.PageInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PageInfoParamsAdapter extends ProtoAdapter<PageInfoFuncParams> {
    public PageInfoParamsAdapter(FieldEncoding fieldEncoding, Class<PageInfoFuncParams> cls) {
        super(fieldEncoding, (Class<?>) cls);
    }

    @Override
    public int encodedSize(PageInfoFuncParams params) {
        int encodedSizeWithTag = PageInfo.ADAPTER.encodedSizeWithTag(1, params.page_info);
        ByteString byteString = params._molten_ctx;
        // With a null context only the page info and unknown fields are counted, matching what
        // encode writes.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + params.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, PageInfoFuncParams params) throws IOException {
        PageInfo.ADAPTER.encodeWithTag(protoWriter, 1, params.page_info);
        ByteString byteString = params._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override
    public PageInfoFuncParams decode(ProtoReader protoReader) throws IOException {
        PageInfoBuilder pageInfoBuilder = new PageInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Any tag other than 1 and 255 is kept as an unknown field with its
                        // original wire encoding.
                        pageInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        pageInfoBuilder.context = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    pageInfoBuilder.pageInfo = PageInfo.ADAPTER.decode(protoReader);
                }
            } else {
                // The reader's message span is closed before the required-field check, so a
                // missing page_info throws only after the whole message has been consumed.
                protoReader.endMessage(beginMessage);
                PageInfo pageInfo = pageInfoBuilder.pageInfo;
                if (pageInfo != null) {
                    return new PageInfoFuncParams(pageInfoBuilder.pageInfo, pageInfoBuilder.context, pageInfoBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(pageInfo, "page_info");
            }
        }
    }

    @Override
    public PageInfoFuncParams redact(PageInfoFuncParams value) {
          PageInfoBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
