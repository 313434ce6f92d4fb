/*
 * Wraps one integer count and an opaque context byte string as an immutable Wire message. The
 * shared ADAPTER encodes and decodes it as length-delimited data. Messages come from the
 * constructors or from a builder that newBuilder fills with every field, including unknown ones.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CountParamsAdapter;
import app.proto.codec.CountParamsBuilder;

import okio.ByteString;

public final class CountParams extends Message<CountParams, CountParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CountParams> ADAPTER = new CountParamsAdapter(FieldEncoding.LENGTH_DELIMITED, CountParams.class);

  /**
   * Zero is the declared default, but the constructors store whatever they receive, null included.
   */
  public static final Integer DEFAULT_COUNT = 0;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Integer count;

  public final ByteString _molten_ctx;

  public CountParams(Integer count, ByteString _molten_ctx) {
    // Passes an empty unknown-field set, since a message built in code has nothing extra to carry.
    this(count, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Field values are left out; a hashCode of 4096 prints as axon.proto.CountParams@1000.
    return CountParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public CountParams(Integer count, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.count = count;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CountParamsBuilder newBuilder() {
    CountParamsBuilder builder = new CountParamsBuilder();
    builder.count = count;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
