// Stand-in for the APM SDK's pause/resume listener (app/graphics2/GraphicsPauseController implements it):
// told when the monitored screen is paused and resumed.
package lifecycle;

public interface LifecycleListener {
    void resume();

    void pause();
}
