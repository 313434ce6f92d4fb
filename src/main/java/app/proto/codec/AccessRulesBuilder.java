package app.proto.codec;

import axon.proto.AccessRules;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class AccessRulesBuilder extends Message.Builder<AccessRules, AccessRulesBuilder> {
  public String mode;

  public List allowedUsers = Internal.newMutableList();

  public List deniedUsers = Internal.newMutableList();

  @Override
  public AccessRules build() {
    // mode is required but is only null-checked. Both user lists start empty, so rules with no
    // allowedUsers build.
    if (mode == null) {
      throw Internal.missingRequiredFields(mode, "mode");
    }
    return new AccessRules(mode, allowedUsers, deniedUsers, buildUnknownFields());
  }
}
