/*
 * Wraps a nested ListSchedulesResponse and an opaque context byte string in an immutable Wire
 * message. The shared ADAPTER encodes and decodes it as length-delimited data. newBuilder copies
 * both fields and the unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListSchedulesParamsAdapter;
import app.proto.codec.SchedulesParamsBuilder;

import okio.ByteString;

public final class SchedulesParams extends Message<SchedulesParams, SchedulesParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SchedulesParams> ADAPTER = new ListSchedulesParamsAdapter(FieldEncoding.LENGTH_DELIMITED, SchedulesParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * A nested message with no declared default, stored as passed, so it may be null.
   */
  public final ListSchedulesResponse schedules;

  public final ByteString _molten_ctx;

  public SchedulesParams(ListSchedulesResponse schedules, ByteString _molten_ctx) {
    // Supplies an empty unknown-field set because nothing was decoded.
    this(schedules, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Leaves out the schedules; a hashCode of 17 prints as axon.proto.SchedulesParams@11.
    return SchedulesParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public SchedulesParams(ListSchedulesResponse schedules, ByteString _molten_ctx, ByteString unknownFields) {
    // Unknown fields go to the superclass so they survive a decode and re-encode.
    super(ADAPTER, unknownFields);
    this.schedules = schedules;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SchedulesParamsBuilder newBuilder() {
    SchedulesParamsBuilder builder = new SchedulesParamsBuilder();
    builder.schedules = schedules;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are carried into the builder as well, so a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
