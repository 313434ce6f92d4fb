/*
 * Holds an immutable record of a Boolean is_connected flag and a _molten_ctx byte string, with
 * ConnectedParamsAdapter as its protobuf adapter. The short constructor starts with no unknown
 * fields. newBuilder copies both fields and the unknown fields into a ConnectionStatusBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectedParamsAdapter;
import app.proto.codec.ConnectionStatusBuilder;

import okio.ByteString;

public final class FuncParamsX2af66fa205cc6292 extends Message<FuncParamsX2af66fa205cc6292, ConnectionStatusBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX2af66fa205cc6292> ADAPTER = new ConnectedParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX2af66fa205cc6292.class);

  /**
   * Nothing in this class puts this false in place of a null argument, so null and false stay
   * distinct.
   */
  public static final Boolean DEFAULT_IS_CONNECTED = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Boolean is_connected;

  public final ByteString _molten_ctx;

  public FuncParamsX2af66fa205cc6292(Boolean is_connected, ByteString _molten_ctx) {
    this(is_connected, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX2af66fa205cc6292.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX2af66fa205cc6292(Boolean is_connected, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_connected = is_connected;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ConnectionStatusBuilder newBuilder() {
    ConnectionStatusBuilder builder = new ConnectionStatusBuilder();
    builder.isConnected = is_connected;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields go into the builder, so a message rebuilt from it keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
