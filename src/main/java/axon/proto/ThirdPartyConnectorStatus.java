/*
 * Reports one connector's authorization state and its last sync run as an immutable Wire message.
 * The constructor stores every field as given. ThirdPartyConnectorStatusAdapter encodes the
 * message, and newBuilder copies all six fields plus unknown fields into a
 * ThirdPartyConnectorStatusBuilder so a changed copy can be made. The DEFAULT_ constants hold each
 * field's default value.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ThirdPartyConnectorStatusBuilder;
import app.proto.codec.ThirdPartyConnectorStatusAdapter;

import okio.ByteString;

public final class ThirdPartyConnectorStatus extends Message<ThirdPartyConnectorStatus, ThirdPartyConnectorStatusBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ThirdPartyConnectorStatus> ADAPTER = new ThirdPartyConnectorStatusAdapter(FieldEncoding.LENGTH_DELIMITED, ThirdPartyConnectorStatus.class);

  /**
   * The default connector is Google Drive, the constant with wire number 0.
   */
  public static final ThirdPartyConnectorKey DEFAULT_CONNECTOR = ThirdPartyConnectorKey.VAR_THIRD_PARTY_CONNECTOR_KEY_GOOGLE_DRIVE;

  public static final ConnectStatus DEFAULT_CONNECT_STATUS = ConnectStatus.VAR_CONNECT_STATUS_UNAUTHORIZED;

  public static final SyncStatus DEFAULT_LAST_SYNC_STATUS = SyncStatus.VAR_SYNC_STATUS_NO_TASK;

  public static final Long DEFAULT_LAST_SYNC_FINISH_TIME = 0L;

  /**
   * Defined through the finish-time default, so this is also 0L. Changing
   * DEFAULT_LAST_SYNC_FINISH_TIME would change both count defaults with it.
   */
  public static final Long DEFAULT_LAST_SYNC_FINISH_CNT = DEFAULT_LAST_SYNC_FINISH_TIME;

  /**
   * Chained once more from the finish-count default, so it equals 0L as well.
   */
  public static final Long DEFAULT_LAST_SYNC_TOTAL_CNT = DEFAULT_LAST_SYNC_FINISH_CNT;

  public final ThirdPartyConnectorKey connector;

  public final ConnectStatus connect_status;

  public final SyncStatus last_sync_status;

  /**
   * The three Long fields are boxed, and the constructor accepts null for any of them. Unboxing
   * one directly can therefore throw a NullPointerException.
   */
  public final Long last_sync_finish_time;

  public final Long last_sync_finish_cnt;

  public final Long last_sync_total_cnt;

  public ThirdPartyConnectorStatus(ThirdPartyConnectorKey connector, ConnectStatus connect_status, SyncStatus last_sync_status, Long last_sync_finish_time, Long last_sync_finish_cnt, Long last_sync_total_cnt) {
    this(connector, connect_status, last_sync_status, last_sync_finish_time, last_sync_finish_cnt, last_sync_total_cnt, ByteString.EMPTY);
  }

  public ThirdPartyConnectorStatus(ThirdPartyConnectorKey connector, ConnectStatus connect_status, SyncStatus last_sync_status, Long last_sync_finish_time, Long last_sync_finish_cnt, Long last_sync_total_cnt, ByteString unknownFields) {
    // No argument is checked, so null enum or Long values are stored as they are.
    super(ADAPTER, unknownFields);
    this.connector = connector;
    this.connect_status = connect_status;
    this.last_sync_status = last_sync_status;
    this.last_sync_finish_time = last_sync_finish_time;
    this.last_sync_finish_cnt = last_sync_finish_cnt;
    this.last_sync_total_cnt = last_sync_total_cnt;
  }

  @Override
  public ThirdPartyConnectorStatusBuilder newBuilder() {
    ThirdPartyConnectorStatusBuilder builder = new ThirdPartyConnectorStatusBuilder();
    builder.connector = connector;
    builder.connectStatus = connect_status;
    builder.lastSyncStatus = last_sync_status;
    builder.lastSyncFinishTime = last_sync_finish_time;
    builder.lastSyncFinishCnt = last_sync_finish_cnt;
    builder.lastSyncTotalCnt = last_sync_total_cnt;
    // Unknown fields travel with the builder, so data this class does not declare survives a
    // rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code, never the sync counts or statuses.
    return ThirdPartyConnectorStatus.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
