/*
 * Immutable Wire message holding a snapshot of the MCP server list together with a loading flag,
 * an error flag, an error message and a numeric error code. The constructor stores an unmodifiable
 * copy of the server list and hands the shared ADAPTER and unknown fields to the Wire Message
 * base. newBuilder copies each value into a McpServersStateBuilder whose field names differ from
 * the message's.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.McpServersStateAdapter;
import app.proto.codec.McpServersStateBuilder;

import java.util.List;

import okio.ByteString;

public final class McpServersState extends Message<McpServersState, McpServersStateBuilder> {
  public static final ProtoAdapter<McpServersState> ADAPTER = new McpServersStateAdapter(FieldEncoding.LENGTH_DELIMITED, McpServersState.class);

  private static final long serialVersionUID = 0L;

  /**
   * Default is_loading
   */
  public static final Boolean DEFAULT_IS_LOADING = false;

  /**
   * Default has_error
   */
  public static final Boolean DEFAULT_HAS_ERROR = DEFAULT_IS_LOADING;

  public static final String DEFAULT_ERROR_MESSAGE = "";

  /**
   * The error code is 0 when unset.
   */
  public static final Integer DEFAULT_ERROR_CODE = 0;

  /**
   * MCP server list
   */
  public final List<McpServer> servers;

  /**
   * Whether loading
   */
  public final Boolean is_loading;

  /**
   * Whether has error
   */
  public final Boolean has_error;

  /**
   * Error message
   */
  public final String error_message;

  /**
   * Error code
   */
  public final Integer error_code;

  public McpServersState(List<McpServer> servers, Boolean is_loading, Boolean has_error,
      String error_message, Integer error_code) {
    // Leaves the unknown fields empty.
    this(servers, is_loading, has_error, error_message, error_code, ByteString.EMPTY);
  }

  public McpServersState(List<McpServer> servers, Boolean is_loading, Boolean has_error,
      String error_message, Integer error_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The server list is Wire's own unmodifiable copy. The flags, message and code are stored as
    // given, null included.
    this.servers = Internal.immutableCopyOf("servers", servers);
    this.is_loading = is_loading;
    this.has_error = has_error;
    this.error_message = error_message;
    this.error_code = error_code;
  }

  @Override
  public McpServersStateBuilder newBuilder() {
    McpServersStateBuilder builder = new McpServersStateBuilder();
    // servers goes to the builder field items and error_code to serverCode, so those builder names
    // are the ones to edit.
    builder.items = Internal.copyOf("servers", servers);
    builder.isLoading = is_loading;
    builder.hasError = has_error;
    builder.errorMessage = error_message;
    builder.serverCode = error_code;
    // Unknown fields move into the builder so that a copy made through it keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and the hex hash code, not the servers or the error text.
    return McpServersState.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
