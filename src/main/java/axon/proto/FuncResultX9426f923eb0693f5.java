/*
 * Wire protobuf message carrying a MessageFeedbackFuncReturn, a FuncErrorXeced0ab617acf7e1 and a
 * context byte string as final fields. The static FuncResultAdapter4 given to the Message base
 * class encodes and decodes every instance. newBuilder copies the values into a
 * FuncResultReturnAltBuilder3 for modification.
 */
package axon.proto;

import app.proto.codec.FuncResultReturnAltBuilder3;
import app.proto.codec.FuncResultAdapter4;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX9426f923eb0693f5 extends Message<FuncResultX9426f923eb0693f5, FuncResultReturnAltBuilder3> {
  /**
   * Created once when the class initialises and shared by all instances. LENGTH_DELIMITED gives
   * nested copies a length prefix.
   */
  public static final ProtoAdapter<FuncResultX9426f923eb0693f5> ADAPTER = new FuncResultAdapter4(FieldEncoding.LENGTH_DELIMITED, FuncResultX9426f923eb0693f5.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero-length default for the context field. The constructors store their argument directly
   * instead of this value.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MessageFeedbackFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX9426f923eb0693f5(MessageFeedbackFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX9426f923eb0693f5(MessageFeedbackFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Passing unknownFields up lets data the adapter did not recognise survive a decode and
    // re-encode.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultReturnAltBuilder3 newBuilder() {
    FuncResultReturnAltBuilder3 builder = new FuncResultReturnAltBuilder3();
    builder.ret = ret;
    builder.err = err;
    // The builder's ctx field receives _molten_ctx.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Outputs the class name and hex hash code, never ret, err or context bytes.
    return FuncResultX9426f923eb0693f5.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
