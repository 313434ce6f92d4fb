/*
 * Immutable Wire protobuf message that carries a list of AudioBackupFileInfo entries and an opaque
 * _molten_ctx byte string. The constructor freezes the list, and newBuilder hands out a fresh
 * mutable copy, so builder edits never reach an existing message.
 */
package axon.proto;

import app.proto.codec.AudioBackupFilesParamsAdapter;
import app.proto.codec.ValueListBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FuncParamsXf4665bfe656e3d05 extends Message<FuncParamsXf4665bfe656e3d05, ValueListBuilder> {
  public static final ProtoAdapter<FuncParamsXf4665bfe656e3d05> ADAPTER = new AudioBackupFilesParamsAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXf4665bfe656e3d05.class);

  private static final long serialVersionUID = 0L;

  /**
   * The empty-bytes default is declared but is not applied by the constructors.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final List<AudioBackupFileInfo> files;

  public final ByteString _molten_ctx;

  public FuncParamsXf4665bfe656e3d05(List<AudioBackupFileInfo> files, ByteString _molten_ctx) {
    this(files, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXf4665bfe656e3d05.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXf4665bfe656e3d05(List<AudioBackupFileInfo> files, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf takes an unmodifiable snapshot, so later changes to the caller's
    // list do not alter this message.
    this.files = Internal.immutableCopyOf("files", files);
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ValueListBuilder newBuilder()
  {
    ValueListBuilder localBuilder=new ValueListBuilder();
    // The builder's list field is values and its context field is context; these names differ from
    // this class's fields, so keep the mapping in step when editing.
    localBuilder.values = Internal.copyOf("files", files);
    localBuilder.context = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
