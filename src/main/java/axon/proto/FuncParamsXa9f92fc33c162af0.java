/*
 * Wraps a handle to a listener object and opaque context bytes in an immutable Wire message
 * encoded by ListenerParamsAdapter3. Both constructors end in the same assignment path, and
 * newBuilder reverses it into a ListenerParamsBuilder4.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListenerParamsBuilder4;
import app.proto.codec.ListenerParamsAdapter3;

import okio.ByteString;

public final class FuncParamsXa9f92fc33c162af0 extends Message<FuncParamsXa9f92fc33c162af0, ListenerParamsBuilder4> {
  public static final ProtoAdapter<FuncParamsXa9f92fc33c162af0> ADAPTER = new ListenerParamsAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncParamsXa9f92fc33c162af0.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Handle to a Listener
   */
  public final MoltenFfiInstanceMsg listener;

  public final ByteString _molten_ctx;

  public FuncParamsXa9f92fc33c162af0(MoltenFfiInstanceMsg listener, ByteString _molten_ctx) {
    this(listener, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXa9f92fc33c162af0(MoltenFfiInstanceMsg listener, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Only the reference is stored; the message holds the same MoltenFfiInstanceMsg the caller
    // passed, not a copy.
    this.listener = listener;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListenerParamsBuilder4 newBuilder() {
    ListenerParamsBuilder4 builder = new ListenerParamsBuilder4();
    // The builder receives that same reference, so a message and its builder point at one listener
    // object.
    builder.listener = listener;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXa9f92fc33c162af0.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
