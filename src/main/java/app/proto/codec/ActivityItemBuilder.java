/*
 * Holds an ActivityItem's fields as public values that callers set directly; build() hands them
 * over together with the unknown fields the Wire builder has gathered.
 */
package app.proto.codec;

import axon.proto.ActivityDetail;
import axon.proto.ActivityItem;

import com.squareup.wire.Message;

/**
 * Builder for {@link ActivityItem}.
 */
public final class ActivityItemBuilder extends Message.Builder<ActivityItem, ActivityItemBuilder> {
  public ActivityDetail activity;

  public String id;

  public String itemType;

  @Override
  public ActivityItem build() {
    return new ActivityItem(itemType, id, activity, buildUnknownFields());
  }
}
