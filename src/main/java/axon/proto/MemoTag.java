/*
 * Models one tag as an immutable protobuf message with a name, an id and a type, all strings, plus
 * unknown fields from decoding. ADAPTER handles the wire format. newBuilder copies the three
 * strings and the unknown bytes into a MemoTagBuilder with camelCase names.
 */
package axon.proto;

import app.proto.codec.MemoTagAdapter;
import app.proto.codec.MemoTagBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MemoTag extends Message<MemoTag, MemoTagBuilder> {
  public static final ProtoAdapter<MemoTag> ADAPTER = new MemoTagAdapter(FieldEncoding.LENGTH_DELIMITED, MemoTag.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TAG_NAME = "";

  public static final String DEFAULT_TAG_ID = "";

  public static final String DEFAULT_TAG_TYPE = "";

  public final String tag_name;

  public final String tag_id;

  public final String tag_type;

  /**
   * Takes name, then id, then type. Because all three are Strings, an argument in the wrong
   * position is not caught by the compiler.
   */
  public MemoTag(String tag_name, String tag_id, String tag_type) {
    this(tag_name, tag_id, tag_type, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MemoTag.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MemoTag(String tag_name, String tag_id, String tag_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tag_name = tag_name;
    this.tag_id = tag_id;
    this.tag_type = tag_type;
  }

  @Override
  public MemoTagBuilder newBuilder() {
    MemoTagBuilder builder = new MemoTagBuilder();
    builder.tagName = tag_name;
    builder.tagId = tag_id;
    builder.tagType = tag_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
