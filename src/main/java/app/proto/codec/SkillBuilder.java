/*
 * Assembles a Skill record with its identity, descriptive text, storage location, version,
 * timestamps, license and owner; every field is required.
 */
package app.proto.codec;

import axon.proto.Skill;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SkillBuilder extends Message.Builder<Skill, SkillBuilder> {
  public String skillId;

  public String skillName;

  public String description;

  public Boolean enabled;

  public String dirName;

  public String fileToken;

  public String version;

  public Long createdAt;

  public Long updatedAt;

  public String license;

  public String ownerUid;

  @Override
  public final Skill build() {
    String skillId = this.skillId;
    // All eleven fields must be non-null, while empty strings, false and zero timestamps pass. The
    // error uses proto names, so skillId, skillName and description appear as id, name and desc.
    if (skillId == null || skillName == null || description == null || enabled == null || dirName == null || fileToken == null || version == null || createdAt == null || updatedAt == null || license == null || ownerUid == null) {
      throw Internal.missingRequiredFields(skillId, "id",skillName, "name",description, "desc",enabled, "enabled",dirName, "dir_name",fileToken, "file_token",version, "version",createdAt, "created_at",updatedAt, "updated_at",license, "license",ownerUid, "owner_uid");
    }
    // The arguments are positional and several are Strings, so a swapped order would compile but
    // put values in the wrong fields.
    return new Skill(this.skillId, this.skillName, this.description, this.enabled, this.dirName, this.fileToken, this.version, this.createdAt, this.updatedAt, this.license, this.ownerUid, super.buildUnknownFields());
  }
}
