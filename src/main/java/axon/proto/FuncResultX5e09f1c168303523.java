/*
 * Immutable Wire message for one call's outcome: a return object, an error object and opaque
 * context bytes. Instances come from the constructors or from a FuncResultBuilderAlt obtained
 * through newBuilder, and the static ADAPTER serializes them.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapterOne;
import app.proto.codec.FuncResultBuilderAlt;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX5e09f1c168303523 extends Message<FuncResultX5e09f1c168303523, FuncResultBuilderAlt> {
  public static final ProtoAdapter<FuncResultX5e09f1c168303523> ADAPTER = new FuncResultAdapterOne(FieldEncoding.LENGTH_DELIMITED, FuncResultX5e09f1c168303523.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final CompleteSlackOAuthFuncReturn ret;

  public final FuncErrorX1ff2c8cebe4681d8 err;

  public final ByteString _molten_ctx;

  public FuncResultX5e09f1c168303523(CompleteSlackOAuthFuncReturn ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * The super call must run first; it records ADAPTER and the unknown fields. Then ret, err and
   * the context are stored as given without defaults, so DEFAULT__MOLTEN_CTX is not applied here.
   */
  public FuncResultX5e09f1c168303523(CompleteSlackOAuthFuncReturn ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderAlt newBuilder() {
    FuncResultBuilderAlt builder = new FuncResultBuilderAlt();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Without this, the rebuilt message would lose fields that were decoded but are not declared
    // by this class.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncResultX5e09f1c168303523.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
