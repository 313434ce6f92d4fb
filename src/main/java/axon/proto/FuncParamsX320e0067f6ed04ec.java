/*
 * Holds an immutable record of one MoltenFfiInstanceMsg listener and a _molten_ctx byte string,
 * with ListenerParamsAdapter4 as its protobuf adapter. The two-argument constructor starts with
 * empty unknown fields. newBuilder copies both values and the unknown fields into a
 * ListenerParamsBuilder5.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListenerParamsAdapter4;
import app.proto.codec.ListenerParamsBuilder5;

import okio.ByteString;

public final class FuncParamsX320e0067f6ed04ec extends Message<FuncParamsX320e0067f6ed04ec, ListenerParamsBuilder5> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX320e0067f6ed04ec> ADAPTER = new ListenerParamsAdapter4(FieldEncoding.LENGTH_DELIMITED, FuncParamsX320e0067f6ed04ec.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * No default is declared for listener, and a null argument is stored as null.
   */
  public final MoltenFfiInstanceMsg listener;

  public final ByteString _molten_ctx;

  public FuncParamsX320e0067f6ed04ec(MoltenFfiInstanceMsg listener, ByteString _molten_ctx) {
    this(listener, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX320e0067f6ed04ec.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX320e0067f6ed04ec(MoltenFfiInstanceMsg listener, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.listener = listener;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListenerParamsBuilder5 newBuilder() {
    ListenerParamsBuilder5 builder = new ListenerParamsBuilder5();
    // The builder gets the same listener reference, not a copy, so the builder and this message
    // share one object.
    builder.listener = listener;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
