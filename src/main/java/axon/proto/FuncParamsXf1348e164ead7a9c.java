/*
 * Immutable Wire protobuf message that carries an include_system_audio flag, a
 * MoltenFfiInstanceMsg callback and an opaque _molten_ctx byte string. The static ADAPTER, a
 * SystemAudioParamsAdapter using length-delimited encoding, handles reading and writing.
 * newBuilder copies all three fields and the unknown fields into an AudioParamsBuilder2 for
 * modification.
 */
package axon.proto;

import app.proto.codec.AudioParamsBuilder2;
import app.proto.codec.SystemAudioParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXf1348e164ead7a9c extends Message<FuncParamsXf1348e164ead7a9c, AudioParamsBuilder2> {
  public static final ProtoAdapter<FuncParamsXf1348e164ead7a9c> ADAPTER = new SystemAudioParamsAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXf1348e164ead7a9c.class);

  private static final long serialVersionUID = 0L;

  /**
   * The default is false, but the field is a boxed Boolean, and a null passed to a constructor
   * stays null rather than becoming this value.
   */
  public static final Boolean DEFAULT_INCLUDE_SYSTEM_AUDIO = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Boolean include_system_audio;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXf1348e164ead7a9c(Boolean include_system_audio, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Delegates with empty unknown fields; the four-argument form is the one that preserves fields
    // decoded from the wire.
    this(include_system_audio, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXf1348e164ead7a9c.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXf1348e164ead7a9c(Boolean include_system_audio, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.include_system_audio = include_system_audio;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public AudioParamsBuilder2 newBuilder()
  {
    AudioParamsBuilder2 localBuilder=new AudioParamsBuilder2();
    localBuilder.includeSystemAudio = include_system_audio;
    localBuilder.callback = callback;
    // Copy _molten_ctx into moltenCtx here; without it, a rebuilt message would lose the context
    // bytes.
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
