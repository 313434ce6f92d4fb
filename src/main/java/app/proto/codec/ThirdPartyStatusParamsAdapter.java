/*
 * Encodes and decodes FuncParamsConnectorStatus. decode fills a ConnectorStatusParamsBuilder and,
 * once the input ends, builds the message only if status was read. encodedSize and encode handle
 * status, then _molten_ctx if present, then the unknown fields. encodedSize must match the bytes
 * encode writes, because Wire uses it for length prefixes. redact makes a copy through the builder
 * with the unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncParamsConnectorStatus;
import axon.proto.ThirdPartyConnectorStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsConnectorStatus. Field 1 is a required nested ThirdPartyConnectorStatus,
 * field 255 is optional bytes, and unknown tags are kept for re-encoding.
 */
public final class ThirdPartyStatusParamsAdapter extends ProtoAdapter<FuncParamsConnectorStatus> {
  public ThirdPartyStatusParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsConnectorStatus> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncParamsConnectorStatus decode(ProtoReader protoReader) throws IOException {
    // The builder holds values only. Whether status is present is checked after the last tag has
    // been read.
    ConnectorStatusParamsBuilder builder = new ConnectorStatusParamsBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // nextTag returns -1 once the message's bytes are used up. A repeated tag 1 replaces the
      // status read before it.
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 255) {
            // Any other tag is decoded with the raw adapter for its wire encoding and kept for
            // re-encoding.
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            builder.moltenCtx = BYTES.decode(protoReader);
          }
        } else {
          builder.status = ThirdPartyConnectorStatus.ADAPTER.decode(protoReader);
        }
      } else {
        // The message is fully consumed before the required check, so the reader ends after it
        // even when decode throws.
        protoReader.endMessage(beginMessage);
        ThirdPartyConnectorStatus thirdPartyConnectorStatus = builder.status;
        if (thirdPartyConnectorStatus != null) {
          return new FuncParamsConnectorStatus(builder.status, builder.moltenCtx, builder.buildUnknownFields());
        }
        // Input without tag 1 fails here, and the exception names status.
        throw Internal.missingRequiredFields(thirdPartyConnectorStatus, "status");
      }
    }
  }

  @Override
  public int encodedSize(FuncParamsConnectorStatus connectorStatusParams) {
    int i;
    // status is sized without a null check. Decode guarantees it is present, so the size always
    // counts its key and length prefix.
    int encodedSizeWithTag = ThirdPartyConnectorStatus.ADAPTER.encodedSizeWithTag(1, connectorStatusParams.status);
    ByteString byteString = connectorStatusParams._molten_ctx;
    if (byteString != null) {
      // A two-byte key for tag 255 means a 4-byte _molten_ctx adds 2 + 1 + 4 = 7 bytes.
      i = BYTES.encodedSizeWithTag(255, byteString);
    } else {
      i = 0;
    }
    return connectorStatusParams.unknownFields().size() + encodedSizeWithTag + i;
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncParamsConnectorStatus connectorStatusParams) throws IOException {
    // status is written unconditionally, and field 255 only when it is non-null.
    ThirdPartyConnectorStatus.ADAPTER.encodeWithTag(protoWriter, 1, connectorStatusParams.status);
    ByteString byteString = connectorStatusParams._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown fields follow all known fields, so their original position is not kept.
    protoWriter.writeBytes(connectorStatusParams.unknownFields());
  }

  @Override
  public FuncParamsConnectorStatus redact(FuncParamsConnectorStatus value) {
    ConnectorStatusParamsBuilder builder = value.newBuilder();
    // status and _molten_ctx are kept. Only the unknown fields are dropped from the copy.
    builder.clearUnknownFields();
    return builder.build();
  }
}
