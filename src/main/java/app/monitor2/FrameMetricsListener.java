/*
 * Passes each frame metrics object through v20.c and posts the result with the drop count, inside
 * a PushTask, to the collector's work handler, so processing runs on that handler's thread instead
 * of inside this callback.
 */
package app.monitor2;

import android.view.FrameMetrics;
import android.view.Window;

import badge.PushTask;

import wellenex.v20;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final ActiveStreamBuilder collector;

    public FrameMetricsListener(ActiveStreamBuilder activeStreamBuilder, String tag) {
        this.collector = activeStreamBuilder;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
        FrameMetrics metricsCopy = v20.c(frameMetrics);
        this.collector.workHandler.post(new PushTask(this, metricsCopy, dropCount));
    }
}
