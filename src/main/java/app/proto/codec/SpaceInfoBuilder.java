/*
 * Holds a space's id, name, description, avatar URL, tenant id, root token and id, prompt and
 * type, and passes them to SpaceInfo in build unchecked.
 */
package app.proto.codec;

import axon.proto.SpaceInfo;

import com.squareup.wire.Message;

/**
 * Builder for {@link SpaceInfo}.
 */
public final class SpaceInfoBuilder extends Message.Builder<SpaceInfo, SpaceInfoBuilder> {
  public String id;

  public String name;

  public String spaceDesc;

  public String avatarUrl;

  public Long tenantId;

  public String rootToken;

  public String rootId;

  public String spacePrompt;

  public Integer spaceType;

  @Override
  public SpaceInfo build() {
    // tenantId and spaceType are boxed, so an unset value reaches SpaceInfo as null rather than 0.
    return new SpaceInfo(id, name, spaceDesc, avatarUrl, tenantId, rootToken, rootId, spacePrompt, spaceType, buildUnknownFields());
  }
}
