/*
 * Immutable Wire message holding a list of voice chat file entries and an opaque context. The
 * constructor freezes the list, the adapter encodes the message, and newBuilder hands a mutable
 * copy of the list to a FuncParamsX18d5b376e7dc8c6bBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FuncParamsFilesAdapter;
import app.proto.codec.FuncParamsX18d5b376e7dc8c6bBuilder;

import java.util.List;

import okio.ByteString;

public final class VoiceChatFilesParams extends Message<VoiceChatFilesParams, FuncParamsX18d5b376e7dc8c6bBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<VoiceChatFilesParams> ADAPTER = new FuncParamsFilesAdapter(FieldEncoding.LENGTH_DELIMITED,
      VoiceChatFilesParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  public final List<VoiceChatFileInfo> files;

  public VoiceChatFilesParams(List<VoiceChatFileInfo> files, ByteString _molten_ctx) {
    this(files, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash, not the file entries.
    return VoiceChatFilesParams.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public VoiceChatFilesParams(List<VoiceChatFileInfo> files, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable copy, so later changes to the caller's list do not show in this message.
    this.files = Internal.immutableCopyOf("files", files);
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsX18d5b376e7dc8c6bBuilder newBuilder() {
    FuncParamsX18d5b376e7dc8c6bBuilder builder = new FuncParamsX18d5b376e7dc8c6bBuilder();
    // Gives the builder its own copy under items, so edits there leave this message's list
    // untouched.
    builder.items = Internal.copyOf("files", this.files);
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
