/*
 * Wire protobuf message holding a FuncReturnX19c425f7a229f50c, a FuncErrorX1ff2c8cebe4681d8 and
 * raw context bytes as final fields. The static FuncResultAltAdapter given to Message encodes and
 * decodes it. newBuilder moves the values, with unknown fields, into a FuncResultRetErrBuilderB
 * for edits.
 */
package axon.proto;

import app.proto.codec.FuncResultAltAdapter;
import app.proto.codec.FuncResultRetErrBuilderB;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXa6475f4521f9cf4e extends Message<FuncResultXa6475f4521f9cf4e, FuncResultRetErrBuilderB> {
  /**
   * Initialised with the class, so it exists before any constructor passes it to super.
   * LENGTH_DELIMITED gives nested copies a length prefix.
   */
  public static final ProtoAdapter<FuncResultXa6475f4521f9cf4e> ADAPTER = new FuncResultAltAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultXa6475f4521f9cf4e.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnX19c425f7a229f50c ret;

  public final FuncErrorX1ff2c8cebe4681d8 err;

  public final ByteString _molten_ctx;

  public FuncResultXa6475f4521f9cf4e(FuncReturnX19c425f7a229f50c ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx) {
    // Unknown fields default to ByteString.EMPTY here.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXa6475f4521f9cf4e(FuncReturnX19c425f7a229f50c ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The base class keeps the unknown field bytes, so fields the adapter did not recognise are
    // written out again on re-encode.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultRetErrBuilderB newBuilder() {
    FuncResultRetErrBuilderB builder = new FuncResultRetErrBuilderB();
    builder.ret = ret;
    builder.err = err;
    // _molten_ctx is copied into the builder's moltenCtx field.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash code, keeping field values out of logs.
    return FuncResultXa6475f4521f9cf4e.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
