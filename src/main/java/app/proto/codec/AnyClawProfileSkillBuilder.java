/*
 * Collects the ten fields of an AnyClawProfileSkill in public mutable fields and turns them into
 * the message with build().
 */
package app.proto.codec;

import axon.proto.AnyClawProfileSkill;

import com.squareup.wire.Message;

/**
 * Builder for {@link AnyClawProfileSkill}.
 */
public final class AnyClawProfileSkillBuilder extends Message.Builder<AnyClawProfileSkill, AnyClawProfileSkillBuilder> {
  public String id;

  public String spaceId;

  public String ownerUid;

  public String name;

  public String desc;

  public String dirName;

  public String fileToken;

  public Boolean enabled;

  public Long createdAt;

  public Long updatedAt;

  @Override
  public AnyClawProfileSkill build() {
    // No field is checked, so any field left unset reaches the message as null, and unknown fields
    // added to this builder are passed along through buildUnknownFields().
    return new AnyClawProfileSkill(id, spaceId, ownerUid, name, desc, dirName, fileToken, enabled, createdAt, updatedAt, buildUnknownFields());
  }
}
