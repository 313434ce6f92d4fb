/*
 * Builds a RecommendedSkill from eight fields; author and version are the only optional ones.
 */
package app.proto.codec;

import axon.proto.RecommendedSkill;
import axon.proto.SkillScope;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RecommendedSkillBuilder extends Message.Builder<RecommendedSkill, RecommendedSkillBuilder> {
  public String id;
  
  public String name;
  
  public String desc;
  
  public String fileToken;
  
  public String author;
  
  public String version;
  
  public SkillScope scope;
  
  public Boolean isInstalled;
  
  @Override
  public final RecommendedSkill build() {
    // Six fields are required, and an isInstalled of false counts as set. If only fileToken is
    // missing, the exception names file_token.
    if (this.id == null || this.name == null || this.desc == null || this.fileToken == null || this.scope == null || this.isInstalled == null)
      throw Internal.missingRequiredFields(this.id, "id", this.name, "name", this.desc, "desc", this.fileToken, "file_token", this.scope, "scope", this.isInstalled, "is_installed"); 
    // author and version are passed between fileToken and scope, matching the field order.
    return new RecommendedSkill(this.id, this.name, this.desc, this.fileToken, this.author, this.version, this.scope, this.isInstalled, buildUnknownFields());
  }
}
