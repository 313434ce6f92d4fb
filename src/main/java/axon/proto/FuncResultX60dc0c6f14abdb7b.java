/*
 * Immutable Wire message for a call's result, holding a TemplateFuncReturn, an error and an opaque
 * context. Construction goes through the four-argument constructor, which hands ADAPTER and the
 * unknown fields to the base class. newBuilder reverses this by copying everything into a
 * FuncResultBuilderC.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilderC;
import app.proto.codec.FuncResultV2Adapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX60dc0c6f14abdb7b extends Message<FuncResultX60dc0c6f14abdb7b, FuncResultBuilderC> {
  public static final ProtoAdapter<FuncResultX60dc0c6f14abdb7b> ADAPTER = new FuncResultV2Adapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX60dc0c6f14abdb7b.class);

  private static final long serialVersionUID = 0L;

  /**
   * Default for the context; the constructors do not put it in place of a null argument.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TemplateFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX60dc0c6f14abdb7b(TemplateFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX60dc0c6f14abdb7b(TemplateFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderC newBuilder() {
    FuncResultBuilderC builder = new FuncResultBuilderC();
    builder.ret = ret;
    builder.err = err;
    // The builder's field for the context is ctx.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Prints the class name and hex hash code, leaving out ret, err and the context.
   */
  @Override
  public String toString() {
    return FuncResultX60dc0c6f14abdb7b.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
