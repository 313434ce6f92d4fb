/*
 * Holds an immutable message that wraps a NodeEntity together with raw _molten_ctx bytes, and the
 * static ADAPTER serializes it. newBuilder copies the entity reference, the context bytes and any
 * unknown fields into a NodeEntityParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NodeEntityParamsBuilder;
import app.proto.codec.NodeEntityParamsAdapter;

import okio.ByteString;

public final class NodeEntityParams extends Message<NodeEntityParams, NodeEntityParamsBuilder> {
  public static final ProtoAdapter<NodeEntityParams> ADAPTER = new NodeEntityParamsAdapter(FieldEncoding.LENGTH_DELIMITED, NodeEntityParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * Only the context has a default; node_entity has no DEFAULT_ constant, so an unset entity is
   * simply null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final NodeEntity node_entity;

  public final ByteString _molten_ctx;

  /**
   * Starts with no unknown fields and stores node_entity as passed.
   */
  public NodeEntityParams(NodeEntity node_entity, ByteString _molten_ctx) {
    this(node_entity, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints the class name and hex hash code rather than the entity.
   */
  @Override
  public String toString() { return NodeEntityParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public NodeEntityParams(NodeEntity node_entity, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.node_entity = node_entity;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public NodeEntityParamsBuilder newBuilder() {
    NodeEntityParamsBuilder builder = new NodeEntityParamsBuilder();
    // The entity object itself is handed to the builder; it is not copied field by field here.
    builder.nodeEntity = node_entity;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
