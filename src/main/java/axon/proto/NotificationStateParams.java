/*
 * Wraps a NotificationCenterState value and an opaque context byte string in an immutable Wire
 * message, encoded and decoded as length-delimited data by the shared ADAPTER. newBuilder copies
 * both fields and any unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NotificationStateParamsAdapter;
import app.proto.codec.NotificationStateParamsBuilder;

import okio.ByteString;

public final class NotificationStateParams extends Message<NotificationStateParams, NotificationStateParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<NotificationStateParams> ADAPTER = new NotificationStateParamsAdapter(FieldEncoding.LENGTH_DELIMITED, NotificationStateParams.class);

  /**
   * The context has a declared default, but state has none, so a null state stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final NotificationCenterState state;

  public final ByteString _molten_ctx;

  public NotificationStateParams(NotificationCenterState state, ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set for messages built in code.
    this(state, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Shows no state; a hashCode of 100 prints as axon.proto.NotificationStateParams@64.
    return NotificationStateParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public NotificationStateParams(NotificationCenterState state, ByteString _molten_ctx, ByteString unknownFields) {
    // Handing unknownFields to the superclass keeps unmodelled fields through a round trip.
    super(ADAPTER, unknownFields);
    this.state = state;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public NotificationStateParamsBuilder newBuilder() {
    NotificationStateParamsBuilder builder = new NotificationStateParamsBuilder();
    builder.state = state;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields travel into the builder so a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
