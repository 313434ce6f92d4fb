/*
 * Wire protobuf message holding a McpValidateServerFuncReturn, a FuncErrorXeced0ab617acf7e1 and
 * raw context bytes in final fields. The static FuncResultFourAdapter passed to Message encodes
 * and decodes it. newBuilder fills a ResultVariantBuilderD, whose context field is named context.
 */
package axon.proto;

import app.proto.codec.FuncResultFourAdapter;
import app.proto.codec.ResultVariantBuilderD;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXad2d73138e78f9eb extends Message<FuncResultXad2d73138e78f9eb, ResultVariantBuilderD> {
  /**
   * One codec for all instances. LENGTH_DELIMITED prefixes nested copies with their length.
   */
  public static final ProtoAdapter<FuncResultXad2d73138e78f9eb> ADAPTER = new FuncResultFourAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultXad2d73138e78f9eb.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final McpValidateServerFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXad2d73138e78f9eb(McpValidateServerFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Starts with ByteString.EMPTY, so nothing unknown is carried.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXad2d73138e78f9eb(McpValidateServerFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Unknown field bytes held by the base class survive a decode and re-encode, so fields the
    // adapter could not map are not lost.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultVariantBuilderD newBuilder() {
    ResultVariantBuilderD builder = new ResultVariantBuilderD();
    builder.ret = ret;
    builder.err = err;
    // _molten_ctx is stored in the builder's field named context.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and hash code in hex, never the result, error or context.
    return FuncResultXad2d73138e78f9eb.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
