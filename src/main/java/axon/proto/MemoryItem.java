/*
 * Stores one saved memory as an immutable protobuf message: id, owner user id, content, source,
 * and created and updated timestamps held as Longs, plus unknown fields. ADAPTER does the wire
 * conversion. newBuilder copies all six fields and the unknown bytes into a MemoryItemBuilder for
 * edited copies.
 */
package axon.proto;

import app.proto.codec.MemoryItemAdapter;
import app.proto.codec.MemoryItemBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MemoryItem extends Message<MemoryItem, MemoryItemBuilder> {
  public static final ProtoAdapter<MemoryItem> ADAPTER = new MemoryItemAdapter(FieldEncoding.LENGTH_DELIMITED, MemoryItem.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_SOURCE = "";

  /**
   * Both timestamp defaults are 0, but because the fields are boxed Longs a value built in code
   * can still be null.
   */
  public static final Long DEFAULT_CREATED_AT = 0L;

  public static final Long DEFAULT_UPDATED_AT = 0L;

  public final String id;

  public final String user_id;

  public final String content;

  public final String source;

  public final Long created_at;

  public final Long updated_at;

  /**
   * The first four arguments are all Strings, in the order id, user id, content, source, so a swap
   * among them still compiles.
   */
  public MemoryItem(String id, String user_id, String content, String source, Long created_at, Long updated_at) {
    this(id, user_id, content, source, created_at, updated_at, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MemoryItem.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MemoryItem(String id, String user_id, String content, String source, Long created_at, Long updated_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.user_id = user_id;
    this.content = content;
    this.source = source;
    this.created_at = created_at;
    this.updated_at = updated_at;
  }

  @Override
  public MemoryItemBuilder newBuilder() {
    MemoryItemBuilder builder = new MemoryItemBuilder();
    builder.id = id;
    // The builder names are camelCase: user_id becomes userId, created_at becomes createdAt and
    // updated_at becomes updatedAt.
    builder.userId = user_id;
    builder.content = content;
    builder.source = source;
    builder.createdAt = created_at;
    builder.updatedAt = updated_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
