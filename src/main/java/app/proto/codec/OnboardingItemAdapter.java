/*
 * Serializes and parses OnboardingItem with Wire: an item type and an id as strings at tags 1 and
 * 2, and a nested OnboardingDetail at tag 3. encodedSize and encode emit the three fields in tag
 * order and then the unknown fields, so the reported size matches the bytes. decode dispatches
 * each tag into an OnboardingItemBuilder, keeps unrecognized tags and builds after endMessage;
 * redact clears only the unknown fields.
 */
package app.proto.codec;

import axon.proto.OnboardingDetail;
import axon.proto.OnboardingItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class OnboardingItemAdapter extends ProtoAdapter<OnboardingItem> {
  public OnboardingItemAdapter(FieldEncoding fieldEncoding, Class<OnboardingItem> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(OnboardingItem value) {
    OnboardingItem item = value;
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, item.item_type);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, item.id);
    // The nested detail is sized by its own adapter, which covers its key, length prefix and body.
    size += OnboardingDetail.ADAPTER.encodedSizeWithTag(3, item.onboarding);
    return size + item.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, OnboardingItem value) throws IOException {
    OnboardingItem item = value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, item.item_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, item.id);
    OnboardingDetail.ADAPTER.encodeWithTag(writer, 3, item.onboarding);
    // Unknown fields come after the known tags, so fields kept by decode are written back.
    writer.writeBytes(item.unknownFields());
  }

  @Override
  public OnboardingItem decode(ProtoReader reader) throws IOException {
    OnboardingItemBuilder builder = new OnboardingItemBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.itemType = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.id = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          // The detail is decoded by its own adapter; a second tag 3 replaces the first rather
          // than merging with it.
          builder.onboarding = OnboardingDetail.ADAPTER.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognized tags are read raw with their own wire encoding and kept as unknown
          // fields.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public OnboardingItem redact(OnboardingItem value) {
    OnboardingItemBuilder builder = value.newBuilder();
    // The item type, id and nested detail stay; only unknown fields are dropped.
    builder.clearUnknownFields();
    return builder.build();
  }
}
