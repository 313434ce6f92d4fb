/*
 * Holds an immutable record of a single String key and a _molten_ctx byte string, with
 * KeyParamsAdapter as its protobuf adapter. newBuilder copies both values and the unknown fields
 * into a KeyFuncParamsBuilder, from which an edited record can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.KeyFuncParamsBuilder;
import app.proto.codec.KeyParamsAdapter;

import okio.ByteString;

public final class FuncParamsX2fc6e58c67e4a6eb extends Message<FuncParamsX2fc6e58c67e4a6eb, KeyFuncParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX2fc6e58c67e4a6eb> ADAPTER = new KeyParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX2fc6e58c67e4a6eb.class);

  public static final String DEFAULT_KEY = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String key;

  public final ByteString _molten_ctx;

  public FuncParamsX2fc6e58c67e4a6eb(String key, ByteString _molten_ctx) {
    // A new record carries no unknown fields; use the three-argument form to keep ones that were
    // obtained elsewhere.
    this(key, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX2fc6e58c67e4a6eb.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX2fc6e58c67e4a6eb(String key, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public KeyFuncParamsBuilder newBuilder() {
    KeyFuncParamsBuilder builder = new KeyFuncParamsBuilder();
    builder.key = key;
    builder.moltenCtx = _molten_ctx;
    // Copying the unknown fields here means a record rebuilt from the builder still returns them
    // from unknownFields().
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
