/*
 * Immutable Wire message holding one activity's display data: four strings (activity type, title,
 * desc, image) and four nested messages for url, template, query and style, plus unknown fields.
 * Both constructors take those eight values in one fixed order, ADAPTER encodes and decodes them,
 * and newBuilder copies every field into an ActivityDetailBuilder so an edited message can be
 * built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ActivityDetailAdapter;
import app.proto.codec.ActivityDetailBuilder;

import okio.ByteString;

public final class ActivityDetail extends Message<ActivityDetail, ActivityDetailBuilder> {
    public static final ProtoAdapter<ActivityDetail> ADAPTER = new ActivityDetailAdapter(FieldEncoding.LENGTH_DELIMITED, ActivityDetail.class);
    public static final String DEFAULT_ACTIVITY_TYPE = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_IMAGE = "";
    private static final long serialVersionUID = 0;
    public final String activity_type;
    public final String desc;
    public final String image;
    public final RecommendQuery query;
    public final RecommendStyle style;
    public final RecommendTemplate template;
    public final String title;
    public final RecommendUrl url;

    /**
     * Argument order is activity_type, title, desc, image, url, template, query, style; swapping
     * two of the String arguments still compiles but stores them in the wrong fields.
     */
    public ActivityDetail(String str, String str2, String str3, String str4, RecommendUrl recommendUrl, RecommendTemplate recommendTemplate, RecommendQuery recommendQuery, RecommendStyle recommendStyle) {
        this(str, str2, str3, str4, recommendUrl, recommendTemplate, recommendQuery, recommendStyle, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Returns class name and hex hash, leaving every field out of the text.
        return ActivityDetail.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ActivityDetail(String str, String str2, String str3, String str4, RecommendUrl recommendUrl, RecommendTemplate recommendTemplate, RecommendQuery recommendQuery, RecommendStyle recommendStyle, ByteString byteString) {
        super(ADAPTER, byteString);
        this.activity_type = str;
        this.title = str2;
        this.desc = str3;
        this.image = str4;
        // The four nested messages are stored as passed, with no check, so any of them may be
        // null.
        this.url = recommendUrl;
        this.template = recommendTemplate;
        this.query = recommendQuery;
        this.style = recommendStyle;
    }

    @Override
    public ActivityDetailBuilder newBuilder() {
        ActivityDetailBuilder activityDetailBuilder = new ActivityDetailBuilder();
        activityDetailBuilder.activityType = this.activity_type;
        activityDetailBuilder.title = this.title;
        activityDetailBuilder.desc = this.desc;
        activityDetailBuilder.image = this.image;
        // Nested messages go to the builder as the same references; nothing here copies them.
        activityDetailBuilder.url = this.url;
        activityDetailBuilder.template = this.template;
        activityDetailBuilder.query = this.query;
        activityDetailBuilder.style = this.style;
        // Unknown fields follow into the builder along with the eight known ones.
        activityDetailBuilder.addUnknownFields(unknownFields());
        return activityDetailBuilder;
    }
}
