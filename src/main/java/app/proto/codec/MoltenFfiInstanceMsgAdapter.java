/*
 * Encodes MoltenFfiInstanceMsg as two int64 varints, type_id at tag 1 and instance_id at tag 2,
 * and decodes them into MoltenFfiInstanceBuilder. The size and write paths cover the same two
 * fields plus the unknown bytes. redact drops only the unknown ones.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MoltenFfiInstanceMsgAdapter extends ProtoAdapter<MoltenFfiInstanceMsg> {
  public MoltenFfiInstanceMsgAdapter(FieldEncoding fieldEncoding, Class<MoltenFfiInstanceMsg> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(MoltenFfiInstanceMsg value) {
    int size = 0;
    // Each id costs one key byte plus its varint. A type_id of 300 needs two payload bytes and so
    // adds 3, while any negative id takes ten payload bytes.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.type_id);
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.instance_id);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, MoltenFfiInstanceMsg value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.type_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.instance_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public MoltenFfiInstanceMsg decode(ProtoReader reader) throws IOException {
    MoltenFfiInstanceBuilder builder = new MoltenFfiInstanceBuilder();
    long token = reader.beginMessage();
    // Reading stops when nextTag returns -1. A repeated tag 1 or 2 overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.typeId = ProtoAdapter.INT64.decode(reader);
          break;
        case 2:
          builder.instanceId = ProtoAdapter.INT64.decode(reader);
          break;
        default: {
          // Tags other than 1 and 2 are decoded raw by their wire encoding and stored as unknown
          // fields.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public MoltenFfiInstanceMsg redact(MoltenFfiInstanceMsg value) {
    // The copy keeps type_id and instance_id and clears only the unknown fields.
    MoltenFfiInstanceBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
