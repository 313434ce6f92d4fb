/*
 * Reads and writes page metadata in protobuf form: ten string fields and two int32 fields, under
 * tags 1 to 12. decode fills a builder and then builds it with no required-field check, so any
 * field absent from the input stays null. encode writes the fields in tag order and then the
 * preserved unknown bytes. encodedSize mirrors encode exactly, so the two must be kept in step
 * when a field is added or renumbered. redact only strips unknown fields.
 */
package app.proto.codec;

import axon.proto.SharePageMeta;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SharePageMetaAdapter extends ProtoAdapter {
  public SharePageMetaAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    SharePageMetaBuilder builder = new SharePageMetaBuilder();
    long token = reader.beginMessage();
    // The loop reads until nextTag returns -1; tags may come in any order, and a repeated tag
    // keeps the last value read.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.pageId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.pageToken = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.creatorId = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.ownerId = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.editorId = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.status = ProtoAdapter.INT32.decode(reader); break;
        case 7: builder.title = ProtoAdapter.STRING.decode(reader); break;
        case 8: builder.source = ProtoAdapter.STRING.decode(reader); break;
        case 9: builder.parentId = ProtoAdapter.STRING.decode(reader); break;
        case 10: builder.parentObjType = ProtoAdapter.STRING.decode(reader); break;
        case 11: builder.subType = ProtoAdapter.INT32.decode(reader); break;
        case 12: builder.tenantId = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // Any tag other than 1 to 12 is read by its wire type and stored, so it is written back
          // unchanged by encode.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // No field is required, so an empty payload decodes to a message whose fields are all null.
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    SharePageMeta msg = (SharePageMeta) value;
    // encodeWithTag writes nothing for a null field, so only the fields that are set appear in the
    // output.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.page_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, msg.page_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, msg.creator_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, msg.owner_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 5, msg.editor_id);
    ProtoAdapter.INT32.encodeWithTag(writer, 6, msg.status);
    ProtoAdapter.STRING.encodeWithTag(writer, 7, msg.title);
    ProtoAdapter.STRING.encodeWithTag(writer, 8, msg.source);
    ProtoAdapter.STRING.encodeWithTag(writer, 9, msg.parent_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 10, msg.parent_obj_type);
    ProtoAdapter.INT32.encodeWithTag(writer, 11, msg.sub_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 12, msg.tenant_id);
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    SharePageMeta msg = (SharePageMeta) value;
    int size = 0;
    // For example, a page_id of "ab" costs one key byte (1 << 3 | 2 = 10), one length byte and two
    // data bytes, which is 4 in total.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, msg.page_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, msg.page_token);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, msg.creator_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, msg.owner_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, msg.editor_id);
    // A non-negative int32 such as status 5 takes a one-byte key and a one-byte varint; a negative
    // value is sign-extended to a 10-byte varint.
    size += ProtoAdapter.INT32.encodedSizeWithTag(6, msg.status);
    size += ProtoAdapter.STRING.encodedSizeWithTag(7, msg.title);
    size += ProtoAdapter.STRING.encodedSizeWithTag(8, msg.source);
    size += ProtoAdapter.STRING.encodedSizeWithTag(9, msg.parent_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(10, msg.parent_obj_type);
    size += ProtoAdapter.INT32.encodedSizeWithTag(11, msg.sub_type);
    size += ProtoAdapter.STRING.encodedSizeWithTag(12, msg.tenant_id);
    return size + msg.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    SharePageMetaBuilder builder = ((SharePageMeta) value).newBuilder();
    // Every known field is kept as it is; only unknown fields are removed before the copy is
    // built.
    builder.clearUnknownFields();
    return builder.build();
  }
}
