/*
 * Builds an app-creation response from six string fields, each required. Build throws naming
 * whichever of them are null, and otherwise passes them, plus the collected unknown fields, to the
 * message constructor in declaration order.
 */
package app.proto.codec;

import axon.proto.CreateFeishuAppResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class CreateFeishuAppResponseBuilder extends Message.Builder<CreateFeishuAppResponse, CreateFeishuAppResponseBuilder> {
  public String appId;

  public String clientId;

  /**
   * Passed into the built message like the other fields; an empty string passes the null check.
   */
  public String secret;

  public String auditId;

  public String connectionId;

  public String displayName;

  public CreateFeishuAppResponseBuilder() {
  }

  @Override
  public CreateFeishuAppResponse build() {
    if (appId == null || clientId == null || secret == null || auditId == null || connectionId == null || displayName == null) {
      throw Internal.missingRequiredFields(appId, "app_id", clientId, "client_id", secret, "secret", auditId, "audit_id", connectionId, "connection_id", displayName, "display_name");
    }
    return new CreateFeishuAppResponse(appId, clientId, secret, auditId, connectionId, displayName, super.buildUnknownFields());
  }
}
