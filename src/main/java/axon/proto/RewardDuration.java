/*
 * Immutable protobuf message giving a reward length as separate years, months and days counts,
 * encoded by RewardDurationAdapter and copied for editing through newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RewardDurationBuilder;
import app.proto.codec.RewardDurationAdapter;

import okio.ByteString;

public final class RewardDuration extends Message<RewardDuration, RewardDurationBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<RewardDuration> ADAPTER = new RewardDurationAdapter(FieldEncoding.LENGTH_DELIMITED, RewardDuration.class);

  public static final Integer DEFAULT_YEARS = 0;

  /**
   * Chained defaults: DEFAULT_DAYS takes DEFAULT_MONTHS, which takes DEFAULT_YEARS, so all three
   * are 0; each reads the constant declared above it, so their order matters.
   */
  public static final Integer DEFAULT_MONTHS = DEFAULT_YEARS;

  public static final Integer DEFAULT_DAYS = DEFAULT_MONTHS;

  public final Integer years;

  public final Integer months;

  public final Integer days;

  public RewardDuration(Integer years, Integer months, Integer days) {
    this(years, months, days, ByteString.EMPTY);
  }

  public RewardDuration(Integer years, Integer months, Integer days, ByteString unknownFields) {
    // The counts are stored as given with no normalizing, so 14 months stays 14 rather than
    // becoming 1 year and 2 months.
    super(ADAPTER, unknownFields);
    this.years = years;
    this.months = months;
    this.days = days;
  }

  @Override
  public RewardDurationBuilder newBuilder() {
    RewardDurationBuilder builder = new RewardDurationBuilder();
    builder.years = years;
    builder.months = months;
    builder.days = days;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return RewardDuration.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
