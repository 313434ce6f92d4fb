/*
 * Immutable message holding a listener instance and an optional context. It is coded by
 * ListenerParamsAdapter2 and rebuilt through ListenerParamsBuilder3, whose build rejects a null
 * listener even though this constructor accepts one.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListenerParamsBuilder3;
import app.proto.codec.ListenerParamsAdapter2;

import okio.ByteString;

public final class FuncParamsX991eb75e37969c83 extends Message<FuncParamsX991eb75e37969c83, ListenerParamsBuilder3> {
  public static final ProtoAdapter<FuncParamsX991eb75e37969c83> ADAPTER = new ListenerParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsX991eb75e37969c83.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for the context; the constructors don't substitute it for null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg listener;

  public final ByteString _molten_ctx;

  public FuncParamsX991eb75e37969c83(MoltenFfiInstanceMsg listener, ByteString _molten_ctx) {
    // Starts with empty unknown fields, as for any message built in code.
    this(listener, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX991eb75e37969c83(MoltenFfiInstanceMsg listener, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.listener = listener;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListenerParamsBuilder3 newBuilder() {
    ListenerParamsBuilder3 builder = new ListenerParamsBuilder3();
    builder.listener = listener;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields travel into the builder, so editing and rebuilding keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash, so listener and context contents stay out of logs.
    return FuncParamsX991eb75e37969c83.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
