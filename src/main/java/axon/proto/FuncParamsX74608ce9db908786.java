/*
 * Immutable Wire message pairing a MoltenFfiInstanceMsg observer with a notify_with_cache flag and
 * an opaque _molten_ctx payload. The static ADAPTER encodes it. newBuilder copies all three values
 * plus the unknown fields into an ObserverCacheParamsBuilder for producing altered copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ObserverCacheParamsBuilder;
import app.proto.codec.ObserverParamsAdapter5;

import okio.ByteString;

public final class FuncParamsX74608ce9db908786 extends Message<FuncParamsX74608ce9db908786, ObserverCacheParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX74608ce9db908786> ADAPTER = new ObserverParamsAdapter5(FieldEncoding.LENGTH_DELIMITED, FuncParamsX74608ce9db908786.class);

  /**
   * The boxed Boolean default is false, but the constructors store the given value, so a null
   * notify_with_cache stays null.
   */
  public static final Boolean DEFAULT_NOTIFY_WITH_CACHE = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg observer;

  public final Boolean notify_with_cache;

  public final ByteString _molten_ctx;

  public FuncParamsX74608ce9db908786(MoltenFfiInstanceMsg observer, Boolean notify_with_cache,
      ByteString _molten_ctx) {
    // Fills in ByteString.EMPTY as the unknown fields.
    this(observer, notify_with_cache, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX74608ce9db908786(MoltenFfiInstanceMsg observer, Boolean notify_with_cache,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.observer = observer;
    this.notify_with_cache = notify_with_cache;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ObserverCacheParamsBuilder newBuilder() {
    ObserverCacheParamsBuilder builder = new ObserverCacheParamsBuilder();
    builder.observer = observer;
    // The snake_case notify_with_cache maps to the builder's camelCase notifyWithCache.
    builder.notifyWithCache = notify_with_cache;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Leaves out the observer and flag values, printing only the class name and hex hash code.
    return FuncParamsX74608ce9db908786.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
