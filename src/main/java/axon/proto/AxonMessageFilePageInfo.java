/*
 * Immutable Wire message holding a page's token, version and title for a file entry. ADAPTER is a
 * PageInfoAdapter2 instance. The constructors store the three values as given plus unknown-field
 * bytes, and newBuilder copies them into an AxonMessageFilePageInfoBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AxonMessageFilePageInfoBuilder;
import app.proto.codec.PageInfoAdapter2;

import okio.ByteString;

public final class AxonMessageFilePageInfo extends Message<AxonMessageFilePageInfo, AxonMessageFilePageInfoBuilder> {
  public static final ProtoAdapter<AxonMessageFilePageInfo> ADAPTER = new PageInfoAdapter2(FieldEncoding.LENGTH_DELIMITED,
      AxonMessageFilePageInfo.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAGE_TOKEN = "";

  /**
   * page_version is a boxed Long defaulting to 0, but the constructors leave a null as null.
   */
  public static final Long DEFAULT_PAGE_VERSION = 0L;

  public static final String DEFAULT_PAGE_TITLE = "";

  public final String page_token;

  public final Long page_version;

  public final String page_title;

  public AxonMessageFilePageInfo(String page_token, Long page_version, String page_title) {
    this(page_token, page_version, page_title, ByteString.EMPTY);
  }

  public AxonMessageFilePageInfo(String page_token, Long page_version, String page_title,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
    this.page_version = page_version;
    this.page_title = page_title;
  }

  @Override
  public AxonMessageFilePageInfoBuilder newBuilder() {
    AxonMessageFilePageInfoBuilder builder = new AxonMessageFilePageInfoBuilder();
    // The builder keeps page_token in fileId and page_title in pageToken (see its build()).
    builder.fileId = page_token;
    // Only pageVersion keeps a name that matches its message field.
    builder.pageVersion = page_version;
    builder.pageToken = page_title;
    // Unknown-field bytes carry over, so re-encoding the rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hashCode in hex only; no token or title is printed.
    return AxonMessageFilePageInfo.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
