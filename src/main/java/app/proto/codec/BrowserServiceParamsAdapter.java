/*
 * Converts FuncParamsBrowserService values to and from protobuf wire bytes through Wire's
 * ProtoAdapter contract. decode walks the tags of one message into a
 * FuncParamsBrowserServiceBuilder and insists on field 1 before it constructs the value. encode
 * writes field 1, then the optional bytes at tag 255, then any retained unknown fields.
 * encodedSize adds up exactly those same parts, so a length prefix written ahead of the body
 * matches what encode emits. redact rebuilds the value with the unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.FuncParamsBrowserService;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class BrowserServiceParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsBrowserServiceBuilder builder = new FuncParamsBrowserServiceBuilder();
        // beginMessage hands back a token that endMessage must receive once nextTag reports -1.
        // Tags may arrive in any order, and a tag seen twice simply overwrites the earlier value
        // on the builder.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1: {
                        builder.browserService = (MoltenFfiInstanceMsg) MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                        break;
                    }
                    case 255: {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                        break;
                    }
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept on the builder, so a later encode writes them back instead of
                        // losing them.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            } else {
                protoReader.endMessage(token);
                MoltenFfiInstanceMsg browserService = builder.browserService;
                // Field 1 is required. A message without it fails here with the error built by
                // Internal.missingRequiredFields naming browser_service, instead of producing a
                // value that holds a null instance.
                if (browserService == null) {
                    throw Internal.missingRequiredFields(browserService, "browser_service");
                }
                return new FuncParamsBrowserService(builder.browserService, builder.moltenCtx, builder.buildUnknownFields());
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsBrowserService browserServiceParams = (FuncParamsBrowserService) obj;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, browserServiceParams.browser_service);
        ByteString byteString = browserServiceParams._molten_ctx;
        // Tag 255 is written only when present. Its key (255<<3|2 = 2042) needs two varint bytes,
        // so 10 context bytes cost 2 + 1 length byte + 10 = 13 bytes.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(browserServiceParams.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsBrowserService browserServiceParams = (FuncParamsBrowserService) obj;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, browserServiceParams.browser_service) + 0;
        ByteString byteString = browserServiceParams._molten_ctx;
        // Mirrors encode part for part. Unknown fields are kept as raw bytes, so their
        // contribution is just their byte count.
        return browserServiceParams.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) + encodedSizeWithTag : encodedSizeWithTag);
    }

    public BrowserServiceParamsAdapter(FieldEncoding obj, Class cls) {
        super(obj, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncParamsBrowserServiceBuilder builder = ((FuncParamsBrowserService) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
