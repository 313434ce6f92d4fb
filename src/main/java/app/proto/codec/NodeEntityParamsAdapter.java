/*
 * Converts a message holding a nested entity (tag 1) and optional context bytes (tag 255) to and
 * from protobuf bytes. decode collects both values plus any unknown tags into a builder and
 * refuses to build a message when the entity is absent. encode always hands the entity to its
 * adapter and writes the bytes only when they are present. encodedSize follows the same steps, so
 * the two always agree.
 */
package app.proto.codec;

import axon.proto.NodeEntityParams;
import axon.proto.NodeEntity;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for NodeEntityParams, whose field 1 is required.
 */
public final class NodeEntityParamsAdapter extends ProtoAdapter {
    public NodeEntityParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        final NodeEntityParamsBuilder builder = new NodeEntityParamsBuilder();
        final long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // The nested entity is read through its own adapter. If tag 1 repeats, the
                    // last value read wins.
                    builder.nodeEntity = NodeEntity.ADAPTER.decode(reader);
                    break;
                // Tag 255 needs a two-byte key, because 255<<3|2 = 2042 is too large for a
                // one-byte varint.
                case 255:
                    builder.moltenCtx = BYTES.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                    break;
            }
        }
        reader.endMessage(token);
        // This check runs after endMessage, so the whole message is consumed before the throw. A
        // missing tag 1 raises the exception from Internal.missingRequiredFields, and no message
        // is constructed.
        if (builder.nodeEntity == null) {
            throw Internal.missingRequiredFields(builder.nodeEntity, "node_entity");
        }
        return new NodeEntityParams(
                builder.nodeEntity,
                builder.moltenCtx,
                builder.buildUnknownFields()
        );
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        NodeEntityParams params = (NodeEntityParams) value;
        // The entity is passed on with no null check, unlike the optional tag-255 bytes.
        NodeEntity.ADAPTER.encodeWithTag(writer, 1, params.node_entity);
        if (params._molten_ctx != null) {
            BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        NodeEntityParams params = (NodeEntityParams) value;
        int size = 0;
        size += NodeEntity.ADAPTER.encodedSizeWithTag(1, params.node_entity);
        if (params._molten_ctx != null) {
            // For example, 10 context bytes cost 2 key bytes + 1 length byte + 10 = 13 bytes.
            size += BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          NodeEntityParamsBuilder builder = ((NodeEntityParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
