/*
 * Immutable protobuf message for one item: a type string, an id and an optional nested
 * PulseDetail. To change a value, callers copy the fields into a builder with newBuilder and build
 * a new message.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PulseItemBuilder;
import app.proto.codec.PulseItemAdapter;

import okio.ByteString;

public final class PulseItem extends Message<PulseItem, PulseItemBuilder> {
  public static final ProtoAdapter<PulseItem> ADAPTER = new PulseItemAdapter(FieldEncoding.LENGTH_DELIMITED, 
      PulseItem.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ITEM_TYPE = "";

  public static final String DEFAULT_ID = "";

  public final String item_type;

  public final String id;

  /**
   * Null when absent, since neither constructor substitutes a default.
   */
  public final PulseDetail pulse;

  public PulseItem(String item_type, String id, PulseDetail pulse) {
    this(item_type, id, pulse, ByteString.EMPTY);
  }

  public PulseItem(String item_type, String id, PulseDetail pulse, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_type = item_type;
    this.id = id;
    this.pulse = pulse;
  }

  @Override
  public PulseItemBuilder newBuilder() {
    PulseItemBuilder result = new PulseItemBuilder();
    result.itemType = item_type;
    result.id = id;
    // Shares the same immutable PulseDetail instance with the builder rather than copying it.
    result.pulse = pulse;
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return PulseItem.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
