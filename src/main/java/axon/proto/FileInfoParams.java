/*
 * A Wire protobuf message that pairs an UploadedFileInfo with a _molten_ctx byte string. The
 * constructors fill the final fields, ADAPTER handles the wire format, and newBuilder copies
 * everything into an UploadedFileInfoParamsBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileInfoParamsAdapter;
import app.proto.codec.UploadedFileInfoParamsBuilder;

import okio.ByteString;

public final class FileInfoParams extends Message<FileInfoParams, UploadedFileInfoParamsBuilder> {
  public static final ProtoAdapter<FileInfoParams> ADAPTER = new FileInfoParamsAdapter(FieldEncoding.LENGTH_DELIMITED,FileInfoParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  private static final long serialVersionUID = 0L;

  public final UploadedFileInfo file_info;

  public final ByteString _molten_ctx;

  public FileInfoParams(UploadedFileInfo info, ByteString moltenCtx) {
    // Fills in ByteString.EMPTY as the unknown fields; the info argument becomes file_info.
    this(info, moltenCtx, ByteString.EMPTY);
  }

  public FileInfoParams(UploadedFileInfo file_info, ByteString moltenCtx, ByteString unknownFields) {
    // super stores ADAPTER and the unknown fields; file_info and context are kept as given.
    super(ADAPTER, unknownFields);
    this.file_info= file_info;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public UploadedFileInfoParamsBuilder newBuilder() {
    UploadedFileInfoParamsBuilder builder = new UploadedFileInfoParamsBuilder();
    builder.fileInfo= file_info;
    builder.moltenCtx = _molten_ctx;
    // Carries the unknown fields into the builder so rebuilding keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed, not file_info or the context.
    return FileInfoParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

}
