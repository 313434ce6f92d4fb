/*
 * Wire message returning a boxed Long, ret, with the byte string _molten_ctx; ADAPTER and the
 * unknown fields go to the Message base, and newBuilder copies them into
 * FuncReturnX1d6b299344bab347Builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import codec.FuncReturnX1d6b299344bab347Adapter;
import codec.FuncReturnX1d6b299344bab347Builder;

import okio.ByteString;

public final class FuncReturnX1d6b299344bab347 extends Message<FuncReturnX1d6b299344bab347, FuncReturnX1d6b299344bab347Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX1d6b299344bab347> ADAPTER = new FuncReturnX1d6b299344bab347Adapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX1d6b299344bab347.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Published zero default; the constructors store ret as given, so null is not turned into 0
   * here.
   */
  public static final Long DEFAULT_RET = Long.valueOf(0L);

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnX1d6b299344bab347(Long ret, ByteString _molten_ctx) {
    // Convenience form that attaches no unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX1d6b299344bab347(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnX1d6b299344bab347Builder newBuilder() {
    FuncReturnX1d6b299344bab347Builder builder = new FuncReturnX1d6b299344bab347Builder();
    builder.ret = ret;
    builder._molten_ctx = _molten_ctx;
    // Unknown fields are copied along, so the builder keeps them with ret and _molten_ctx.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnX1d6b299344bab347.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
