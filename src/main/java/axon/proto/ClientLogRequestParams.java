/*
 * Immutable Wire protobuf message pairing a client log item with opaque molten context bytes. The
 * ADAPTER is handed to the Message superclass, and newBuilder copies every field back into a
 * mutable builder for edits.
 */
package axon.proto;

import app.proto.codec.ClientLogItemParamsAdapter;
import app.proto.codec.ClientLogRequestBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * Params that carry a client log item.
 */
public final class ClientLogRequestParams extends Message<ClientLogRequestParams, ClientLogRequestBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * LENGTH_DELIMITED makes this message length-prefixed when it is nested inside another message.
   */
  public static final ProtoAdapter<ClientLogRequestParams> ADAPTER =
      new ClientLogItemParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ClientLogRequestParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Client log item.
   */
  public final ClientLogItem item;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public ClientLogRequestParams(ClientLogItem item, ByteString _molten_ctx) {
    // Passing empty unknown fields means a message built in code carries nothing beyond the item
    // and the context.
    this(item, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Only the class name and hex hash are printed, so field contents never reach the output.
    return ClientLogRequestParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param item Client log item.
   * @param _molten_ctx Molten context data.
   */
  public ClientLogRequestParams(ClientLogItem item, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item = item;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ClientLogRequestBuilder newBuilder() {
    ClientLogRequestBuilder builder = new ClientLogRequestBuilder();
    builder.item = item;
    builder.moltenCtx = _molten_ctx;
    // Copying unknownFields keeps fields this class does not model from being dropped in the copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
