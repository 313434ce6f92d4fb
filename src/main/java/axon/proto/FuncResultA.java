/*
 * Immutable Wire protobuf message that carries a ret value, an err value and an opaque _molten_ctx
 * byte string. Every instance passes the one static ADAPTER to the Message superclass, so that
 * codec does all encoding and decoding. The three-argument constructor forwards to the full one
 * with no unknown fields, and newBuilder copies the state into a mutable FuncResultBuilderA.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncResultBuilderA;
import app.proto.codec.ResultAdapter;

import okio.ByteString;

public final class FuncResultA extends Message<FuncResultA, FuncResultBuilderA> {
  public static final ProtoAdapter<FuncResultA> ADAPTER = new ResultAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultA.class);

  private static final long serialVersionUID = 0L;

  /**
   * Empty default for _molten_ctx; neither constructor applies it, so a null argument is stored as
   * null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAnyClawProfileSkillsFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultA(GetAnyClawProfileSkillsFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncResultA.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncResultA(GetAnyClawProfileSkillsFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderA newBuilder() {
    FuncResultBuilderA builder = new FuncResultBuilderA();
    builder.ret = ret;
    builder.err = err;
    builder.ctx = _molten_ctx;
    // Unknown fields are copied too, so tags this class has no field for are not dropped from the
    // copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
