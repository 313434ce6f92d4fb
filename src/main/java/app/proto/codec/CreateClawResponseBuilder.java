/*
 * Assembles the response to a claw creation, pairing two token strings with the default chat, and
 * throws rather than return a partial response.
 */
package app.proto.codec;

import axon.proto.CreateClawDefaultChat;
import axon.proto.CreateClawResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

/** Builder for CreateClawResponse; all fields are required. */
public final class CreateClawResponseBuilder extends Message.Builder<CreateClawResponse, CreateClawResponseBuilder> {
  public CreateClawDefaultChat defaultChat;

  public String clawToken;

  public String accessToken;

  @Override
  public final CreateClawResponse build() {
    String str1 = clawToken;
    String str2 = accessToken;
    CreateClawDefaultChat createClawDefaultChat = defaultChat;
    // Only null counts as missing here; when the check fails, the throw below reports each unset
    // value by its wire name, so an unset accessToken appears as "access_token".
    if (str1 != null && str2 != null && createClawDefaultChat != null) {
      CreateClawResponse createClawResponse = new CreateClawResponse(this.clawToken, str2, createClawDefaultChat, buildUnknownFields());
      return createClawResponse;
    }
    throw Internal.missingRequiredFields(str1, "claw_token", str2, "access_token", createClawDefaultChat, "default_chat");
  }
}
