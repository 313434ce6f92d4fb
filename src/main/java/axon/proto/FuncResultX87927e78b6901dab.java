/*
 * Wire protobuf message holding a ListSchedulesFuncReturn, a FuncErrorXeced0ab617acf7e1 and a
 * context byte string in final fields. The static LateReturnErrorResultAdapter passed to Message
 * encodes and decodes it. newBuilder fills a FuncResultBuilderThree2, whose context field is named
 * ctx.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilderThree2;
import app.proto.codec.LateReturnErrorResultAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX87927e78b6901dab extends Message<FuncResultX87927e78b6901dab, FuncResultBuilderThree2> {
  /**
   * Shared by every instance. LENGTH_DELIMITED means a nested copy is written with a length
   * prefix.
   */
  public static final ProtoAdapter<FuncResultX87927e78b6901dab> ADAPTER = new LateReturnErrorResultAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX87927e78b6901dab.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ListSchedulesFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX87927e78b6901dab(ListSchedulesFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Starts with ByteString.EMPTY, so a freshly built message has no unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX87927e78b6901dab(ListSchedulesFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The base class keeps the adapter and the unknown field bytes, and writes those bytes back
    // out on re-encode.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderThree2 newBuilder() {
    FuncResultBuilderThree2 builder = new FuncResultBuilderThree2();
    builder.ret = ret;
    builder.err = err;
    // The builder's ctx field receives _molten_ctx, while ret and err keep their names.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and hex hash code only, never the field contents.
    return FuncResultX87927e78b6901dab.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
