/*
 * Immutable Wire message that holds a claw token, an access token, a title and a creation time,
 * and is encoded by ClawItemAdapter. It is built through a constructor, or edited by taking a
 * ClawItemBuilder from newBuilder, which copies back each field and any unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ClawItemAdapter;
import app.proto.codec.ClawItemBuilder;

import okio.ByteString;

public final class ClawItem extends Message<ClawItem, ClawItemBuilder> {

  public static final String DEFAULT_ACCESS_TOKEN = "";

  public static final String DEFAULT_CLAW_TOKEN = "";

  public static final String DEFAULT_TITLE = "";

  public static final ProtoAdapter<ClawItem> ADAPTER = new ClawItemAdapter(FieldEncoding.LENGTH_DELIMITED, ClawItem.class);

  public static final Long DEFAULT_CREATED_AT = 0L;

  public final String claw_token;

  public final String access_token;

  public final String title;

  public final Long created_at;

  /**
   * Starts with no unknown fields. No argument is checked, so any field may be null.
   */
  public ClawItem(String claw_token, String access_token, String title, Long created_at) {
    this(claw_token, access_token, title, created_at, ByteString.EMPTY);
  }

  public ClawItem(String claw_token, String access_token, String title, Long created_at,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.claw_token = claw_token;
    this.access_token = access_token;
    this.title = title;
    this.created_at = created_at;
  }

  @Override
  public ClawItemBuilder newBuilder() {
    ClawItemBuilder builder = new ClawItemBuilder();
    builder.clawToken = claw_token;
    builder.accessToken = access_token;
    builder.title = title;
    builder.createdAt = created_at;
    // Carries over bytes the adapter kept for fields this class does not declare, so a decode,
    // edit and re-encode keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, with no token or title text.
    return ClawItem.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final long serialVersionUID = 0L;
}
