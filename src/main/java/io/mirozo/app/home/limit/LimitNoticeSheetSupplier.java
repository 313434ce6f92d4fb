package io.mirozo.app.home.limit;

import callbacks.ActionCallback;

/**
 * Stateless: every call forwards to the sheet's returnUnit helper.
 */
public final class LimitNoticeSheetSupplier implements ActionCallback {
    @Override
    public final Object invoke() {
        return LimitNoticeBottomSheetKt$LimitNoticeBottomSheet$1.returnUnit();
    }
}
