/*
 * Collects the fields of an AnyClawProfileConfig and builds it, requiring assistantName and
 * mission. profileHeartbeat is optional, and extraItems starts as an empty mutable list that
 * callers fill before calling build().
 */
package app.proto.codec;

import axon.proto.AnyClawProfileConfig;
import axon.proto.AnyClawProfileConfigHeartbeat;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class AnyClawProfileConfigBuilder extends Message.Builder<AnyClawProfileConfig, AnyClawProfileConfigBuilder> {
  public AnyClawProfileConfigHeartbeat profileHeartbeat;

  public String assistantName;

  public String mission;

  public List extraItems;

  public AnyClawProfileConfigBuilder() {
    // Starting with an empty list lets callers add items straight away, and a profile with no
    // extra items still builds.
    this.extraItems = Internal.newMutableList();
  }

  @Override
  public AnyClawProfileConfig build() {
    String assistantName = this.assistantName;
    String mission = this.mission;
    // Both names are passed to missingRequiredFields, so the exception lists whichever of the two
    // is null.
    if (assistantName == null || mission == null) {
      throw Internal.missingRequiredFields(assistantName, "assistant_name", mission, "mission");
    }
    return new AnyClawProfileConfig(profileHeartbeat, assistantName, mission, extraItems, buildUnknownFields());
  }
}
