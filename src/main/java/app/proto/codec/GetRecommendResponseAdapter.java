/*
 * Reads and writes GetRecommendResponse, made of five repeated message fields at tags 1 to 5, each
 * with its own item adapter. decode appends each occurrence to the builder list for its tag,
 * keeping wire order within a list, and passes the five lists to the constructor in tag order.
 * encode writes the lists in tag order followed by the unknown bytes, and encodedSize adds the
 * same six parts.
 */
package app.proto.codec;

import axon.proto.ActivityItem;
import axon.proto.GetRecommendResponse;
import axon.proto.MemoItem;
import axon.proto.OnboardingItem;
import axon.proto.PulseItem;
import axon.proto.QuickActionItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetRecommendResponseAdapter extends ProtoAdapter {
  public GetRecommendResponseAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    GetRecommendResponseBuilder builder = new GetRecommendResponseBuilder();

    long token = reader.beginMessage();

    while(true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        // items, bannerItems, sections, extras and fallbackItems are the lists filled for tags 1
        // to 5, passed in that order.
        return new GetRecommendResponse(builder.items, builder.bannerItems, builder.sections, builder.extras, builder.fallbackItems, builder.buildUnknownFields());
      }

      // Nested checks route tags 1 to 5, and any other tag falls through to the innermost branch
      // and is kept raw with its own wire type. Interleaved tags are fine, since each occurrence
      // only appends to its own list: tags 1, 3, 1 yield two items and one sections entry.
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            if (tag != 4) {
              if (tag != 5) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
              } else {
                builder.fallbackItems.add((PulseItem)PulseItem.ADAPTER.decode(reader));
              }
            } else {
              builder.extras.add((OnboardingItem)OnboardingItem.ADAPTER.decode(reader));
            }
          } else {
            builder.sections.add((MemoItem)MemoItem.ADAPTER.decode(reader));
          }
        } else {
          builder.bannerItems.add((QuickActionItem)QuickActionItem.ADAPTER.decode(reader));
        }
      } else {
        builder.items.add((ActivityItem)ActivityItem.ADAPTER.decode(reader));
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    GetRecommendResponse response = (GetRecommendResponse) value;
    ActivityItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, response.activity);
    QuickActionItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, response.quick_action);
    MemoItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, response.memos);
    OnboardingItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, response.onboarding);
    PulseItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, response.pulse);
    writer.writeBytes(response.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    GetRecommendResponse response = (GetRecommendResponse) value;
    // Must total the bytes encode writes. Empty lists add nothing, so a response with only unknown
    // fields sizes to their length.
    return ActivityItem.ADAPTER.asRepeated().encodedSizeWithTag(1, response.activity) + QuickActionItem.ADAPTER.asRepeated().encodedSizeWithTag(2, response.quick_action) + MemoItem.ADAPTER.asRepeated().encodedSizeWithTag(3, response.memos) + OnboardingItem.ADAPTER.asRepeated().encodedSizeWithTag(4, response.onboarding) + PulseItem.ADAPTER.asRepeated().encodedSizeWithTag(5, response.pulse) + response.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    GetRecommendResponseBuilder builder = ((GetRecommendResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
