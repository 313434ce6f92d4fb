/*
 * Converts FuncParamsX70c05d6ff968ea43 to and from protobuf wire format. Tag 1 carries the reload
 * flag, tag 2 the callback message, and tag 255 _molten_ctx. decode fills a ReloadParamsBuilder
 * tag by tag and passes the result to that builder's build, so any required-field check happens
 * there. encode and encodedSize follow the same tag order and then append the stored unknown
 * fields. redact clears only the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX70c05d6ff968ea43;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsReloadAdapter extends ProtoAdapter {
    public FuncParamsReloadAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ReloadParamsBuilder builder = new ReloadParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // Until nextTag returns -1, each known tag fills its slot, and a repeated tag
            // overwrites the earlier value. Any other tag is saved as an unknown field so it
            // survives a round trip.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                        }
                    } else {
                        builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                    }
                } else {
                    // The reload flag arrives as a varint on tag 1.
                    builder.reload = ProtoAdapter.BOOL.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // The message is returned through builder.build() rather than built directly here.
                return builder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX70c05d6ff968ea43 funcParamsX70c05d6ff968ea43 = (FuncParamsX70c05d6ff968ea43) obj;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, funcParamsX70c05d6ff968ea43.reload);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsX70c05d6ff968ea43.callback);
        ByteString byteString = funcParamsX70c05d6ff968ea43._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX70c05d6ff968ea43.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX70c05d6ff968ea43 funcParamsX70c05d6ff968ea43 = (FuncParamsX70c05d6ff968ea43) obj;
        // Example: with reload set, tag 1 costs 2 bytes (a 1-byte key and a 1-byte varint). A
        // callback that encodes to 10 bytes adds 12 (key, length byte, body), giving 14 before
        // _molten_ctx and the unknown fields.
        int encodedSizeWithTag = ProtoAdapter.BOOL.encodedSizeWithTag(1, funcParamsX70c05d6ff968ea43.reload) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsX70c05d6ff968ea43.callback);
        ByteString byteString = funcParamsX70c05d6ff968ea43._molten_ctx;
        return funcParamsX70c05d6ff968ea43.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override
    public Object redact(Object value) {
          // Unknown fields are removed before the message is rebuilt.
          ReloadParamsBuilder builder = ((FuncParamsX70c05d6ff968ea43) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
