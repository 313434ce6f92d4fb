/*
 * Builds a GatewayMessage from six fields, all of which must be set before build() succeeds.
 */
package app.proto.codec;

import axon.proto.GatewayMessage;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class GatewayMessageBuilder extends Message.Builder<GatewayMessage, GatewayMessageBuilder> {
  public String message_id;

  public String role;

  public String content;

  public String status;

  /**
   * Boxed Long, so an unset time (null) can be told apart from 0; the check tests only for null,
   * so any number passes.
   */
  public Long created_at;

  public Long updated_at;

  @Override
  public GatewayMessage build() {
    if (message_id == null
        || role == null
        || content == null
        || status == null
        || created_at == null
        || updated_at == null) {
      // Only the null fields among the pairs are named in the exception; for example, with content
      // and status unset it lists just those two.
      throw Internal.missingRequiredFields(message_id,
          "message_id",
          role,
          "role",
          content,
          "content",
          status,
          "status",
          created_at,
          "created_at",
          updated_at,
          "updated_at");
    }
    return new GatewayMessage(message_id,
        role,
        content,
        status,
        created_at,
        updated_at,
        super.buildUnknownFields());
  }
}
