/*
 * Converts NodeEntity messages with sixteen known fields to and from the protobuf wire format via
 * Wire's ProtoAdapter. decode switches on each tag and stores the value in a NodeEntityBuilder,
 * returning the built entity when the reader signals the end; unknown tags are stored raw. encode
 * writes tags 1 through 16 in order, skipping 13 and 15 when they are null, then appends unknown
 * fields. encodedSize adds up the same pieces and has to equal what encode writes. Tags 1–5, 7 and
 * 8 are strings, 6, 11 and 15 are INT32, 9, 10 and 12 are INT64, 13 and 14 are nested messages and
 * 16 is a boolean.
 */
package app.proto.codec;

import axon.proto.ExtraInfo;
import axon.proto.NodeEntity;
import axon.proto.RustExtra;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NodeEntityAdapter extends ProtoAdapter {
  public NodeEntityAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    NodeEntityBuilder nodeEntityBuilder = new NodeEntityBuilder();
    // The token from beginMessage must go back to endMessage so the reader can confirm that it
    // consumed exactly this message.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return nodeEntityBuilder.build();
      }
      // Each case must use the same adapter type as the matching encodeWithTag in encode,
      // otherwise values written by encode are misread here. A repeated scalar tag keeps only its
      // last value.
      switch (nextTag) {
        case 1:
          nodeEntityBuilder.nodeToken = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 2:
          nodeEntityBuilder.parentToken = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 3:
          nodeEntityBuilder.objToken = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 4:
          nodeEntityBuilder.objId = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 5:
          nodeEntityBuilder.title = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 6:
          nodeEntityBuilder.objType = ProtoAdapter.INT32.decode(protoReader);
          break;
        case 7:
          nodeEntityBuilder.ownerId = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 8:
          nodeEntityBuilder.editorId = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 9:
          // INT64 values are varints, so for example 1,000,000 takes three value bytes (it lies
          // between 2^14 and 2^21) plus one key byte.
          nodeEntityBuilder.createTime = ProtoAdapter.INT64.decode(protoReader);
          break;
        case 10:
          nodeEntityBuilder.editTime = ProtoAdapter.INT64.decode(protoReader);
          break;
        case 11:
          nodeEntityBuilder.deleteFlag = ProtoAdapter.INT32.decode(protoReader);
          break;
        case 12:
          nodeEntityBuilder.openTime = ProtoAdapter.INT64.decode(protoReader);
          break;
        case 13:
          nodeEntityBuilder.extraInfo = ExtraInfo.ADAPTER.decode(protoReader);
          break;
        case 14:
          nodeEntityBuilder.rustExtra = RustExtra.ADAPTER.decode(protoReader);
          break;
        case 15:
          nodeEntityBuilder.sortOrder = ProtoAdapter.INT32.decode(protoReader);
          break;
        case 16:
          nodeEntityBuilder.hasActiveTask = ProtoAdapter.BOOL.decode(protoReader);
          break;
        // Unrecognised tags are decoded by wire type and kept so that encode can write them back.
        default:
          FieldEncoding encoding = protoReader.peekFieldEncoding();
          nodeEntityBuilder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(protoReader));
          break;
      }
    }
  }

  @Override
  public final void encode(ProtoWriter w, Object value) throws IOException {
    NodeEntity entity = (NodeEntity) value;
    ProtoAdapter.STRING.encodeWithTag(w, 1, entity.node_token);
    ProtoAdapter.STRING.encodeWithTag(w, 2, entity.parent_token);
    ProtoAdapter.STRING.encodeWithTag(w, 3, entity.obj_token);
    ProtoAdapter.STRING.encodeWithTag(w, 4, entity.obj_id);
    ProtoAdapter.STRING.encodeWithTag(w, 5, entity.title);
    ProtoAdapter.INT32.encodeWithTag(w, 6, entity.obj_type);
    ProtoAdapter.STRING.encodeWithTag(w, 7, entity.owner_id);
    ProtoAdapter.STRING.encodeWithTag(w, 8, entity.editor_id);
    ProtoAdapter.INT64.encodeWithTag(w, 9, entity.create_time);
    ProtoAdapter.INT64.encodeWithTag(w, 10, entity.edit_time);
    ProtoAdapter.INT32.encodeWithTag(w, 11, entity.delete_flag);
    ProtoAdapter.INT64.encodeWithTag(w, 12, entity.open_time);
    ExtraInfo extraInfo = entity.extra;
    // Tag 13 is written only when the entity has extra info; tag 14 has no such check here.
    if (extraInfo != null) {
      ExtraInfo.ADAPTER.encodeWithTag(w, 13, extraInfo);
    }
    RustExtra.ADAPTER.encodeWithTag(w, 14, entity.rust_extra);
    Integer subType = entity.sub_type;
    if (subType != null) {
      // Tag 15 is likewise optional and skipped when null.
      ProtoAdapter.INT32.encodeWithTag(w, 15, subType);
    }
    // Tag 16 is the first tag that needs a two-byte key: (16 << 3) | 0 = 128, one past the
    // single-byte varint limit, so a non-null boolean here costs three bytes.
    ProtoAdapter.BOOL.encodeWithTag(w, 16, entity.has_active_task);
    w.writeBytes(entity.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    NodeEntity entity = (NodeEntity) value;
    // Terms may appear in any order because only the total matters, but each tag must be counted
    // once, with the same adapter that encode uses.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(2, entity.parent_token) + ProtoAdapter.STRING.encodedSizeWithTag(1, entity.node_token) + ProtoAdapter.STRING.encodedSizeWithTag(3, entity.obj_token) + ProtoAdapter.STRING.encodedSizeWithTag(4, entity.obj_id) + ProtoAdapter.STRING.encodedSizeWithTag(5, entity.title) + ProtoAdapter.INT32.encodedSizeWithTag(6, entity.obj_type) + ProtoAdapter.STRING.encodedSizeWithTag(7, entity.owner_id) + ProtoAdapter.STRING.encodedSizeWithTag(8, entity.editor_id) + ProtoAdapter.INT64.encodedSizeWithTag(9, entity.create_time) + ProtoAdapter.INT64.encodedSizeWithTag(10, entity.edit_time) + ProtoAdapter.INT32.encodedSizeWithTag(11, entity.delete_flag) + ProtoAdapter.INT64.encodedSizeWithTag(12, entity.open_time);
    ExtraInfo extraInfo = entity.extra;
    // The null check for tag 13 mirrors encode; tag 14 is always passed to the sizing call.
    int sizeWithExtras = size + (extraInfo != null ? ExtraInfo.ADAPTER.encodedSizeWithTag(13, extraInfo) : 0) + RustExtra.ADAPTER.encodedSizeWithTag(14, entity.rust_extra);
    Integer subType = entity.sub_type;
    // Tag 15's optional cost and the unknown-field bytes complete the total that encode writes.
    return entity.unknownFields().size() + sizeWithExtras + (subType != null ? ProtoAdapter.INT32.encodedSizeWithTag(15, subType) : 0) + ProtoAdapter.BOOL.encodedSizeWithTag(16, entity.has_active_task);
  }

  @Override
  public Object redact(Object value) {
    NodeEntityBuilder builder = ((NodeEntity) value).newBuilder();
    // Only unknown fields are cleared; the nested extra and rust_extra messages are copied
    // unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
