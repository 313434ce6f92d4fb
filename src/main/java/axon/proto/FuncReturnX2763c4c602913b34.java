/*
 * Wire message pairing the GetSkusResponse in ret with the byte string _molten_ctx; the Message
 * base holds ADAPTER and the unknown fields, and newBuilder copies all of them into
 * GetSkusFuncReturnBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetSkusFuncReturnBuilder;
import app.proto.codec.SkusReturnAdapter;

import okio.ByteString;

public final class FuncReturnX2763c4c602913b34 extends Message<FuncReturnX2763c4c602913b34, GetSkusFuncReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * One adapter for the class, handed to super by each instance.
   */
  public static final ProtoAdapter<FuncReturnX2763c4c602913b34> ADAPTER = new SkusReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX2763c4c602913b34.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetSkusResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnX2763c4c602913b34(GetSkusResponse ret, ByteString _molten_ctx) {
    // Unknown fields default to ByteString.EMPTY in this short form.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX2763c4c602913b34(GetSkusResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public GetSkusFuncReturnBuilder newBuilder() {
    GetSkusFuncReturnBuilder builder = new GetSkusFuncReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields travel with the builder so they are not dropped on edits.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Class name and hex hash code only.
    return FuncReturnX2763c4c602913b34.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
