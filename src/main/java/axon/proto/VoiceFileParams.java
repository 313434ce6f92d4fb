/*
 * Holds an immutable message with a voice file path, a MoltenFfiInstanceMsg callback and raw
 * _molten_ctx bytes, which the static ADAPTER encodes and decodes. newBuilder copies all three
 * values and any unknown fields into a VoiceFileParamsBuilder, so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.VoiceFileParamsBuilder;
import app.proto.codec.VoiceFileParamsAdapter;

import okio.ByteString;

public final class VoiceFileParams extends Message<VoiceFileParams, VoiceFileParamsBuilder> {
  /**
   * Created when the class loads and passed to super by each constructor.
   */
  public static final ProtoAdapter<VoiceFileParams> ADAPTER = new VoiceFileParamsAdapter(FieldEncoding.LENGTH_DELIMITED, VoiceFileParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * The path defaults to an empty string, while callback has no default and stays null when it is
   * not set.
   */
  public static final String DEFAULT_VOICE_FILE_PATH = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String voice_file_path;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  /**
   * Delegates with ByteString.EMPTY for the unknown fields. The path is stored as given and is not
   * checked.
   */
  public VoiceFileParams(String voice_file_path, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(voice_file_path, callback, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints the class name and hex hash code, so the file path does not appear.
   */
  @Override
  public String toString() { return VoiceFileParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public VoiceFileParams(String voice_file_path, MoltenFfiInstanceMsg callback, ByteString
      _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.voice_file_path = voice_file_path;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public VoiceFileParamsBuilder newBuilder() {
    VoiceFileParamsBuilder builder = new VoiceFileParamsBuilder();
    builder.voiceFilePath = voice_file_path;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Carries unknown fields into the builder so a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
