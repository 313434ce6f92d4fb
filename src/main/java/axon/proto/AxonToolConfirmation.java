/*
 * Immutable Wire message pairing a tool name with a ToolConfirmationStatus. ADAPTER encodes it,
 * and the three-argument constructor keeps unknown-field bytes. newBuilder copies both values into
 * a ToolConfirmationBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ToolConfirmationBuilder;
import app.proto.codec.AxonToolConfirmationAdapter;

import okio.ByteString;

public final class AxonToolConfirmation extends Message<AxonToolConfirmation, ToolConfirmationBuilder> {
  public static final ProtoAdapter<AxonToolConfirmation> ADAPTER = new AxonToolConfirmationAdapter(FieldEncoding.LENGTH_DELIMITED,
      AxonToolConfirmation.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOOL_NAME = "";

  /**
   * Defaults for absent fields. The constructors store null as given rather than using these.
   */
  public static final ToolConfirmationStatus DEFAULT_STATUS = ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_UNCONFIRMED;

  public final String tool_name;

  public final ToolConfirmationStatus status;

  public AxonToolConfirmation(String tool_name, ToolConfirmationStatus status) {
    // Starts with no unknown fields.
    this(tool_name, status, ByteString.EMPTY);
  }

  public AxonToolConfirmation(String tool_name, ToolConfirmationStatus status,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tool_name = tool_name;
    this.status = status;
  }

  @Override
  public ToolConfirmationBuilder newBuilder() {
    ToolConfirmationBuilder builder = new ToolConfirmationBuilder();
    builder.toolName = tool_name;
    builder.status = status;
    // Unknown-field bytes go into the builder so a rebuilt message still holds them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hashCode in hex; the tool name is not printed.
    return AxonToolConfirmation.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
