/*
 * Builds a domain configuration from a service id, fpid, app key and aid, all required, plus a
 * list of entries that may be empty.
 */
package app.proto.codec;

import axon.proto.DomainConfig;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class DomainConfigBuilder extends Message.Builder<DomainConfig, DomainConfigBuilder> {
  public Integer serviceId;

  public String fpid;

  public String appKey;

  public Long aid;

  public List entries;

  public DomainConfigBuilder() {
    // Empty mutable list, so entries can be appended before build; build never checks its size.
    entries = Internal.newMutableList();
  }

  @Override
  public DomainConfig build() {
    if (serviceId == null || fpid == null || appKey == null || aid == null) {
      throw Internal.missingRequiredFields(serviceId, "service_id", fpid, "fpid", appKey, "app_key", aid, "aid");
    }
    return new DomainConfig(serviceId, fpid, appKey, aid, entries, super.buildUnknownFields());
  }
}
