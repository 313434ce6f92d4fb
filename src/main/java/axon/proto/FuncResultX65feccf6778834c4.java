/*
 * Immutable Wire result message with a TemplateListFuncReturn, an error and an opaque context. The
 * static ADAPTER encodes and decodes it. Instances are fixed once built, so changes go through
 * newBuilder, which copies the three fields and the unknown fields into a FuncResultBuilderThird.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapterV3;
import app.proto.codec.FuncResultBuilderThird;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX65feccf6778834c4 extends Message<FuncResultX65feccf6778834c4, FuncResultBuilderThird> {
  public static final ProtoAdapter<FuncResultX65feccf6778834c4> ADAPTER = new FuncResultAdapterV3(FieldEncoding.LENGTH_DELIMITED, FuncResultX65feccf6778834c4.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TemplateListFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX65feccf6778834c4(TemplateListFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // No unknown fields are attached, so only the three declared fields are encoded.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX65feccf6778834c4(TemplateListFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given, with no null check and no check that only one of ret and err is set.
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderThird newBuilder() {
    FuncResultBuilderThird builder = new FuncResultBuilderThird();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncResultX65feccf6778834c4.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
