/*
 * Kotlin Function0 that picks one of three calls by kind and returns its result. Kind 0 passes the
 * receiver, as a NotificationCenterActivity, to
 * NotificationCenterActivity$onCreate$1.finishActivity. Kind 1 passes it, as a LazyListState, to
 * WhatsNewTabContentKt$NotificationList$2$1.readListState. Any other kind calls loadMoreData on a
 * NotificationCenterViewModel and returns Unit.
 */
package io.mirozo.app.home.notification;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final /* synthetic */ class NotificationInvoker implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object receiver;

    public /* synthetic */ NotificationInvoker(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NotificationCenterActivity$onCreate$1.finishActivity(
                        (NotificationCenterActivity) this.receiver);
            case 1:
                return WhatsNewTabContentKt$NotificationList$2$1.readListState(
                        (LazyListState) this.receiver);
            default:
                ((NotificationCenterViewModel) this.receiver).loadMoreData();
                return Unit.INSTANCE;
        }
    }
}
