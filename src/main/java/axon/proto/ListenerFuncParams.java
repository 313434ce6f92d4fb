/*
 * Combines a listener instance message with an opaque context byte string in an immutable protobuf
 * message that its static adapter serializes. newBuilder copies both fields and the unknown fields
 * onto a mutable builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListenerParamsBuilder2;
import app.proto.codec.ListenerParamsAdapter;

import okio.ByteString;

public final class ListenerFuncParams extends Message<ListenerFuncParams, ListenerParamsBuilder2> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ListenerFuncParams> ADAPTER = new ListenerParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ListenerFuncParams.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg listener;

  public final ByteString _molten_ctx;

  public ListenerFuncParams(MoltenFfiInstanceMsg listener, ByteString _molten_ctx) {
    this(listener, _molten_ctx, ByteString.EMPTY);
  }

  public ListenerFuncParams(MoltenFfiInstanceMsg listener, ByteString _molten_ctx,
      ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown fields; the listener and the context are
    // assigned without null checks.
    super(ADAPTER, unknownFields);
    this.listener = listener;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListenerParamsBuilder2 newBuilder() {
    ListenerParamsBuilder2 builder = new ListenerParamsBuilder2();
    builder.listener = listener;
    // The context goes into the builder field called extraBytes rather than moltenCtx as in the
    // other builders here, so match this name when editing the builder.
    builder.extraBytes = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return ListenerFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
