/*
 * Immutable Wire message holding a ListSchedulesReturn as ret, an err value and a _molten_ctx byte
 * string. One static ADAPTER, given to Message by each instance, serves as the codec for the
 * class. The short constructor delegates with empty unknown fields. newBuilder copies state into a
 * FuncResultFirstBuilder whose slots carry different names, so edits to either side must keep that
 * mapping in step.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncResultFirstBuilder;
import app.proto.codec.ReturnErrorResultAdapter;

import okio.ByteString;

public final class FuncResultPrimary extends Message<FuncResultPrimary, FuncResultFirstBuilder> {
  public static final ProtoAdapter<FuncResultPrimary> ADAPTER = new ReturnErrorResultAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultPrimary.class);

  private static final long serialVersionUID = 0L;

  /**
   * Empty default for _molten_ctx; the constructors store a null argument as null rather than
   * using it.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ListSchedulesReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultPrimary(ListSchedulesReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncResultPrimary.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncResultPrimary(ListSchedulesReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultFirstBuilder newBuilder() {
    FuncResultFirstBuilder builder = new FuncResultFirstBuilder();
    // The builder names these slots returnValue, error and context instead of ret, err and
    // _molten_ctx.
    builder.returnValue = ret;
    builder.error = err;
    builder.context = _molten_ctx;
    // Unknown fields are copied as well, keeping unmapped data with the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
