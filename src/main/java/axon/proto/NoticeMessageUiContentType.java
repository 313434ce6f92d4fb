/*
 * Protobuf enum naming the three content layouts of a notice: normal (0), multi-level (1) and gift
 * (2). It comes with a Wire adapter and a reverse lookup.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NoticeMessageUiContentType implements WireEnum {
    VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_NORMAL(0),

    VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_MULTI_LEVEL(1),

    VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_GIFT(2);

    public static final ProtoAdapter<NoticeMessageUiContentType> ADAPTER = ProtoAdapter.newEnumAdapter(NoticeMessageUiContentType.class);

    private final int value;

    NoticeMessageUiContentType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the constant for 0, 1 or 2, and null for any other number, for example 3.
     */
    public static NoticeMessageUiContentType fromValue(int value) {
        switch(value) {
            case 0: return VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_NORMAL;
            case 1: return VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_MULTI_LEVEL;
            case 2: return VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_GIFT;
            default: return null;
        }
    }
}
