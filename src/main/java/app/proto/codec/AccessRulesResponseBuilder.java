/*
 * Collects access rules for a GetAccessRulesResponse. build checks no fields and passes the rules
 * list, which is empty by default, together with any unknown fields gathered so far.
 */
package app.proto.codec;

import axon.proto.GetAccessRulesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final
class AccessRulesResponseBuilder extends Message.Builder<GetAccessRulesResponse, AccessRulesResponseBuilder> {
  public List rules = Internal.newMutableList();

  public AccessRulesResponseBuilder() {
  }

  @Override
  public GetAccessRulesResponse build() {
    return new GetAccessRulesResponse(rules, buildUnknownFields());
  }
}
