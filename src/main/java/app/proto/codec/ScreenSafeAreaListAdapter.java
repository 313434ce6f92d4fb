/*
 * Encodes and decodes ScreenSafeAreaList, whose only known field is a repeated ScreenSafeArea
 * under tag 1. decode appends each tag 1 entry to the builder's item list. It then constructs the
 * list message directly from those items and the collected unknown fields. encode and encodedSize
 * both use the element adapter's repeated form, followed by the unknown bytes.
 */
package app.proto.codec;

import axon.proto.ScreenSafeArea;
import axon.proto.ScreenSafeAreaList;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ScreenSafeAreaListAdapter extends ProtoAdapter {
  public ScreenSafeAreaListAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, (Class<Object>) cls);
  }

  @Override
  public final int encodedSize(Object obj) {
    ScreenSafeAreaList screenSafeAreaList = (ScreenSafeAreaList) obj;
    // asRepeated counts each screen as its own tagged tag 1 entry, so an empty list adds nothing
    // beyond the unknown fields.
    return screenSafeAreaList.unknownFields().size() + ScreenSafeArea.ADAPTER.asRepeated()
        .encodedSizeWithTag(1, screenSafeAreaList.screens);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ScreenSafeAreaListBuilder screenSafeAreaListBuilder = new ScreenSafeAreaListBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag != 1) {
        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
        screenSafeAreaListBuilder
            .addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter()
                .decode(reader));
      } else {
        // Each tag 1 entry holds one element, so after decoding the list keeps the order the
        // screens had on the wire.
        screenSafeAreaListBuilder.items.add(ScreenSafeArea.ADAPTER.decode(reader));
      }
    }
    reader.endMessage(beginMessage);
    // The message is built straight from the builder's item list and unknown fields rather than
    // through build().
    return new ScreenSafeAreaList(screenSafeAreaListBuilder.items, screenSafeAreaListBuilder
        .buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    ScreenSafeAreaList screenSafeAreaList = (ScreenSafeAreaList) obj;
    ScreenSafeArea.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, screenSafeAreaList.screens);
    protoWriter.writeBytes(screenSafeAreaList.unknownFields());
  }

  @Override
  public Object redact(Object value) {
    ScreenSafeAreaListBuilder builder = ((ScreenSafeAreaList) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
