/*
 * Copies lifecycle callbacks onto the shared static GraphicsMonitor.isPause flag, setting it on
 * pause and clearing it on resume.
 */
package app.graphics2;

import lifecycle.LifecycleListener;

import com.bytedance.common.graphics.GraphicsMonitor;

public final class GraphicsPauseController implements LifecycleListener {

    @Override
    public final void resume() {
        GraphicsMonitor.isPause = false;
    }

    @Override
    public final void pause() {
        GraphicsMonitor.isPause = true;
    }
}
