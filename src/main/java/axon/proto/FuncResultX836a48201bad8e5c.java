/*
 * Wire protobuf message pairing a FuncReturnSkillOperation with a FuncErrorXeced0ab617acf7e1 and a
 * context byte string, all held in final fields. Encoding and decoding go through the static
 * ADAPTER passed to the Message base class, and newBuilder copies the state into a
 * ResultVariantBuilderC for edits.
 */
package axon.proto;

import app.proto.codec.FuncResultThreeAdapter2;
import app.proto.codec.ResultVariantBuilderC;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX836a48201bad8e5c extends Message<FuncResultX836a48201bad8e5c, ResultVariantBuilderC> {
  /**
   * The single codec for this type. LENGTH_DELIMITED means that when nested, the message is
   * written as length-prefixed bytes.
   */
  public static final ProtoAdapter<FuncResultX836a48201bad8e5c> ADAPTER = new FuncResultThreeAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncResultX836a48201bad8e5c.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnSkillOperation ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX836a48201bad8e5c(FuncReturnSkillOperation ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Supplies ByteString.EMPTY as the unknown fields, so nothing extra is carried.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX836a48201bad8e5c(FuncReturnSkillOperation ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Passing unknownFields to the base class keeps fields the adapter could not decode, so they
    // are written back unchanged.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultVariantBuilderC newBuilder() {
    ResultVariantBuilderC builder = new ResultVariantBuilderC();
    builder.ret = ret;
    builder.err = err;
    // _molten_ctx is copied into the builder's field named context.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name plus the hash code in hex, so field values stay out of logs.
    return FuncResultX836a48201bad8e5c.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
