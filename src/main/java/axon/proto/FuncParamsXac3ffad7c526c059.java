/*
 * Holds a path to an archive file and opaque context bytes as an immutable Wire message encoded by
 * ArchiveFilePathParamsAdapter. Callers build it through either constructor and get an editable
 * ArchiveParamsBuilder from newBuilder, which copies the path, the context and any unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ArchiveParamsBuilder;
import app.proto.codec.ArchiveFilePathParamsAdapter;

import okio.ByteString;

public final class FuncParamsXac3ffad7c526c059 extends Message<FuncParamsXac3ffad7c526c059, ArchiveParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXac3ffad7c526c059> ADAPTER = new ArchiveFilePathParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXac3ffad7c526c059.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ARCHIVE_FILE_PATH = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Path to archive file
   */
  public final String archive_file_path;

  public final ByteString _molten_ctx;

  public FuncParamsXac3ffad7c526c059(String archive_file_path, ByteString _molten_ctx) {
    // Equivalent to the three-argument form with ByteString.EMPTY as unknown fields.
    this(archive_file_path, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXac3ffad7c526c059(String archive_file_path, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The path is kept as a plain string; nothing here checks that it exists or is well formed.
    this.archive_file_path = archive_file_path;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ArchiveParamsBuilder newBuilder() {
    ArchiveParamsBuilder builder = new ArchiveParamsBuilder();
    builder.archiveFilePath = archive_file_path;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXac3ffad7c526c059.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
