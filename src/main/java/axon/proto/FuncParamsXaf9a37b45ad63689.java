/*
 * Wraps a single name string and opaque context bytes in an immutable Wire message encoded by
 * NameParamsAdapter. newBuilder copies the name, the context and any unknown fields into a
 * NameParamsBuilder so an altered copy can be made.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NameParamsBuilder;
import app.proto.codec.NameParamsAdapter;

import okio.ByteString;

public final class FuncParamsXaf9a37b45ad63689 extends Message<FuncParamsXaf9a37b45ad63689, NameParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXaf9a37b45ad63689> ADAPTER = new NameParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXaf9a37b45ad63689.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String name;

  public final ByteString _molten_ctx;

  public FuncParamsXaf9a37b45ad63689(String name, ByteString _molten_ctx) {
    // Same as the three-argument constructor with ByteString.EMPTY, so no unknown fields are
    // carried.
    this(name, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXaf9a37b45ad63689(String name, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public NameParamsBuilder newBuilder() {
    NameParamsBuilder builder = new NameParamsBuilder();
    builder.name = name;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Output is the class name, '@' and the hash in hex, for example @ff for a hash of 255.
    return FuncParamsXaf9a37b45ad63689.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
