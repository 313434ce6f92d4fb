/*
 * Bundles a list of node token strings, a callback instance message and an opaque context byte
 * string into an immutable protobuf message that its static adapter serializes. The constructor
 * freezes the token list, and newBuilder gives the builder its own editable copy of that list plus
 * the other fields and the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.CallbackParamsBuilder9;
import app.proto.codec.NodeTokensParamsAdapter;

import java.util.List;

import okio.ByteString;

public final class NodeTokensFuncParams extends Message<NodeTokensFuncParams, CallbackParamsBuilder9> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<NodeTokensFuncParams> ADAPTER = new NodeTokensParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      NodeTokensFuncParams.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final List<String> node_tokens;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public NodeTokensFuncParams(List<String> node_tokens, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(node_tokens, callback, _molten_ctx, ByteString.EMPTY);
  }

  public NodeTokensFuncParams(List<String> node_tokens, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's immutableCopyOf rejects a null list and stores a read-only list, so later changes to
    // the caller's list cannot reach this message.
    this.node_tokens = Internal.immutableCopyOf("node_tokens", node_tokens);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder9 newBuilder() {
    CallbackParamsBuilder9 builder = new CallbackParamsBuilder9();
    // Internal.copyOf gives the builder its own mutable list, which the builder names instances,
    // so edits made through the builder leave this message's list unchanged.
    builder.instances = Internal.copyOf("node_tokens", node_tokens);
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return NodeTokensFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
