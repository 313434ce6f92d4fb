/*
 * Converts FuncParamsX6e9dbf7dfdcdbab3 messages to and from protobuf wire format, with tag 1 as a
 * required int64 connection id and tag 255 as an optional bytes context. decode collects tags into
 * a ConnectionParamsBuilder until the end of the message, then rejects a result with no connection
 * id. encode and encodedSize cover the same tags plus preserved unknown bytes and must agree byte
 * for byte. redact returns a copy with unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6e9dbf7dfdcdbab3;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ConnectionParamsAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        ConnectionParamsBuilder connectionParamsBuilder = new ConnectionParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unknown tags are kept with their wire type so they survive a decode and
                    // re-encode.
                    connectionParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    connectionParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                connectionParamsBuilder.connectionId = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        Long l = connectionParamsBuilder.connectionId;
        // A message lacking tag 1 throws naming connection_id, even when tag 255 or unknown fields
        // were read.
        if (l != null) {
            return new FuncParamsX6e9dbf7dfdcdbab3(connectionParamsBuilder.connectionId, connectionParamsBuilder.moltenCtx, connectionParamsBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(l, "connection_id");
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX6e9dbf7dfdcdbab3 funcParamsX6e9dbf7dfdcdbab3 = (FuncParamsX6e9dbf7dfdcdbab3) obj;
        // INT64 uses plain varints, so a connection id of 300 takes 1 key byte plus 2 value bytes,
        // while a negative id takes 10 value bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, funcParamsX6e9dbf7dfdcdbab3.connection_id);
        ByteString byteString = funcParamsX6e9dbf7dfdcdbab3._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX6e9dbf7dfdcdbab3.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsX6e9dbf7dfdcdbab3 funcParamsX6e9dbf7dfdcdbab3 = (FuncParamsX6e9dbf7dfdcdbab3) obj;
        int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, funcParamsX6e9dbf7dfdcdbab3.connection_id);
        ByteString byteString = funcParamsX6e9dbf7dfdcdbab3._molten_ctx;
        // The context term is 0 when it is absent, matching encode, which writes nothing for a
        // null context.
        return funcParamsX6e9dbf7dfdcdbab3.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public ConnectionParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          ConnectionParamsBuilder builder = ((FuncParamsX6e9dbf7dfdcdbab3) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
