/*
 * Immutable Wire message pairing a confirmed flag with a tool name. ADAPTER encodes it, and the
 * three-argument constructor keeps unknown-field bytes. newBuilder copies both values into a
 * ToolConfirmationResponseBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ToolConfirmationResponseBuilder;
import app.proto.codec.AxonToolConfirmationResponseAdapter;

import okio.ByteString;

public final class AxonToolConfirmationResponse extends Message<AxonToolConfirmationResponse, ToolConfirmationResponseBuilder> {
  public static final ProtoAdapter<AxonToolConfirmationResponse> ADAPTER = new AxonToolConfirmationResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
      AxonToolConfirmationResponse.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOOL_NAME = "";

  /**
   * confirmed is a boxed Boolean defaulting to false, so it can also be null, which the
   * constructors store unchanged.
   */
  public static final Boolean DEFAULT_CONFIRMED = false;

  public final Boolean confirmed;

  public final String tool_name;

  /**
   * Parameter order is confirmed first, then tool_name, the reverse of AxonToolConfirmation's
   * name-first order.
   */
  public AxonToolConfirmationResponse(Boolean confirmed, String tool_name) {
    this(confirmed, tool_name, ByteString.EMPTY);
  }

  public AxonToolConfirmationResponse(Boolean confirmed, String tool_name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.confirmed = confirmed;
    this.tool_name = tool_name;
  }

  @Override
  public ToolConfirmationResponseBuilder newBuilder() {
    ToolConfirmationResponseBuilder builder = new ToolConfirmationResponseBuilder();
    builder.confirmed = confirmed;
    builder.toolName = tool_name;
    // Keeps unknown-field bytes across the rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hashCode in hex only.
    return AxonToolConfirmationResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
