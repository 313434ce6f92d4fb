/*
 * Wraps a user's open_id in an immutable Wire protobuf message that is encoded through ADAPTER and
 * copied back into a FeishuUserInfoBuilder by newBuilder.
 */
package axon.proto;

import app.proto.codec.FeishuUserInfoAdapter;
import app.proto.codec.FeishuUserInfoBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FeishuUserInfo extends Message<FeishuUserInfo, FeishuUserInfoBuilder> {
    public static final String DEFAULT_OPEN_ID = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<FeishuUserInfo> ADAPTER = new FeishuUserInfoAdapter(FieldEncoding.LENGTH_DELIMITED, FeishuUserInfo.class);
    public final String open_id;

    public FeishuUserInfo(final String open_id) {
        this(open_id, ByteString.EMPTY);
    }

    /**
     * Leaves open_id out of the string form, so printing the message shows only the class name and
     * a hex hash code.
     */
    public String toString() {
        return FeishuUserInfo.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FeishuUserInfo(final String open_id, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.open_id = open_id;
    }

    public FeishuUserInfoBuilder newBuilder() {
        FeishuUserInfoBuilder builder = new FeishuUserInfoBuilder();
        builder.openId = this.open_id;
        // The unknown wire fields are passed along so that a rebuilt message encodes them again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
