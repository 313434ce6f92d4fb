/*
 * Encodes and decodes FuncParamsX320e0067f6ed04ec, which has a required MoltenFfiInstanceMsg
 * listener at tag 1 and optional context bytes at tag 255. decode fills a ListenerParamsBuilder5,
 * rejects a message without a listener, then constructs the value directly. encode writes the
 * listener, the context when present and the unknown bytes, and encodedSize adds up the same
 * parts. redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX320e0067f6ed04ec;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ListenerParamsAdapter4 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ListenerParamsBuilder5 builder = new ListenerParamsBuilder5();
        // The loop reads tags until nextTag gives -1 at the message end. endMessage then needs the
        // token returned here.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1: {
                        // A nested message decoded by MoltenFfiInstanceMsg's adapter. A second tag
                        // 1 replaces the first.
                        builder.listener = (MoltenFfiInstanceMsg) MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                        break;
                    }
                    case 255: {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                        break;
                    }
                    default:
                        // Other tags are read raw by wire type and kept on the builder, so unknown
                        // data survives a decode-encode round trip.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            } else {
                protoReader.endMessage(token);
                MoltenFfiInstanceMsg listener = builder.listener;
                // The listener is mandatory: decoding stops with the
                // Internal.missingRequiredFields error naming listener when tag 1 was absent.
                if (listener == null) {
                    throw Internal.missingRequiredFields(listener, "listener");
                }
                return new FuncParamsX320e0067f6ed04ec(builder.listener, builder.moltenCtx, builder.buildUnknownFields());
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX320e0067f6ed04ec listenerParams = (FuncParamsX320e0067f6ed04ec) obj;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, listenerParams.listener);
        ByteString byteString = listenerParams._molten_ctx;
        // The tag 255 bytes appear on the wire only when non-null; an absent context adds no bytes
        // at all.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(listenerParams.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsX320e0067f6ed04ec listenerParams = (FuncParamsX320e0067f6ed04ec) obj;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, listenerParams.listener) + 0;
        ByteString byteString = listenerParams._molten_ctx;
        // Example: a listener with a 6-byte body costs 1 key byte, 1 length byte and 6 bytes, so 8
        // bytes. Adding 2 context bytes at tag 255 adds 2 + 1 + 2 = 5, giving 13 plus the unknown
        // bytes.
        return listenerParams.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) + encodedSizeWithTag : encodedSizeWithTag);
    }

    public ListenerParamsAdapter4(FieldEncoding obj, Class cls) {
        super(obj, cls);
    }

    @Override
    public Object redact(Object value) {
          ListenerParamsBuilder5 builder = ((FuncParamsX320e0067f6ed04ec) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
