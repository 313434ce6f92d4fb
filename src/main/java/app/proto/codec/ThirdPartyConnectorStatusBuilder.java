/*
 * Collects the six values of a ThirdPartyConnectorStatus and builds it only once every one is set,
 * rejecting partial data.
 */
package app.proto.codec;

import axon.proto.ConnectStatus;
import axon.proto.SyncStatus;
import axon.proto.ThirdPartyConnectorKey;
import axon.proto.ThirdPartyConnectorStatus;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ThirdPartyConnectorStatusBuilder extends Message.Builder<ThirdPartyConnectorStatus, ThirdPartyConnectorStatusBuilder> {
  public ThirdPartyConnectorKey connector;

  public ConnectStatus connectStatus;

  public SyncStatus lastSyncStatus;

  /**
   * The timestamp and counters are boxed Long so null can mean not yet set, which build checks.
   */
  public Long lastSyncFinishTime;

  public Long lastSyncFinishCnt;

  public Long lastSyncTotalCnt;

  @Override
  public final ThirdPartyConnectorStatus build() {
    // Any null field aborts the build; missingRequiredFields receives value and name pairs and
    // names the unset ones in its error, for example only last_sync_total_cnt if that alone was
    // left out.
    if (connector == null || connectStatus == null || lastSyncStatus == null || lastSyncFinishTime == null || lastSyncFinishCnt == null || lastSyncTotalCnt == null) {
      throw Internal.missingRequiredFields(connector, "connector", connectStatus, "connect_status", lastSyncStatus, "last_sync_status", lastSyncFinishTime, "last_sync_finish_time", lastSyncFinishCnt, "last_sync_finish_cnt", lastSyncTotalCnt, "last_sync_total_cnt");
    }
    // Unknown fields gathered on the builder are passed into the new message.
    return new ThirdPartyConnectorStatus(connector, connectStatus, lastSyncStatus, lastSyncFinishTime, lastSyncFinishCnt, lastSyncTotalCnt, buildUnknownFields());
  }
}
