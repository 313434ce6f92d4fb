/*
 * Collects ActivityDetail fields through public mutable fields and turns them into an immutable
 * ActivityDetail in build(), after checking that the four string fields are set.
 */
package app.proto.codec;

import axon.proto.ActivityDetail;
import axon.proto.RecommendQuery;
import axon.proto.RecommendStyle;
import axon.proto.RecommendTemplate;
import axon.proto.RecommendUrl;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ActivityDetailBuilder extends Message.Builder<ActivityDetail, ActivityDetailBuilder> {
  public String activityType;
  
  public String title;
  
  public String desc;
  
  public String image;
  
  public RecommendUrl url;
  
  public RecommendTemplate template;
  
  public RecommendQuery query;
  
  public RecommendStyle style;
  
  @Override
  public final ActivityDetail build() {
    // activityType, title, desc and image must be non-null. url, template, query and style may
    // stay null and are passed straight through to the message.
    if (this.activityType == null || this.title == null || this.desc == null || this.image == null)
      throw Internal.missingRequiredFields(this.activityType, "activity_type", this.title, "title", this.desc, "desc", this.image, "image"); 
    return new ActivityDetail(this.activityType, this.title, this.desc, this.image, this.url, this.template, this.query, this.style, buildUnknownFields());
  }
}
