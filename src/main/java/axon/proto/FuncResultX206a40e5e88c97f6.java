/*
 * Wire message with final fields for a FuncReturnResetMyData return value, an error and context
 * bytes; encoding runs through its shared ADAPTER and editing goes through a builder copy.
 */
package axon.proto;

import app.proto.codec.FuncReturnResultAdapter;
import app.proto.codec.PrimaryResultBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX206a40e5e88c97f6   extends Message<FuncResultX206a40e5e88c97f6, PrimaryResultBuilder>     {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncResultX206a40e5e88c97f6> ADAPTER = new FuncReturnResultAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX206a40e5e88c97f6.class
  );

  /**
   * Default for _molten_ctx is empty bytes, not null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final FuncReturnResetMyData ret;
  public final FuncErrorX0bf8b5c665c57f35 err;
  public final ByteString _molten_ctx;

  public FuncResultX206a40e5e88c97f6(FuncReturnResetMyData ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    // Chains to the four-argument constructor with empty unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Shows class name and hex hashCode only.
    return FuncResultX206a40e5e88c97f6.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX206a40e5e88c97f6(FuncReturnResetMyData ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Hands the shared ADAPTER and unknown fields to Message before assigning the declared fields.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PrimaryResultBuilder newBuilder() {
      PrimaryResultBuilder builder = new PrimaryResultBuilder();
              // This builder uses different names: ret goes to returnValue, err to error,
              // _molten_ctx to moltenCtx.
              builder.returnValue = this.ret;
              builder.error = this.err;
              builder.moltenCtx = this._molten_ctx;
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
