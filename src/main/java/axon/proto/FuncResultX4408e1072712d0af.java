/*
 * Immutable Wire result message holding a FuncReturnBool return value, an error and opaque context
 * bytes, each in a final field. The shared ADAPTER handles encoding and decoding. newBuilder
 * copies every field plus the unknown fields into a ResultVariantBuilderB, which is how a changed
 * copy is made.
 */
package axon.proto;

import app.proto.codec.FuncResultTwoAdapter2;
import app.proto.codec.ResultVariantBuilderB;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX4408e1072712d0af extends Message<FuncResultX4408e1072712d0af, ResultVariantBuilderB> {
  /**
   * One adapter instance serves every message of this class, and each constructor passes it to the
   * base class.
   */
  public static final ProtoAdapter<FuncResultX4408e1072712d0af> ADAPTER = new FuncResultTwoAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncResultX4408e1072712d0af.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnBool ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX4408e1072712d0af(FuncReturnBool ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Attaches empty unknown fields, so a message made here encodes only ret, err and the context.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX4408e1072712d0af(FuncReturnBool ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultVariantBuilderB newBuilder() {
    ResultVariantBuilderB builder = new ResultVariantBuilderB();
    builder.ret = ret;
    builder.err = err;
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncResultX4408e1072712d0af.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
