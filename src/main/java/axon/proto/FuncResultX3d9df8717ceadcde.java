/*
 * Wire message with only an error and context bytes, no return-value field, encoded by one shared
 * adapter and copied into a builder by newBuilder.
 */
package axon.proto;

import app.proto.codec.FuncErrorResultAdapter;
import app.proto.codec.FuncErrorResultBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX3d9df8717ceadcde   extends Message<FuncResultX3d9df8717ceadcde, FuncErrorResultBuilder>     {
  private static final long serialVersionUID = 0L;

  /**
   * Single static adapter, LENGTH_DELIMITED, shared by all instances.
   */
  public static final ProtoAdapter<FuncResultX3d9df8717ceadcde> ADAPTER = new FuncErrorResultAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX3d9df8717ceadcde.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final FuncErrorX0bf8b5c665c57f35 err;
  public final ByteString _molten_ctx;

  public FuncResultX3d9df8717ceadcde(FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    // Two-value form; unknown fields default to empty.
    this(err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Class name and hex hash only.
    return FuncResultX3d9df8717ceadcde.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX3d9df8717ceadcde(FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Adapter and unknown fields go to Message; err and context are stored unchecked.
    super(ADAPTER, unknownFields);
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncErrorResultBuilder newBuilder() {
      FuncErrorResultBuilder builder = new FuncErrorResultBuilder();
              // Only err and context exist to copy, since this message has no ret.
              builder.err = this.err;
              builder.moltenCtx = this._molten_ctx;
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
