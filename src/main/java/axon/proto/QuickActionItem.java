/*
 * Immutable protobuf message for a quick-action entry: a type string and an id, plus two nested
 * messages, a RecommendQuery and a RecommendTemplate. Both nested fields can be set at once.
 * Nothing here makes them exclusive or checks item_type against which one is filled.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.QuickActionItemBuilder;
import app.proto.codec.QuickActionItemAdapter;

import okio.ByteString;

public final class QuickActionItem extends Message<QuickActionItem, QuickActionItemBuilder> {
  public static final ProtoAdapter<QuickActionItem> ADAPTER = new QuickActionItemAdapter(FieldEncoding.LENGTH_DELIMITED, 
      QuickActionItem.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ITEM_TYPE = "";

  public static final String DEFAULT_ID = "";

  public final String item_type;

  public final String id;

  /**
   * Either nested message may be null, because the constructors store the arguments as given.
   */
  public final RecommendQuery query;

  public final RecommendTemplate template;

  public QuickActionItem(String item_type, String id, RecommendQuery query, RecommendTemplate template) {
    this(item_type, id, query, template, ByteString.EMPTY);
  }

  public QuickActionItem(String item_type, String id, RecommendQuery query, RecommendTemplate template,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_type = item_type;
    this.id = id;
    this.query = query;
    this.template = template;
  }

  @Override
  public QuickActionItemBuilder newBuilder() {
    QuickActionItemBuilder result = new QuickActionItemBuilder();
    result.itemType = item_type;
    result.id = id;
    result.query = query;
    result.template = template;
    // Copies unknown fields too, so an edit through the builder keeps data this schema doesn't
    // model.
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return QuickActionItem.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
