/*
 * A Wire protobuf message that wraps one MemoryItem with a _molten_ctx byte string. ADAPTER is the
 * codec. newBuilder copies the item, the context and the unknown fields into an ItemParamsBuilder
 * for modification.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ItemParamsBuilder;
import app.proto.codec.MemoryItemParamsAdapter;

import okio.ByteString;

public final class MemoryItemParams extends Message<MemoryItemParams, ItemParamsBuilder> {
  public static final ProtoAdapter<MemoryItemParams> ADAPTER = new MemoryItemParamsAdapter(FieldEncoding.LENGTH_DELIMITED,MemoryItemParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  private static final long serialVersionUID = 0L;

  public final MemoryItem item;

  public final ByteString _molten_ctx;

  public MemoryItemParams(MemoryItem item, ByteString moltenCtx) {
    // Passes ByteString.EMPTY for the unknown fields.
    this(item, moltenCtx, ByteString.EMPTY);
  }

  public MemoryItemParams(MemoryItem item, ByteString moltenCtx, ByteString unknownFields) {
    // super stores ADAPTER and the unknown fields; item and context are kept as passed, with no
    // null check.
    super(ADAPTER, unknownFields);
    this.item = item;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public ItemParamsBuilder newBuilder() {
	  ItemParamsBuilder builder = new ItemParamsBuilder();
    builder.item = item;
    builder.moltenCtx = _molten_ctx;
    // Keeps the unknown fields through a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hash code, not the item.
    return MemoryItemParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

}
