/*
 * Describes a gift carried in a notice as an immutable Wire protobuf message: a gift type, an
 * amount, a list of integer durations, a plan type, a title and a description. It is encoded by
 * GiftContentAdapter. Changes go through the NoticeMessageUiContentGiftBuilder that newBuilder
 * returns.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.GiftContentAdapter;
import app.proto.codec.NoticeMessageUiContentGiftBuilder;

import java.util.List;

import okio.ByteString;

public final class NoticeMessageUiContentGift extends Message<NoticeMessageUiContentGift, NoticeMessageUiContentGiftBuilder> {
    public static final ProtoAdapter<NoticeMessageUiContentGift> ADAPTER = new GiftContentAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            NoticeMessageUiContentGift.class);

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_GIFT_TYPE = 0;

    public static final Integer DEFAULT_AMOUNT = 0;

    public static final Integer DEFAULT_PLAN_TYPE = 0;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_DESC = "";

    /**
     * 礼包类型
     */
    public final Integer gift_type;

    /**
     * 礼包数量
     */
    public final Integer amount;

    /**
     * Repeated field. Unlike the scalar fields, it is stored through Wire's immutableCopyOf, so
     * later edits to the caller's list do not reach the message.
     */
    public final List<Integer> duration;

    public final Integer plan_type;

    /**
     * 礼包标题
     */
    public final String title;

    public final String desc;

    /**
     * Shorter form that records no unknown fields.
     */
    public NoticeMessageUiContentGift(Integer gift_type, Integer amount, List<Integer> duration, Integer plan_type,
            String title, String desc) {
        this(gift_type, amount, duration, plan_type, title, desc, ByteString.EMPTY);
    }

    public NoticeMessageUiContentGift(Integer gift_type, Integer amount, List<Integer> duration, Integer plan_type,
            String title, String desc, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gift_type = gift_type;
        this.amount = amount;
        this.duration = Internal.immutableCopyOf("duration", duration);
        this.plan_type = plan_type;
        this.title = title;
        this.desc = desc;
    }

    @Override public NoticeMessageUiContentGiftBuilder newBuilder() {
        NoticeMessageUiContentGiftBuilder builder = new NoticeMessageUiContentGiftBuilder();
        builder.gift_type = gift_type;
        builder.amount = amount;
        // The builder gets its own mutable list from copyOf. Adding to the builder's duration, for
        // example going from [30] to [30, 90], leaves this message's list at [30].
        builder.duration = Internal.copyOf("duration", duration);
        builder.plan_type = plan_type;
        builder.title = title;
        builder.desc = desc;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hash, not the gift title or description.
        return NoticeMessageUiContentGift.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
