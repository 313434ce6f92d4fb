package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Two-valued protobuf enum that tells comments (0) from changelog (1) content, with a Wire adapter
 * and a number-to-constant lookup.
 */
public enum NoticeContentType implements WireEnum {
    VAR_NOTICE_CONTENT_TYPE_COMMENTS(0),

    VAR_NOTICE_CONTENT_TYPE_CHANGELOG(1);

    public static final ProtoAdapter<NoticeContentType> ADAPTER = ProtoAdapter.newEnumAdapter(NoticeContentType.class);

    private final int value;

    NoticeContentType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any number other than 0 or 1, for example 2.
     */
    public static NoticeContentType fromValue(int value) {
        switch(value) {
            case 0: return VAR_NOTICE_CONTENT_TYPE_COMMENTS;
            case 1: return VAR_NOTICE_CONTENT_TYPE_CHANGELOG;
            default: return null;
        }
    }
}
