/*
 * Immutable Wire protobuf message holding a download id and molten context bytes. The
 * three-argument constructor is the single place state is set, and newBuilder hands the same
 * values to a DownloadIdBuilder.
 */
package axon.proto;

import app.proto.codec.DownloadIdAdapter;
import app.proto.codec.DownloadIdBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class DownloadIdParams extends Message<DownloadIdParams, DownloadIdBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<DownloadIdParams> ADAPTER =
      new DownloadIdAdapter(FieldEncoding.LENGTH_DELIMITED, DownloadIdParams.class);

  /**
   * Empty-string default for download_id.
   */
  public static final String DEFAULT_DOWNLOAD_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Download identifier.
   */
  public final String download_id;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public DownloadIdParams(String download_id, ByteString _molten_ctx) {
    // Short form for messages built in code: the unknown fields start empty.
    this(download_id, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return DownloadIdParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param download_id Download identifier.
   * @param _molten_ctx Molten context data.
   */
  public DownloadIdParams(String download_id, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.download_id = download_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public DownloadIdBuilder newBuilder() {
    DownloadIdBuilder builder = new DownloadIdBuilder();
    builder.downloadId = download_id;
    // This builder keeps the context under the name extraBytes, not moltenCtx as the other
    // builders here do.
    builder.extraBytes = _molten_ctx;
    // Preserves the unknown fields across the builder copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
