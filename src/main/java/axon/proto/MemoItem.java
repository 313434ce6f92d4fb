/*
 * Describes one item as an immutable protobuf message: a type string, an id and a nested
 * MemoDetail, plus unknown fields. ADAPTER does the encoding and decoding. newBuilder moves all
 * three fields and the unknown bytes into a MemoItemBuilder for edited copies.
 */
package axon.proto;

import app.proto.codec.MemoItemAdapter;
import app.proto.codec.MemoItemBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MemoItem extends Message<MemoItem, MemoItemBuilder> {
  public static final ProtoAdapter<MemoItem> ADAPTER = new MemoItemAdapter(FieldEncoding.LENGTH_DELIMITED, MemoItem.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ITEM_TYPE = "";

  public static final String DEFAULT_ID = "";

  public final String item_type;

  public final String id;

  /**
   * Has no DEFAULT_ constant, unlike the two String fields, so an unset memo simply stays null.
   */
  public final MemoDetail memo;

  public MemoItem(String item_type, String id, MemoDetail memo) {
    this(item_type, id, memo, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MemoItem.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MemoItem(String item_type, String id, MemoDetail memo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_type = item_type;
    this.id = id;
    this.memo = memo;
  }

  @Override
  public MemoItemBuilder newBuilder() {
    MemoItemBuilder builder = new MemoItemBuilder();
    builder.itemType = item_type;
    builder.id = id;
    // The builder receives the same MemoDetail reference and not a copy of it.
    builder.memo = memo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
