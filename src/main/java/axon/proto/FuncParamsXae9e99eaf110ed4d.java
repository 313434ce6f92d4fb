/*
 * Combines a string key with a listener handle and opaque context bytes in an immutable Wire
 * message encoded by KeyListenerAdapter. Values come from either constructor, and newBuilder
 * copies them into a KeyListenerParamsBuilder, passing on unknown fields as well.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.KeyListenerParamsBuilder;
import app.proto.codec.KeyListenerAdapter;

import okio.ByteString;

public final class FuncParamsXae9e99eaf110ed4d extends Message<FuncParamsXae9e99eaf110ed4d, KeyListenerParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXae9e99eaf110ed4d> ADAPTER = new KeyListenerAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXae9e99eaf110ed4d.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_KEY = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String key;

  public final MoltenFfiInstanceMsg listener;

  public final ByteString _molten_ctx;

  public FuncParamsXae9e99eaf110ed4d(String key, MoltenFfiInstanceMsg listener,
      ByteString _molten_ctx) {
    this(key, listener, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXae9e99eaf110ed4d(String key, MoltenFfiInstanceMsg listener,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The key is stored without trimming or validation, so both an empty key and a null key are
    // possible.
    this.key = key;
    this.listener = listener;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public KeyListenerParamsBuilder newBuilder() {
    KeyListenerParamsBuilder builder = new KeyListenerParamsBuilder();
    builder.key = key;
    // Shares the listener reference with the builder instead of copying the object.
    builder.listener = listener;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXae9e99eaf110ed4d.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
