/*
 * Holds three unrelated no-argument actions picked by kind. Only kind 1 has logic of its own: it
 * measures the largest bitmap side that the device canvas reports.
 */
package io.mirozo.app.home.filelist;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function0;

import logging.Logger2;

import io.mirozo.app.appdebugger.DebuggerUiKt;

public final class MaxBitmapSizeProvider implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public MaxBitmapSizeProvider(int kind) {
        this.kind = kind;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FileShareBottomSheetKt$FileShareBottomSheet$2$3$3.setWorkspaceStatus$lambda$0();
            case 1:
                // Largest bitmap side the device canvas accepts, capped at 8192 px.
                int size = 8192;
                try {
                    Canvas canvas = new Canvas();
                    // Taking the smaller of the width and height limits gives a square bound that
                    // fits both.
                    int min = Math.min(canvas.getMaximumBitmapWidth(), canvas.getMaximumBitmapHeight());
                    int effective = 8192;
                    // A non-positive reading is ignored and 8192 is kept. For example, limits of
                    // 16384 and 16384 give min 16384 and effective 8192, while a limit of 4096
                    // gives 4096.
                    if (min > 0) {
                        effective = Math.min(min, 8192);
                    }
                    Logger2.log("FileShareImagePreview", "deviceMaxBitmapDimension: runtimeMax=" + min + ", effective=" + effective, null);
                    size = effective;
                } catch (Throwable th) {
                    DebuggerUiKt.logInfo("deviceMaxBitmapDimension probe failed: ", th.getMessage(), "FileShareImagePreview", null);
                }
                return Integer.valueOf(size);
            // Handles any kind other than 0 or 1.
            default:
                return FileShareViewModel.scope$lambda3();
        }
    }
}
