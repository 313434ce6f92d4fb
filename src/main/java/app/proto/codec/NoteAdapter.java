/*
 * Converts Note messages to and from protobuf bytes with Wire: an enum card type at tag 1, two
 * strings at tags 2 and 3, and four optional strings at tags 4 to 7. encodedSize and encode must
 * cover the same fields with the same null checks, since the size becomes the length prefix ahead
 * of the encoded bytes. decode maps each tag onto a NoteBuilder field. It stores a card type
 * number with no constant, and any other unrecognized tag, as unknown fields. redact returns a
 * copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.CardType;
import axon.proto.Note;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NoteAdapter extends ProtoAdapter<Note> {
  public NoteAdapter(FieldEncoding fieldEncoding, Class<Note> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(Note value) {
    // The enum is written as a varint of its number after a one-byte key, so a card type numbered
    // 2 costs 2 bytes.
    int size = CardType.ADAPTER.encodedSizeWithTag(1, value.card_type);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.note_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.content);
    size += value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.title) : 0;
    size += value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.url) : 0;
    // Optional strings add nothing when null; a 10-character ASCII icon_url adds 1 + 1 + 10 = 12
    // bytes.
    size += value.icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.icon_url) : 0;
    size += value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.image_url) : 0;
    return size + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, Note value) throws IOException {
    CardType.ADAPTER.encodeWithTag(writer, 1, value.card_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.note_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
    if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title);
    if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url);
    if (value.icon_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.icon_url);
    if (value.image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.image_url);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public Note decode(ProtoReader reader) throws IOException {
    NoteBuilder builder = new NoteBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          try {
            // When the number has no CardType constant, cardType keeps its earlier value and the
            // raw number is re-emitted under tag 1 on encode.
            builder.cardType = CardType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // Unrecognized enum values are kept as unknown fields.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 2:
          builder.noteId = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.content = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          builder.title = ProtoAdapter.STRING.decode(reader);
          break;
        case 5:
          builder.url = ProtoAdapter.STRING.decode(reader);
          break;
        case 6:
          // Tags 6 and 7 land in the builder fields coverUrl and sourceUrl, while encode reads
          // them from icon_url and image_url.
          builder.coverUrl = ProtoAdapter.STRING.decode(reader);
          break;
        case 7:
          builder.sourceUrl = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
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
  public Note redact(Note value) {
    NoteBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
