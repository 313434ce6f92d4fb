/*
 * Converts ConnectorParams messages to and from protobuf bytes with the Wire runtime. decode reads
 * tags until the reader returns -1 and fills a ConnectorParamsBuilder. Tags it does not handle,
 * and enum numbers that ConnectorType cannot map, are kept as unknown fields. encode writes the
 * known fields and then replays those unknown bytes, so they survive a round trip. encodedSize
 * must count exactly the bytes encode writes, so both use the same tags and the same null check on
 * _molten_ctx.
 */
package app.proto.codec;

import axon.proto.ConnectorType;
import axon.proto.ConnectorParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for ConnectorParams: ConnectorType enum at tag 1, BOOL enabled at tag 2,
 * optional bytes at tag 255.
 */
public final class ConnectorParamsAdapter2 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ConnectorParamsBuilder builder = new ConnectorParamsBuilder();
    // The token from beginMessage must go back to endMessage to close this message. A repeated tag
    // overwrites the builder field, so the last value wins.
    long pos = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(pos);
        return builder.build();
      } else if (nextTag != 1) {
        if (nextTag == 2) {
          builder.enabled = ProtoAdapter.BOOL.decode(protoReader);
        } else if (nextTag != 255) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        }
      } else {
        try {
          builder.connectorType = ConnectorType.ADAPTER.decode(protoReader);
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          // If the wire holds an enum number with no ConnectorType constant, say 7, connectorType
          // keeps its prior value. The 7 is stored under tag 1 as a VARINT unknown field, which
          // encode writes back out.
          builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
        }
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    ConnectorParams connectorParams = (ConnectorParams) obj;
    ConnectorType.ADAPTER.encodeWithTag(protoWriter, 1, connectorParams.connector_type);
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, connectorParams.enabled);
    ByteString byteString = connectorParams._molten_ctx;
    // Tag 255 is written only when set. encodedSize tests the same condition, and the two must
    // agree or the size will not match the bytes.
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(connectorParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    ConnectorParams connectorParams = (ConnectorParams) obj;
    int encodedSizeWithTag = ProtoAdapter.BOOL.encodedSizeWithTag(2, connectorParams.enabled) + ConnectorType.ADAPTER.encodedSizeWithTag(1, connectorParams.connector_type);
    ByteString byteString = connectorParams._molten_ctx;
    return connectorParams.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public ConnectorParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    ConnectorParamsBuilder builder = ((ConnectorParams) value).newBuilder();
    // The redacted copy drops unknown fields, including unmapped enum numbers saved at tag 1.
    builder.clearUnknownFields();
    return builder.build();
  }
}
