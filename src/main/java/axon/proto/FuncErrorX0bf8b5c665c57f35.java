/*
 * Immutable error message holding an error string and an opaque _molten_ctx byte string, encoded
 * through its length-delimited ADAPTER. The short constructor fills the unknown fields with an
 * empty byte string, and newBuilder copies all three into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncErrorAdapter;
import app.proto.codec.FuncErrorBuilder;

import okio.ByteString;

public final class FuncErrorX0bf8b5c665c57f35 extends Message<FuncErrorX0bf8b5c665c57f35, FuncErrorBuilder> {
  public static final ProtoAdapter<FuncErrorX0bf8b5c665c57f35> ADAPTER = new FuncErrorAdapter(FieldEncoding.LENGTH_DELIMITED,
      FuncErrorX0bf8b5c665c57f35.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ERR = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String err;

  public final ByteString _molten_ctx;

  public FuncErrorX0bf8b5c665c57f35(String err, ByteString _molten_ctx) {
    this(err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncErrorX0bf8b5c665c57f35(String err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncErrorBuilder newBuilder() {
    FuncErrorBuilder builder = new FuncErrorBuilder();
    // The builder names these fields error and extraBytes, and this mapping is the only link
    // between the two naming schemes.
    builder.error = err;
    builder.extraBytes = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Output holds only the class name and a hex hash code, never the error text or context bytes.
    return FuncErrorX0bf8b5c665c57f35.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
