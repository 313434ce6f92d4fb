/*
 * Immutable Wire message reporting upload progress for one file: its name, a progress integer, the
 * bytes uploaded so far, the total bytes and an opaque context. The constructors store each value
 * as given, the adapter does the encoding, and newBuilder copies all five fields and the unknown
 * fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsUploadBuilder;
import app.proto.codec.UploadProgressParamsAdapter;

import okio.ByteString;

/**
 * File upload progress
 */
public final class FuncParamsUpload extends Message<FuncParamsUpload, FuncParamsUploadBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<FuncParamsUpload> ADAPTER = new UploadProgressParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsUpload.class);

  public static final String DEFAULT_FILE_NAME = "";

  public static final Integer DEFAULT_PROGRESS = 0;

  public static final Long DEFAULT_UPLOADED_BYTES = 0L;

  /**
   * Aliases DEFAULT_UPLOADED_BYTES, so both byte-count defaults are 0L.
   */
  public static final Long DEFAULT_TOTAL_BYTES = DEFAULT_UPLOADED_BYTES;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  public final String file_name;
  /**
   * Stored unchecked: the constructor enforces no range on progress and no relation to the byte
   * counts, so progress 50 with 10 of 10 bytes is kept as given.
   */
  public final Integer progress;
  public final Long uploaded_bytes;
  public final Long total_bytes;

  public FuncParamsUpload(String file_name, Integer progress, Long uploaded_bytes, Long total_bytes,
      ByteString _molten_ctx) {
    this(file_name, progress, uploaded_bytes, total_bytes, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsUpload.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public FuncParamsUpload(String file_name, Integer progress, Long uploaded_bytes, Long total_bytes,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_name = file_name;
    this.progress = progress;
    this.uploaded_bytes = uploaded_bytes;
    this.total_bytes = total_bytes;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsUploadBuilder newBuilder() {
    FuncParamsUploadBuilder builder = new FuncParamsUploadBuilder();
    builder.file_name = this.file_name;
    builder.progress = this.progress;
    builder.uploaded_bytes = this.uploaded_bytes;
    builder.total_bytes = this.total_bytes;
    // The context goes to the builder's ctx field, while the other fields keep their snake-case
    // names.
    builder.ctx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
