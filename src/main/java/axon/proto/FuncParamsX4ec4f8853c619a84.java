/*
 * Immutable Wire protobuf message carrying a reload flag, a MoltenFfiInstanceMsg callback and an
 * opaque _molten_ctx byte string. ADAPTER encodes and decodes it, and newBuilder copies all three
 * fields plus unknown fields into a FuncParamsCallbackBuilder2 for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsCallbackBuilder2;
import app.proto.codec.ReloadParamsAdapter2;

import okio.ByteString;

public final class FuncParamsX4ec4f8853c619a84 extends Message<FuncParamsX4ec4f8853c619a84, FuncParamsCallbackBuilder2> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX4ec4f8853c619a84> ADAPTER = new ReloadParamsAdapter2(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX4ec4f8853c619a84.class);

  /**
   * Boxed false default; reload is a Boolean that the constructors store as given, so it can be
   * null and unboxing it without a check would throw.
   */
  public static final Boolean DEFAULT_RELOAD = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Boolean reload;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX4ec4f8853c619a84(Boolean reload, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Supplies empty unknown fields.
    this(reload, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsX4ec4f8853c619a84.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX4ec4f8853c619a84(Boolean reload, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // No defaulting here: DEFAULT_RELOAD is not used by the constructor.
    this.reload = reload;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsCallbackBuilder2 newBuilder() {
    FuncParamsCallbackBuilder2 builder = new FuncParamsCallbackBuilder2();
    builder.reload = reload;
    // Passes the same callback reference to the builder.
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
