/*
 * Turns ConnectorIdParams into protobuf bytes and back using Wire. It has a required connector_id
 * string at tag 1, an optional molten_ctx byte string at tag 255, and any other tag is preserved
 * as an unknown field. decode accumulates values in a ConnectorIdParamsBuilder and fails when
 * connector_id is absent. encode and encodedSize visit the same fields in the same order, so the
 * computed size matches the written bytes, and redact removes only the unknown fields.
 */
package app.proto.codec;

import axon.proto.ConnectorIdParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ConnectorIdParamsAdapter extends ProtoAdapter<ConnectorIdParams> {
    public ConnectorIdParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final ConnectorIdParams decode(ProtoReader protoReader) throws IOException {
        ConnectorIdParamsBuilder connectorIdParamsBuilder = new ConnectorIdParamsBuilder();
        // beginMessage and endMessage form a pair: the token must be passed back after the last
        // tag so the reader can verify the message boundary.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        // An unrecognised tag is decoded by the raw adapter for its wire type and
                        // stored on the builder, so re-encoding keeps it.
                        connectorIdParamsBuilder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // Each tag 255 read replaces the earlier bytes, so duplicates resolve to
                        // the last one; tag 1 behaves the same way.
                        connectorIdParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    connectorIdParamsBuilder.connectorId = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                String str = connectorIdParamsBuilder.connectorId;
                // connector_id is the only required field. If it is absent, missingRequiredFields
                // produces an exception that lists "connector_id".
                if (str != null) {
                    return new ConnectorIdParams(connectorIdParamsBuilder.connectorId, connectorIdParamsBuilder.moltenCtx, connectorIdParamsBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(str, "connector_id");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, ConnectorIdParams funcParamsXe3fecb1396f0f6f7) throws IOException {
        ConnectorIdParams funcParamsXe3fecb1396f0f6f72 = funcParamsXe3fecb1396f0f6f7;
        // Tag 1 is written first. An empty string is still written when it is non-null, as a
        // 1-byte key followed by a zero length, for 2 bytes in all.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXe3fecb1396f0f6f72.connector_id);
        ByteString byteString = funcParamsXe3fecb1396f0f6f72._molten_ctx;
        // molten_ctx is written only when it is non-null, under the two-byte key for field 255.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        // The unknown fields come last, as the tagged raw bytes kept by decode.
        protoWriter.writeBytes(funcParamsXe3fecb1396f0f6f72.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(ConnectorIdParams funcParamsXe3fecb1396f0f6f7) {
        int i;
        ConnectorIdParams funcParamsXe3fecb1396f0f6f72 = funcParamsXe3fecb1396f0f6f7;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXe3fecb1396f0f6f72.connector_id);
        ByteString byteString = funcParamsXe3fecb1396f0f6f72._molten_ctx;
        if (byteString != null) {
            i = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        // For example, connector_id "ab" (4 bytes) plus a 3-byte molten_ctx (2+1+3 = 6 bytes)
        // gives 10, plus whatever the unknown fields take.
        return funcParamsXe3fecb1396f0f6f72.unknownFields().size() + i + encodedSizeWithTag;
    }

    @Override
    public ConnectorIdParams redact(ConnectorIdParams value) {
          // The connector_id and molten_ctx values are kept, and only the unknown fields are
          // removed.
          ConnectorIdParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
