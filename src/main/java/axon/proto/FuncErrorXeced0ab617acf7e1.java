/*
 * Immutable error message wrapping an AxonCommonError together with an opaque _molten_ctx byte
 * string, with ADAPTER as its length-delimited codec. Construction stores both values as passed.
 * newBuilder moves them into a builder whose context field is named moltenCtx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncErrorAdapter3;
import app.proto.codec.FuncErrorXeced0ab617acf7e1Builder;

import okio.ByteString;

public final class FuncErrorXeced0ab617acf7e1 extends Message<FuncErrorXeced0ab617acf7e1, FuncErrorXeced0ab617acf7e1Builder> {
  public static final ProtoAdapter<FuncErrorXeced0ab617acf7e1> ADAPTER = new FuncErrorAdapter3(FieldEncoding.LENGTH_DELIMITED,
      FuncErrorXeced0ab617acf7e1.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final AxonCommonError err;

  public final ByteString _molten_ctx;

  public FuncErrorXeced0ab617acf7e1(AxonCommonError err, ByteString _molten_ctx) {
    this(err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncErrorXeced0ab617acf7e1(AxonCommonError err, ByteString _molten_ctx, ByteString unknownFields) {
    // The adapter and unknown fields go to the Message base before the fields are assigned; the
    // short constructor passes ByteString.EMPTY here.
    super(ADAPTER, unknownFields);
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncErrorXeced0ab617acf7e1Builder newBuilder() {
    FuncErrorXeced0ab617acf7e1Builder builder = new FuncErrorXeced0ab617acf7e1Builder();
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values are left out of this text; only the class name and a hex hash code appear.
    return FuncErrorXeced0ab617acf7e1.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
