package app.proto.codec;

import axon.proto.CurrentCreditSource;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final
class CreditSourceBuilder extends Message.Builder<CurrentCreditSource, CreditSourceBuilder> {
  public String kind;

  public String creditsBin;

  public String devCredits;

  public CreditSourceBuilder() {
  }

  @Override
  public CurrentCreditSource build() {
    // Only kind is required. creditsBin and devCredits may remain null in the built message.
    if (kind == null) {
      throw Internal.missingRequiredFields(kind, "kind");
    }
    return new CurrentCreditSource(kind, creditsBin, devCredits, buildUnknownFields());
  }
}
