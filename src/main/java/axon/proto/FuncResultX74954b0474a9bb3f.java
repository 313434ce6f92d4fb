/*
 * Immutable Wire message holding a ListGatewayChatsFuncReturn, an error and opaque context bytes.
 * Every constructor routes through the four-argument one, which binds the shared ADAPTER and the
 * unknown fields in the base class. newBuilder maps the fields onto a ResultBuilderThird under the
 * names returnValue, error and moltenCtx.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapterC;
import app.proto.codec.ResultBuilderThird;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX74954b0474a9bb3f extends Message<FuncResultX74954b0474a9bb3f, ResultBuilderThird> {
  /**
   * One adapter for the class, shared by all instances.
   */
  public static final ProtoAdapter<FuncResultX74954b0474a9bb3f> ADAPTER = new FuncResultAdapterC(FieldEncoding.LENGTH_DELIMITED, FuncResultX74954b0474a9bb3f.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ListGatewayChatsFuncReturn ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultX74954b0474a9bb3f(ListGatewayChatsFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX74954b0474a9bb3f(ListGatewayChatsFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultBuilderThird newBuilder() {
    ResultBuilderThird builder = new ResultBuilderThird();
    builder.returnValue = ret;
    builder.error = err;
    builder.moltenCtx = _molten_ctx;
    // Copying the unknown fields keeps them in a message rebuilt from this builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values stay out of the string; only the class name and hex hash code are shown.
    return FuncResultX74954b0474a9bb3f.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
