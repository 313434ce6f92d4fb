/*
 * Immutable Wire protobuf message holding a PageMeta value and an opaque _molten_ctx byte string,
 * encoded and decoded through the shared ADAPTER. newBuilder copies both fields and any unknown
 * fields into a PageMetaParamsBuilder, so an edited copy can be built without changing this
 * instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PageMetaFuncParamsAdapter;
import app.proto.codec.PageMetaParamsBuilder;

import okio.ByteString;

public final class FuncParamsX4a2c6f31d3e4dd98 extends Message<FuncParamsX4a2c6f31d3e4dd98, PageMetaParamsBuilder> {

  private static final long serialVersionUID = 0L;

  /**
   * Static codec handed to every instance through super; with LENGTH_DELIMITED encoding the
   * message is written with a length prefix when nested in another message.
   */
  public static final ProtoAdapter<FuncParamsX4a2c6f31d3e4dd98> ADAPTER = new PageMetaFuncParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX4a2c6f31d3e4dd98.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final PageMeta meta;

  public final ByteString _molten_ctx;

  public FuncParamsX4a2c6f31d3e4dd98(PageMeta meta, ByteString _molten_ctx) {
    // Delegates with empty unknown fields, the usual form for messages built in code rather than
    // decoded.
    this(meta, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints only the class name and the hash code in hex, never field values.
    return FuncParamsX4a2c6f31d3e4dd98.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX4a2c6f31d3e4dd98(PageMeta meta, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.meta = meta;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PageMetaParamsBuilder newBuilder() {
    PageMetaParamsBuilder builder = new PageMetaParamsBuilder();
    builder.meta = meta;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
