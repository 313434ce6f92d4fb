/*
 * Wire message holding a FuncReturnX26b9d083ba42537a return value, an error and context bytes in
 * final fields. One adapter encodes all instances and newBuilder yields an editable copy.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter2;
import app.proto.codec.FuncResultBuilderB;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX24aac30cecafbf65   extends Message<FuncResultX24aac30cecafbf65, FuncResultBuilderB>     {
  private static final long serialVersionUID = 0L;

  /**
   * Static, so one adapter serves all instances; LENGTH_DELIMITED marks the message as
   * length-prefixed when embedded.
   */
  public static final ProtoAdapter<FuncResultX24aac30cecafbf65> ADAPTER = new FuncResultAdapter2(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX24aac30cecafbf65.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  /**
   * Fields are public final: readable directly, never reassigned after construction.
   */
  public final FuncReturnX26b9d083ba42537a ret;
  public final FuncErrorXeced0ab617acf7e1 err;
  public final ByteString _molten_ctx;

  public FuncResultX24aac30cecafbf65(FuncReturnX26b9d083ba42537a ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Empty unknown fields by default.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncResultX24aac30cecafbf65.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX24aac30cecafbf65(FuncReturnX26b9d083ba42537a ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderB newBuilder() {
      FuncResultBuilderB builder = new FuncResultBuilderB();
              builder.ret = this.ret;
              builder.err = this.err;
              // Context goes into the builder's ctx field.
              builder.ctx = this._molten_ctx;
              // Unknown fields are carried over so they are not dropped from the copy.
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
