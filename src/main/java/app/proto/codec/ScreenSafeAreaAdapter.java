/*
 * Encodes and decodes ScreenSafeArea messages: five double measurements under tags 1 to 5 and two
 * nested ScreenRect messages under tags 6 and 7. decode loops over the tags, filling a
 * ScreenSafeAreaBuilder, keeps unrecognized tags as unknown fields and builds the result at the
 * end of the message. encode writes the tags in ascending order followed by the preserved unknown
 * bytes. encodedSize adds the same terms in reverse order, and its total must equal what encode
 * writes because Wire uses it as the length prefix when this message is nested. redact returns a
 * copy built without unknown fields.
 */
package app.proto.codec;

import axon.proto.ScreenRect;
import axon.proto.ScreenSafeArea;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ScreenSafeAreaAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        ScreenSafeAreaBuilder screenSafeAreaBuilder = new ScreenSafeAreaBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                // The builder's build decides what happens to fields that never appeared; decode
                // itself requires none.
                return screenSafeAreaBuilder.build();
            }
            switch (nextTag) {
                case 1:
                    screenSafeAreaBuilder.width = ProtoAdapter.DOUBLE.decode(protoReader);
                    break;
                case 2:
                    screenSafeAreaBuilder.height = ProtoAdapter.DOUBLE.decode(protoReader);
                    break;
                case 3:
                    screenSafeAreaBuilder.scaleFactor = ProtoAdapter.DOUBLE.decode(protoReader);
                    break;
                case 4:
                    screenSafeAreaBuilder.menuBarHeight = ProtoAdapter.DOUBLE.decode(protoReader);
                    break;
                case 5:
                    screenSafeAreaBuilder.notchWidth = ProtoAdapter.DOUBLE.decode(protoReader);
                    break;
                case 6:
                    // ScreenRect.ADAPTER consumes the length-delimited bytes of tag 6 before the
                    // loop reads the next tag; a second tag 6 replaces the earlier rectangle
                    // rather than merging with it.
                    screenSafeAreaBuilder.auxTopLeft = ScreenRect.ADAPTER.decode(protoReader);
                    break;
                case 7:
                    screenSafeAreaBuilder.auxTopRight = ScreenRect.ADAPTER.decode(protoReader);
                    break;
                default:
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    screenSafeAreaBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ScreenSafeArea screenSafeArea = (ScreenSafeArea) obj;
        ProtoAdapter<Double> protoAdapter = ProtoAdapter.DOUBLE;
        // Each double is a fixed 8 bytes behind a one-byte key, so five set measurements take 5 ×
        // 9 = 45 bytes.
        protoAdapter.encodeWithTag(protoWriter, 1, screenSafeArea.width);
        protoAdapter.encodeWithTag(protoWriter, 2, screenSafeArea.height);
        protoAdapter.encodeWithTag(protoWriter, 3, screenSafeArea.scale_factor);
        protoAdapter.encodeWithTag(protoWriter, 4, screenSafeArea.menu_bar_height);
        protoAdapter.encodeWithTag(protoWriter, 5, screenSafeArea.notch_width);
        ProtoAdapter<ScreenRect> protoAdapter2 = ScreenRect.ADAPTER;
        protoAdapter2.encodeWithTag(protoWriter, 6, screenSafeArea.aux_top_left);
        protoAdapter2.encodeWithTag(protoWriter, 7, screenSafeArea.aux_top_right);
        protoWriter.writeBytes(screenSafeArea.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        ScreenSafeArea screenSafeArea = (ScreenSafeArea) obj;
        ProtoAdapter<Double> protoAdapter = ProtoAdapter.DOUBLE;
        ProtoAdapter<ScreenRect> protoAdapter2 = ScreenRect.ADAPTER;
        // The terms for tags 7 down to 1 mirror encode; a null nested rectangle contributes 0,
        // just as encode writes nothing for it.
        return screenSafeArea.unknownFields().size() + protoAdapter2.encodedSizeWithTag(7, screenSafeArea.aux_top_right) + protoAdapter2.encodedSizeWithTag(6, screenSafeArea.aux_top_left) + protoAdapter.encodedSizeWithTag(5, screenSafeArea.notch_width) + protoAdapter.encodedSizeWithTag(4, screenSafeArea.menu_bar_height) + protoAdapter.encodedSizeWithTag(3, screenSafeArea.scale_factor) + protoAdapter.encodedSizeWithTag(2, screenSafeArea.height) + protoAdapter.encodedSizeWithTag(1, screenSafeArea.width);
    }

    public ScreenSafeAreaAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Nested ScreenRect values keep their own unknown fields; only the outer message's are
          // cleared here.
          ScreenSafeAreaBuilder builder = ((ScreenSafeArea) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
