/*
 * Zero-argument function that only returns the result of
 * LimitNoticeBottomSheetKt$LimitNoticeBottomSheet$1.returnUnit().
 */
package io.mirozo.app.home.limit;

import kotlin.jvm.functions.Function0;

public final class LimitNoticeSheetSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return LimitNoticeBottomSheetKt$LimitNoticeBottomSheet$1.returnUnit();
    }
}
