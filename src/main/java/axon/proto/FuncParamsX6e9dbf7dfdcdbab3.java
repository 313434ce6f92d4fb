/*
 * Immutable Wire message holding a Long connection_id and an opaque _molten_ctx payload. It is
 * encoded by the static ADAPTER and copied into a ConnectionParamsBuilder by newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectionParamsBuilder;
import app.proto.codec.ConnectionParamsAdapter;

import okio.ByteString;

public final class FuncParamsX6e9dbf7dfdcdbab3 extends Message<FuncParamsX6e9dbf7dfdcdbab3, ConnectionParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX6e9dbf7dfdcdbab3> ADAPTER = new ConnectionParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX6e9dbf7dfdcdbab3.class);

  /**
   * This is a boxed Long with a default of 0, but the constructor leaves a null connection_id
   * null, so callers unboxing it must check first.
   */
  public static final Long DEFAULT_CONNECTION_ID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long connection_id;

  public final ByteString _molten_ctx;

  public FuncParamsX6e9dbf7dfdcdbab3(Long connection_id, ByteString _molten_ctx) {
    // Starts with an empty unknown-field set.
    this(connection_id, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX6e9dbf7dfdcdbab3(Long connection_id, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ConnectionParamsBuilder newBuilder() {
    ConnectionParamsBuilder builder = new ConnectionParamsBuilder();
    builder.connectionId = connection_id;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields travel with the builder so they are available to the rebuilt message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX6e9dbf7dfdcdbab3.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
