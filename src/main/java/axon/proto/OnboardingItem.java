/*
 * Immutable protobuf message for one onboarding entry: a type string, an id and a nested
 * OnboardingDetail. The constructors store values as given, and newBuilder moves them, with any
 * unknown fields, into a builder for edited copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.OnboardingItemBuilder;
import app.proto.codec.OnboardingItemAdapter;

import okio.ByteString;

public final class OnboardingItem extends Message<OnboardingItem, OnboardingItemBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OnboardingItem> ADAPTER = new OnboardingItemAdapter(FieldEncoding.LENGTH_DELIMITED, OnboardingItem.class);

  public static final String DEFAULT_ITEM_TYPE = "";

  public static final String DEFAULT_ID = "";

  public final String item_type;

  public final String id;

  /**
   * Stored as passed, so it may be null; callers that reach page_token through it must check
   * first.
   */
  public final OnboardingDetail onboarding;

  public OnboardingItem(String item_type, String id, OnboardingDetail onboarding) {
    this(item_type, id, onboarding, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Shows the class name and hex hash only, not item_type or id.
    return OnboardingItem.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public OnboardingItem(String item_type, String id, OnboardingDetail onboarding, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_type = item_type;
    this.id = id;
    this.onboarding = onboarding;
  }

  @Override
  public OnboardingItemBuilder newBuilder() {
    OnboardingItemBuilder builder = new OnboardingItemBuilder();
    builder.itemType = item_type;
    builder.id = id;
    builder.onboarding = onboarding;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
