/*
 * Immutable parameter message carrying a list of float PCM samples, a MoltenFfiInstanceMsg
 * callback and an opaque _molten_ctx byte string, with ADAPTER as its length-delimited codec. The
 * constructor freezes a copy of the sample list. newBuilder gives the builder a fresh mutable
 * copy, so neither side sees later changes made by the other.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FuncParamsPcmCallbackAdapter;
import app.proto.codec.CallbackParamsBuilder8;

import java.util.List;

import okio.ByteString;

public final class FuncParamsX091cffd96bc90902 extends Message<FuncParamsX091cffd96bc90902, CallbackParamsBuilder8> {
  public static final ProtoAdapter<FuncParamsX091cffd96bc90902> ADAPTER = new FuncParamsPcmCallbackAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX091cffd96bc90902.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final List<Float> pcm_samples;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX091cffd96bc90902(List<Float> pcm_samples, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(pcm_samples, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX091cffd96bc90902(List<Float> pcm_samples, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies into an unmodifiable list, and a null list fails here, so pass an empty list when
    // there are no samples.
    this.pcm_samples = Internal.immutableCopyOf("pcm_samples", pcm_samples);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder8 newBuilder() {
    CallbackParamsBuilder8 builder = new CallbackParamsBuilder8();
    // The builder stores the samples under the name arguments.
    builder.arguments = Internal.copyOf("pcm_samples", pcm_samples);
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and a hex hash code only, never the samples.
    return FuncParamsX091cffd96bc90902.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
