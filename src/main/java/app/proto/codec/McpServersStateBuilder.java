/*
 * Builds McpServersState, requiring is_loading and has_error, while items, errorMessage and
 * serverCode may be left unset.
 */
package app.proto.codec;

import axon.proto.McpServersState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class McpServersStateBuilder extends Message.Builder<McpServersState, McpServersStateBuilder> {
  public List items = Internal.newMutableList();

  public Boolean isLoading;

  public Boolean hasError;

  public String errorMessage;

  public Integer serverCode;

  @Override
  public McpServersState build() {
    Boolean isLoading = this.isLoading;
    Boolean hasError = this.hasError;
    // Both flags are boxed, so false counts as set and only null throws.
    if (isLoading == null || hasError == null) {
      throw Internal.missingRequiredFields(isLoading, "is_loading", hasError, "has_error");
    }
    return new McpServersState(items, isLoading, hasError, errorMessage, serverCode, super.buildUnknownFields());
  }
}
