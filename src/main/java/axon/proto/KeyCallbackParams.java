/*
 * Pairs a string key with a callback instance message and an opaque context byte string in an
 * immutable Wire message, encoded and decoded as length-delimited data by the shared ADAPTER.
 * newBuilder copies every field, unknown ones included, into a builder for modified copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackRegistrationParamsAdapter;
import app.proto.codec.KeyCallbackParamsBuilder;

import okio.ByteString;

public final class KeyCallbackParams extends Message<KeyCallbackParams, KeyCallbackParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<KeyCallbackParams> ADAPTER = new CallbackRegistrationParamsAdapter(FieldEncoding.LENGTH_DELIMITED, KeyCallbackParams.class);

  public static final String DEFAULT_KEY = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String key;

  /**
   * Stored as given with no declared default, so a null callback stays null.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public KeyCallbackParams(String key, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Uses an empty unknown-field set because nothing was decoded.
    this(key, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Leaves out the key and callback; a hashCode of 10 prints as axon.proto.KeyCallbackParams@a.
    return KeyCallbackParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public KeyCallbackParams(String key, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Passing unknownFields up keeps unmodelled fields alive through a decode and re-encode.
    super(ADAPTER, unknownFields);
    this.key = key;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public KeyCallbackParamsBuilder newBuilder() {
    KeyCallbackParamsBuilder builder = new KeyCallbackParamsBuilder();
    builder.key = key;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Copying unknown fields keeps them in any message rebuilt from the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
