/*
 * Immutable Wire message registering a callback instance under a string listener id, plus an
 * opaque context; the adapter encodes it and newBuilder copies the three fields and the unknown
 * fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsListenerAdapter2;
import app.proto.codec.ListenerCallbackParamsBuilder;

import okio.ByteString;

public final class ListenerCallbackParams extends Message<ListenerCallbackParams, ListenerCallbackParamsBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<ListenerCallbackParams> ADAPTER = new FuncParamsListenerAdapter2(FieldEncoding.LENGTH_DELIMITED,
      ListenerCallbackParams.class);

  /**
   * Empty-string default for listener_id; the constructors do not apply it.
   */
  public static final String DEFAULT_LISTENER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  /**
   * A String here, unlike the Long listener id in FuncParamsListener, so the two messages are not
   * interchangeable.
   */
  public final String listener_id;
  public final MoltenFfiInstanceMsg callback;

  public ListenerCallbackParams(String listener_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(listener_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash, not the id or the callback.
    return ListenerCallbackParams.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public ListenerCallbackParams(String listener_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.listener_id = listener_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListenerCallbackParamsBuilder newBuilder() {
    ListenerCallbackParamsBuilder builder = new ListenerCallbackParamsBuilder();
    // Field names switch to camel case in the builder: listenerId, callback and moltenCtx.
    builder.listenerId = this.listener_id;
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
