/*
 * Collects the seven fields of an AnyClawProfileAssistant and turns them into the message in
 * build, which refuses to build while any field is still null.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileAssistant;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AnyClawProfileAssistantBuilder extends Message.Builder<AnyClawProfileAssistant, AnyClawProfileAssistantBuilder> {
  public String name;

  public String avatarUrl;

  public Boolean isOnline;

  public String mission;

  public String aboutMe;

  public Long createdAt;

  public String clawToken;

  @Override
  public AnyClawProfileAssistant build() {
    // All seven fields are required; if only createdAt is left unset, build throws and the
    // exception names it by its proto name "created_at".
    if (name == null || avatarUrl == null || isOnline == null || mission == null || aboutMe == null || createdAt == null || clawToken == null) {
      throw Internal.missingRequiredFields(name, "name", avatarUrl, "avatar_url", isOnline, "is_online", mission, "mission", aboutMe, "about_me", createdAt, "created_at", clawToken, "claw_token");
    }
    return new AnyClawProfileAssistant(name, avatarUrl, isOnline, mission, aboutMe, createdAt, clawToken, buildUnknownFields());
  }
}
