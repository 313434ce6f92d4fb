/*
 * Immutable Wire message holding a listener instance handle and opaque _molten_ctx bytes. Its
 * binary form goes through ADAPTER. newBuilder copies both values and any unknown fields into a
 * ListenerParamsBuilder, which builds a changed copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListenerParamsBuilder;
import app.proto.codec.FuncParamsListenerAdapter;

import okio.ByteString;

public final class ListenerParams extends Message<ListenerParams, ListenerParamsBuilder> {
  /**
   * Codec shared by all instances and given to Message via super.
   */
  public static final ProtoAdapter<ListenerParams> ADAPTER = new FuncParamsListenerAdapter(FieldEncoding.LENGTH_DELIMITED, ListenerParams.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg listener;

  public final ByteString _molten_ctx;

  public ListenerParams(MoltenFfiInstanceMsg listener, ByteString _molten_ctx) {
    // For locally built messages, which carry no unknown fields.
    this(listener, _molten_ctx, ByteString.EMPTY);
  }

  public ListenerParams(MoltenFfiInstanceMsg listener, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.listener = listener;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListenerParamsBuilder newBuilder() {
    ListenerParamsBuilder builder = new ListenerParamsBuilder();
    builder.listener = listener;
    builder.moltenCtx = _molten_ctx;
    // Keeping unknownFields lets a re-encoded copy still hold fields this class does not read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Text form is class name plus hex hash; the listener and bytes stay hidden.
    return ListenerParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
