/*
 * Immutable message pairing a callback instance with an optional context. Its codec is
 * CallbackParamsAdapter3 and its builder is CallbackParamsBuilder from the codec package;
 * newBuilder copies both fields and the unknown fields into that builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import codec.CallbackParamsBuilder;
import app.proto.codec.CallbackParamsAdapter3;

import okio.ByteString;

public final class FuncParamsX6172fa7fcdef6d1f extends Message<FuncParamsX6172fa7fcdef6d1f, CallbackParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX6172fa7fcdef6d1f> ADAPTER = new CallbackParamsAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncParamsX6172fa7fcdef6d1f.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for the context; the constructors leave a null context as null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX6172fa7fcdef6d1f(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // A message made in code starts with no unknown fields.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() { return FuncParamsX6172fa7fcdef6d1f.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public FuncParamsX6172fa7fcdef6d1f(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString
      unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder newBuilder() {
    CallbackParamsBuilder builder = new CallbackParamsBuilder();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Copying unknown fields keeps them across a newBuilder-then-build round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
