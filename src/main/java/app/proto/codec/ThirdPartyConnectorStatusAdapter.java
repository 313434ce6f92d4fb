/*
 * Encodes and decodes a connector's status. The message has three enum fields (connector, connect
 * status and last sync status) and three int64 fields (last sync finish time, finish count and
 * total count). decode turns an enum number it does not recognize into an unknown varint field
 * instead of failing, so encode writes that number back out after the known fields. encodedSize
 * follows encode field by field, and redact drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.ConnectStatus;
import axon.proto.SyncStatus;
import axon.proto.ThirdPartyConnectorKey;
import axon.proto.ThirdPartyConnectorStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ThirdPartyConnectorStatusAdapter extends ProtoAdapter {
  public ThirdPartyConnectorStatusAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ThirdPartyConnectorStatusBuilder builder = new ThirdPartyConnectorStatusBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Unknown enum values are kept as unknown varint fields.
        case 1: {
          try {
            // When the enum adapter rejects a number, the builder's connector field is left unset,
            // and the raw value is stored under the same tag.
            builder.connector = ThirdPartyConnectorKey.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // The cast to long matches the Long that the varint raw adapter produces for other
            // unknown varint fields.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 2: {
          try {
            builder.connectStatus = ConnectStatus.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 3: {
          try {
            builder.lastSyncStatus = SyncStatus.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        // The remaining fields are int64 varints; a negative value encodes as 10 bytes.
        case 4: builder.lastSyncFinishTime = ProtoAdapter.INT64.decode(reader); break;
        case 5: builder.lastSyncFinishCnt = ProtoAdapter.INT64.decode(reader); break;
        case 6: builder.lastSyncTotalCnt = ProtoAdapter.INT64.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // A tag outside 1 to 6 is read by its wire type and kept for re-encoding.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // No required-field check runs, so an empty payload builds a message with every field null.
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    ThirdPartyConnectorStatus msg = (ThirdPartyConnectorStatus) value;
    // A null enum field, including one that was left unset by an unknown number, writes nothing
    // here. The number it had survives only through the unknown bytes written below.
    ThirdPartyConnectorKey.ADAPTER.encodeWithTag(writer, 1, msg.connector);
    ConnectStatus.ADAPTER.encodeWithTag(writer, 2, msg.connect_status);
    SyncStatus.ADAPTER.encodeWithTag(writer, 3, msg.last_sync_status);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, msg.last_sync_finish_time);
    ProtoAdapter.INT64.encodeWithTag(writer, 5, msg.last_sync_finish_cnt);
    ProtoAdapter.INT64.encodeWithTag(writer, 6, msg.last_sync_total_cnt);
    // Because unknown values are written last, an unrecognized enum read at tag 1 reappears after
    // tag 6 when the message is re-encoded.
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    ThirdPartyConnectorStatus msg = (ThirdPartyConnectorStatus) value;
    int size = 0;
    size += ThirdPartyConnectorKey.ADAPTER.encodedSizeWithTag(1, msg.connector);
    size += ConnectStatus.ADAPTER.encodedSizeWithTag(2, msg.connect_status);
    size += SyncStatus.ADAPTER.encodedSizeWithTag(3, msg.last_sync_status);
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, msg.last_sync_finish_time);
    size += ProtoAdapter.INT64.encodedSizeWithTag(5, msg.last_sync_finish_cnt);
    size += ProtoAdapter.INT64.encodedSizeWithTag(6, msg.last_sync_total_cnt);
    // Unknown bytes are counted at their stored length, matching the writeBytes call in encode.
    return size + msg.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    ThirdPartyConnectorStatusBuilder builder = ((ThirdPartyConnectorStatus) value).newBuilder();
    // The enum and count fields are kept; the unknown fields, including any unrecognized enum
    // numbers, are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
