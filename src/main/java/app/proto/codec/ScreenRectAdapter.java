/*
 * Converts ScreenRect messages to and from protobuf bytes as four double fields: x, y, width and
 * height under tags 1 to 4. Unknown fields are kept and written after them. decode fills a
 * ScreenRectBuilder, whose origin fields take x and y, and leaves any completeness rule to its
 * build method. redact clears unknown fields only.
 */
package app.proto.codec;

import axon.proto.ScreenRect;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ScreenRectAdapter extends ProtoAdapter<ScreenRect> {
  public ScreenRectAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ScreenRect value) {
    int size = 0;
    
    // Each double takes 1 key byte plus 8 bytes, so all four set cost 36 bytes before unknown
    // fields.
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.x);
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.y);
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.width);
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.height);
    
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, ScreenRect value) throws java.io.IOException {
    
    // The tag order here matches encodedSize; both must change together.
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.x);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.y);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.width);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.height);
    
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ScreenRect decode(ProtoReader reader) throws java.io.IOException {
    ScreenRectBuilder builder = new ScreenRectBuilder();
    long token = reader.beginMessage();
    int tag;
    
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          // Tags 1 and 2 fill originX and originY, which become x and y on the message.
          builder.originX = ProtoAdapter.DOUBLE.decode(reader);
          break;
        case 2:
          builder.originY = ProtoAdapter.DOUBLE.decode(reader);
          break;
        case 3:
          builder.width = ProtoAdapter.DOUBLE.decode(reader);
          break;
        case 4:
          builder.height = ProtoAdapter.DOUBLE.decode(reader);
          break;
        default: {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    
    reader.endMessage(token);
    // No field is checked here, so any required-field rule lives in ScreenRectBuilder.build.
    return builder.build();
  }

  @Override
  public ScreenRect redact(ScreenRect value) {
    // Coordinates and sizes are kept; only unknown fields are dropped.
    ScreenRectBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
