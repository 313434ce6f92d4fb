package app.proto.codec;

import axon.proto.NoticeMessageUiContentGift;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class NoticeMessageUiContentGiftBuilder extends Message.Builder<NoticeMessageUiContentGift, NoticeMessageUiContentGiftBuilder> {
    public Integer amount;
    public String desc;
    public Integer gift_type;
    public List duration = Internal.newMutableList();
    public Integer plan_type;
    public String title;

    @Override
    public final NoticeMessageUiContentGift build() {
        // gift_type, amount, plan_type, title and desc are required, and duration may stay empty. The
        // Integers are boxed, so 0 counts as set and only null fails.
        if (this.gift_type != null && this.amount != null && this.plan_type != null && this.title != null && this.desc != null) {
            return new NoticeMessageUiContentGift(this.gift_type, this.amount, this.duration, this.plan_type, this.title, this.desc, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.gift_type, "gift_type", this.amount, "amount", this.plan_type, "plan_type", this.title, "title", this.desc, "desc");
    }
}
