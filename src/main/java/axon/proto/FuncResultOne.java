/*
 * Immutable Wire protobuf message holding a ret result, an err value and an opaque _molten_ctx
 * byte string. The static ADAPTER is created once per class and handed to Message by every
 * instance, which makes it the codec for all of them. The three-argument constructor is the
 * four-argument one with empty unknown fields, and newBuilder reverses construction by filling a
 * FuncResultBuilderOne.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncResultBuilderOne;
import app.proto.codec.ReturnResultAdapter;

import okio.ByteString;

public final class FuncResultOne extends Message<FuncResultOne, FuncResultBuilderOne> {
  /**
   * LENGTH_DELIMITED is the protobuf wire type for embedded messages, so this type is encoded with
   * a length prefix wherever it is nested.
   */
  public static final ProtoAdapter<FuncResultOne> ADAPTER = new ReturnResultAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultOne.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnFeishuPoll ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  /**
   * ByteString.EMPTY here means no unknown fields are attached.
   */
  public FuncResultOne(FuncReturnFeishuPoll ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncResultOne.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncResultOne(FuncReturnFeishuPoll ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderOne newBuilder() {
    FuncResultBuilderOne builder = new FuncResultBuilderOne();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields ride along into the builder so they are not lost when it is edited.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
