/*
 * Names the two third-party connectors, Google Drive (0) and Slack (1), as Wire enum values.
 * ThirdPartyConnectorStatus uses them in its connector field.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ThirdPartyConnectorKey implements WireEnum {
  VAR_THIRD_PARTY_CONNECTOR_KEY_GOOGLE_DRIVE(0),

  VAR_THIRD_PARTY_CONNECTOR_KEY_SLACK(1);

  public static final ProtoAdapter<ThirdPartyConnectorKey> ADAPTER = ProtoAdapter.newEnumAdapter(ThirdPartyConnectorKey.class);

  private final int value;

  private ThirdPartyConnectorKey(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ThirdPartyConnectorKey fromValue(int value) {
    // Resolves 0 or 1 to its connector. Any other number returns null rather than throwing.
    switch (value) {
      case 0: return VAR_THIRD_PARTY_CONNECTOR_KEY_GOOGLE_DRIVE;
      case 1: return VAR_THIRD_PARTY_CONNECTOR_KEY_SLACK;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
