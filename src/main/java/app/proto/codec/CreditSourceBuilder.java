package app.proto.codec;

import axon.proto.CurrentCreditSource;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final
class CreditSourceBuilder extends Message.Builder<CurrentCreditSource, CreditSourceBuilder> {
  public String kind;

  public String teamId;

  public String teamName;

  public CreditSourceBuilder() {
  }

  @Override
  public CurrentCreditSource build() {
    // Only kind is required. teamId and teamName may remain null in the built message.
    if (kind == null) {
      throw Internal.missingRequiredFields(kind, "kind");
    }
    return new CurrentCreditSource(kind, teamId, teamName, buildUnknownFields());
  }
}
