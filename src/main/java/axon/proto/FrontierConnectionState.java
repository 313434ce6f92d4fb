/*
 * Immutable connection-state message in which at most one of four fields may be set: three Boolean
 * flags and a failure string. The constructor enforces this exclusivity before it stores the
 * fields. newBuilder copies them back into a builder along with the unknown fields, and ADAPTER
 * handles the length-delimited wire form.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FrontierConnectionStateAdapter;
import app.proto.codec.FrontierConnectionStateBuilder;

import okio.ByteString;

public final class FrontierConnectionState extends Message<FrontierConnectionState, FrontierConnectionStateBuilder> {
  public static final ProtoAdapter<FrontierConnectionState> ADAPTER = new FrontierConnectionStateAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FrontierConnectionState.class);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_DISCONNECTED = false;

  /**
   * The defaults chain to one another, so all three Boolean defaults are false.
   */
  public static final Boolean DEFAULT_CONNECTING = DEFAULT_DISCONNECTED;

  public static final Boolean DEFAULT_CONNECTED = DEFAULT_CONNECTING;

  public static final String DEFAULT_FAILED = "";

  public final Boolean disconnected;

  public final Boolean connecting;

  public final Boolean connected;

  public final String failed;

  public FrontierConnectionState(Boolean disconnected, Boolean connecting, Boolean connected, String failed) {
    this(disconnected, connecting, connected, failed, ByteString.EMPTY);
  }

  public FrontierConnectionState(Boolean disconnected, Boolean connecting, Boolean connected, String failed,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // This counts set fields, not true ones, so a false flag still counts. For example,
    // disconnected=false with failed="timeout" gives a count of 2 and throws, while all four null
    // is allowed.
    if (Internal.countNonNull(disconnected, connecting, connected, failed) > 1) {
      throw new IllegalArgumentException("at most one of disconnected, connecting, connected, failed may be non-null");
    }
    // Stored as given; the DEFAULT_ constants are not substituted for null.
    this.disconnected = disconnected;
    this.connecting = connecting;
    this.connected = connected;
    this.failed = failed;
  }

  @Override
  public FrontierConnectionStateBuilder newBuilder() {
    FrontierConnectionStateBuilder builder = new FrontierConnectionStateBuilder();
    builder.disconnected = disconnected;
    builder.connecting = connecting;
    builder.connected = connected;
    builder.failed = failed;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FrontierConnectionState.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
