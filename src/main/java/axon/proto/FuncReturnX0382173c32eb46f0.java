/*
 * Immutable Wire message carrying a Long return value and the _molten_ctx bytes. The constructors
 * store both unchanged, ADAPTER does the length-delimited coding, and newBuilder copies the fields
 * and unknown fields into a builder for making a changed copy.
 */
package axon.proto;

import app.proto.codec.FuncReturnLongBuilder3;
import app.proto.codec.FuncReturnX0382173c32eb46f0Adapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Return value of one call in `ret`, with the molten context.
 */
public final class FuncReturnX0382173c32eb46f0 extends Message<FuncReturnX0382173c32eb46f0, FuncReturnLongBuilder3> {
  /**
   * Static and built at class load, so it exists before the four-argument constructor passes it to
   * Message.
   */
  public static final ProtoAdapter<FuncReturnX0382173c32eb46f0> ADAPTER = new FuncReturnX0382173c32eb46f0Adapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX0382173c32eb46f0.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero is only the declared default; a constructor given null ret stores null.
   */
  public static final Long DEFAULT_RET = 0L;

  /**
   * Likewise never substituted for a null context.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnX0382173c32eb46f0(Long ret, ByteString _molten_ctx) {
    // Delegates with EMPTY, so a message made in code carries no unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX0382173c32eb46f0(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnLongBuilder3 newBuilder() {
    FuncReturnLongBuilder3 builder = new FuncReturnLongBuilder3();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Copying the unknown fields keeps them when the rebuilt message is encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Neither ret nor the context appears, only the class name and hex hash.
    return FuncReturnX0382173c32eb46f0.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
