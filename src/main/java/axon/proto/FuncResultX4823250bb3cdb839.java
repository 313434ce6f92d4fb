/*
 * Immutable Wire message that carries one call's outcome together with an opaque context. The
 * constructors store ret, err and _molten_ctx exactly as passed, with no null check and no check
 * between ret and err. newBuilder hands all three, plus the unknown fields, to a
 * FuncResultSuccessBuilder.
 */
package axon.proto;

import app.proto.codec.FuncResultSuccessBuilder;
import app.proto.codec.FuncReturnResultAltAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX4823250bb3cdb839 extends Message<FuncResultX4823250bb3cdb839, FuncResultSuccessBuilder> {
  public static final ProtoAdapter<FuncResultX4823250bb3cdb839> ADAPTER = new FuncReturnResultAltAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX4823250bb3cdb839.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ListConnectionsFuncReturn ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultX4823250bb3cdb839(ListConnectionsFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * The unknown fields go to the base class, so re-encoding keeps fields that this class does not
   * declare.
   */
  public FuncResultX4823250bb3cdb839(ListConnectionsFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultSuccessBuilder newBuilder() {
    FuncResultSuccessBuilder builder = new FuncResultSuccessBuilder();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Copying the unknown fields here keeps them when the builder rebuilds the message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The output is the class name and the hex hash code, so no field values appear.
   */
  @Override
  public String toString() {
    return FuncResultX4823250bb3cdb839.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
