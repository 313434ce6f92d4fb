/*
 * Immutable Wire protobuf message bundling several parts of a profile: lists of files, goals and
 * channels, plus single config, assistant, stats and activity heatmap messages.
 * GetAnyClawProfileResponseAdapter in ADAPTER encodes and decodes it. Both constructors end in the
 * full one, which snapshots the three lists. newBuilder copies everything back into a
 * GetAnyClawProfileResponseBuilder, whose field names differ from these for the lists.
 */
package axon.proto;

import app.proto.codec.GetAnyClawProfileResponseAdapter;
import app.proto.codec.GetAnyClawProfileResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class GetAnyClawProfileResponse extends Message<GetAnyClawProfileResponse, GetAnyClawProfileResponseBuilder> {
  public static final ProtoAdapter<GetAnyClawProfileResponse> ADAPTER = new GetAnyClawProfileResponseAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GetAnyClawProfileResponse.class);

  private static final long serialVersionUID = 0L;

  public final List<AnyClawProfileFile> files;

  /**
   * Single nested messages are stored as given, with no copy, and may be null.
   */
  public final AnyClawProfileConfig config;

  public final AnyClawProfileAssistant assistant;

  public final AnyClawProfileStats stats;

  public final AnyClawProfileActivityHeatmap activity_heatmap;

  public final List<AnyClawProfileGoal> goals;

  public final List<AnyClawProfileChannel> channels;

  public GetAnyClawProfileResponse(List<AnyClawProfileFile> files, AnyClawProfileConfig config,
      AnyClawProfileAssistant assistant, AnyClawProfileStats stats,
      AnyClawProfileActivityHeatmap activity_heatmap, List<AnyClawProfileGoal> goals,
      List<AnyClawProfileChannel> channels) {
    this(files, config, assistant, stats, activity_heatmap, goals, channels, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return GetAnyClawProfileResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GetAnyClawProfileResponse(List<AnyClawProfileFile> files, AnyClawProfileConfig config,
      AnyClawProfileAssistant assistant, AnyClawProfileStats stats,
      AnyClawProfileActivityHeatmap activity_heatmap, List<AnyClawProfileGoal> goals,
      List<AnyClawProfileChannel> channels, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Each of the three lists is copied immutably and separately; the string label names the field
    // in Wire's error for a null list or null element.
    this.files = Internal.immutableCopyOf("files", files);
    this.config = config;
    this.assistant = assistant;
    this.stats = stats;
    this.activity_heatmap = activity_heatmap;
    this.goals = Internal.immutableCopyOf("goals", goals);
    this.channels = Internal.immutableCopyOf("channels", channels);
  }

  @Override
  public GetAnyClawProfileResponseBuilder newBuilder() {
    GetAnyClawProfileResponseBuilder builder = new GetAnyClawProfileResponseBuilder();
    // Mapping used here: files go to builder.skills, goals to builder.recentActivities and
    // channels to builder.extraSections, each as a mutable copy that the builder can edit without
    // touching this message.
    builder.skills = Internal.copyOf("files", files);
    builder.config = config;
    builder.assistant = assistant;
    builder.stats = stats;
    builder.activityHeatmap = activity_heatmap;
    builder.recentActivities = Internal.copyOf("goals", goals);
    builder.extraSections = Internal.copyOf("channels", channels);
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
