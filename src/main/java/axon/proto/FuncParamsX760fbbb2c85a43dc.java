/*
 * Immutable Wire message reporting upload figures as three boxed Long values, progress,
 * uploaded_bytes and total_bytes, plus an opaque _molten_ctx payload. ADAPTER encodes it, and
 * newBuilder copies every value into an UploadProgressBuilder. No relation between the three
 * numbers is checked here, so any combination is accepted.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.UploadProgressBuilder;
import app.proto.codec.UploadProgressAdapter;

import okio.ByteString;

public final class FuncParamsX760fbbb2c85a43dc extends Message<FuncParamsX760fbbb2c85a43dc, UploadProgressBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX760fbbb2c85a43dc> ADAPTER = new UploadProgressAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX760fbbb2c85a43dc.class);

  /**
   * All three numeric defaults are 0, but the constructors keep a null argument as null, so
   * readers must check before unboxing or doing arithmetic.
   */
  public static final Long DEFAULT_PROGRESS = 0L;

  public static final Long DEFAULT_UPLOADED_BYTES = 0L;

  public static final Long DEFAULT_TOTAL_BYTES = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long progress;

  public final Long uploaded_bytes;

  public final Long total_bytes;

  public final ByteString _molten_ctx;

  public FuncParamsX760fbbb2c85a43dc(Long progress, Long uploaded_bytes, Long total_bytes, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY as the unknown fields.
    this(progress, uploaded_bytes, total_bytes, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX760fbbb2c85a43dc(Long progress, Long uploaded_bytes, Long total_bytes, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.progress = progress;
    this.uploaded_bytes = uploaded_bytes;
    this.total_bytes = total_bytes;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public UploadProgressBuilder newBuilder() {
    UploadProgressBuilder builder = new UploadProgressBuilder();
    builder.progress = progress;
    builder.uploadedBytes = uploaded_bytes;
    builder.totalBytes = total_bytes;
    // The builder names the payload slot context.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX760fbbb2c85a43dc.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
