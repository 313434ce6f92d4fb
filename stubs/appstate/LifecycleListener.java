// Stand-in for the APM SDK's app-state listener: told when the app comes to the foreground or goes
// to the background (lifecycle2.ActivityLifecycleTracker calls it).
package appstate;

public interface LifecycleListener {
    void onForeground();

    void onBackground();
}
