/*
 * Immutable Wire protobuf message that pairs a ThirdPartyConnectorStatus with an opaque
 * _molten_ctx byte payload. Encoding and decoding go through the shared ADAPTER. newBuilder copies
 * every value, unknown fields included, into a ConnectorStatusParamsBuilder so an edited copy can
 * be rebuilt.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectorStatusParamsBuilder;
import app.proto.codec.ThirdPartyStatusParamsAdapter;

import okio.ByteString;

public final class FuncParamsConnectorStatus extends Message<FuncParamsConnectorStatus, ConnectorStatusParamsBuilder> {
  public static final ProtoAdapter<FuncParamsConnectorStatus> ADAPTER = new ThirdPartyStatusParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsConnectorStatus.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ThirdPartyConnectorStatus status;

  public final ByteString _molten_ctx;

  public FuncParamsConnectorStatus(ThirdPartyConnectorStatus status, ByteString _molten_ctx) {
    // Passes ByteString.EMPTY, so a message built this way carries no unknown fields.
    this(status, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // Prints only the class name and the hash in hex, so the status and context bytes stay out
      // of logs.
      return FuncParamsConnectorStatus.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsConnectorStatus(ThirdPartyConnectorStatus status, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Giving ADAPTER to Message lets the base class encode this instance. The values are stored as
    // given, with no null check and no DEFAULT_ substitution.
    super(ADAPTER, unknownFields);
    this.status = status;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ConnectorStatusParamsBuilder newBuilder() {
    ConnectorStatusParamsBuilder builder = new ConnectorStatusParamsBuilder();
    builder.status = status;
    builder.moltenCtx = _molten_ctx;
    // Copying unknownFields keeps tags this class does not model when the builder rebuilds the
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
