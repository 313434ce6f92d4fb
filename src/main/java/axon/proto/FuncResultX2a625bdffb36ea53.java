/*
 * Wire message with final fields for a FuncReturnProfileFile return value, an error and context
 * bytes; the shared ADAPTER encodes it and newBuilder copies it into a mutable builder.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapterV2;
import app.proto.codec.FuncResultBuilderSecond;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX2a625bdffb36ea53   extends Message<FuncResultX2a625bdffb36ea53, FuncResultBuilderSecond>     {
  private static final long serialVersionUID = 0L;

  /**
   * One adapter for the class, constructed with LENGTH_DELIMITED so the message is length-prefixed
   * wherever it is nested.
   */
  public static final ProtoAdapter<FuncResultX2a625bdffb36ea53> ADAPTER = new FuncResultAdapterV2(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX2a625bdffb36ea53.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final FuncReturnProfileFile ret;
  public final FuncErrorXeced0ab617acf7e1 err;
  public final ByteString _molten_ctx;

  public FuncResultX2a625bdffb36ea53(FuncReturnProfileFile ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Same as the full constructor with no unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints class name and hex hash only, keeping field values out of the string.
    return FuncResultX2a625bdffb36ea53.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX2a625bdffb36ea53(FuncReturnProfileFile ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderSecond newBuilder() {
      FuncResultBuilderSecond builder = new FuncResultBuilderSecond();
              builder.ret = this.ret;
              builder.err = this.err;
              // Builder field is moltenCtx; ret and err keep their names.
              builder.moltenCtx = this._molten_ctx;
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
