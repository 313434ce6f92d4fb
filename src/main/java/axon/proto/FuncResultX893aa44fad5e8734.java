/*
 * Wire protobuf message that carries a PlanOrderStatusFuncReturn, a FuncErrorXeced0ab617acf7e1 and
 * raw context bytes as final fields. Every instance uses the static FuncResultAdapterTwo, passed
 * to Message, for encoding and decoding. newBuilder copies the state into a
 * FuncResultBuilderSecond2.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapterTwo;
import app.proto.codec.FuncResultBuilderSecond2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX893aa44fad5e8734 extends Message<FuncResultX893aa44fad5e8734, FuncResultBuilderSecond2> {
  /**
   * One codec per class, initialised before any constructor runs. LENGTH_DELIMITED gives nested
   * copies a length prefix.
   */
  public static final ProtoAdapter<FuncResultX893aa44fad5e8734> ADAPTER = new FuncResultAdapterTwo(FieldEncoding.LENGTH_DELIMITED, FuncResultX893aa44fad5e8734.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final PlanOrderStatusFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX893aa44fad5e8734(PlanOrderStatusFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Passes ByteString.EMPTY, so no unknown fields are attached.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX893aa44fad5e8734(PlanOrderStatusFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Storing unknownFields in the base class keeps fields the adapter could not map, so they are
    // not lost when the message is written again.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderSecond2 newBuilder() {
    FuncResultBuilderSecond2 builder = new FuncResultBuilderSecond2();
    builder.ret = ret;
    builder.err = err;
    // The context goes into the builder's moltenCtx field.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and the hash code in hex, so field values never reach the text.
    return FuncResultX893aa44fad5e8734.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
