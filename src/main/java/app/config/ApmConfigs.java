/*
 * Builds one APM watcher setup when the class loads and publishes it in config. A WatcherRegistry
 * takes the DeviceStateProvider from ServiceLoader2 and one WatcherConfig, which every watcher
 * here is built with. The memory, thread-leak, exception, looper-block and activity watchers are
 * then installed into that same config. Finally the registry is registered as a listener on the
 * provider and stored in the result's c field.
 */
package app.config;

import com.android.billingclient.api.k0;

import app.util.AppUtils;

import device.DeviceStateProvider;

import holder.AppHolder;

import lifecycle2.ActivityLifecycleTracker;

import service.ServiceLoader2;

import watcher.ActivityWatcherInstances;
import watcher.ExceptionWatcher;
import watcher.LooperBlockWatcher;
import watcher.LooperCheckTask;
import watcher.MemoryWatcher;
import watcher.ThreadLeakWatcher;
import watcher.WatcherRegistry;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * APM configuration holder with initialized watchers.
 */
public abstract class ApmConfigs {

    /** Pre-configured APM watcher setup. */
    public static final k0 config;

    static {
        k0 result = new k0(2);
        WatcherRegistry registry = new WatcherRegistry();
        // The provider is kept both on the registry and in a local for the config. A loader result
        // that is not a DeviceStateProvider fails class initialization with a ClassCastException.
        DeviceStateProvider provider = registry.deviceStateProvider =
                (DeviceStateProvider) ServiceLoader2.get(DeviceStateProvider.class);

        WatcherConfig watcherConfig = new WatcherConfig();
        watcherConfig.started = false;
        watcherConfig.alreadyInit = false;
        watcherConfig.deviceStateProvider = provider;
        registry.config = watcherConfig;

        // Initialize memory watcher.
        MemoryWatcher memory = new MemoryWatcher(registry.config);
        ThreadLeakWatcher thread = new ThreadLeakWatcher(registry.config);
        thread.threadCount = 0;

        // Initialize exception watcher.
        ExceptionWatcher exception = new ExceptionWatcher(registry.config);
        exception.lastReportTime = 0L;
        exception.pending = new CopyOnWriteArrayList<>();
        exception.reported = new CopyOnWriteArrayList<>();
        exception.listeners = new CopyOnWriteArrayList<>();
        exception.sendTask = new com.bytedance.apm6.consumer.slardar.send.h(exception);

        WatcherConfig looperConfig;
        LooperBlockWatcher looper = new LooperBlockWatcher(looperConfig = registry.config);
        looper.slowMode = false;
        // slowMode was set to false just above, so the interval argument is always 120000L here;
        // slow mode would pass ten times that, 1200000L.
        looper.checkTask = new LooperCheckTask(looper, looper.slowMode ? 1200000L : 120000L, looperConfig);

        // Initialize activity leak watcher.
        ActivityWatcherInstances activityInstances = new ActivityWatcherInstances(registry.config);

        WatcherConfig target = registry.config;
        // The config was created above with alreadyInit false, so this branch always runs in this
        // initializer.
        if (!target.alreadyInit) {
            target.monitorView = memory;
            target.threadView = thread;
            target.exceptionWatcher = exception;
            target.mainLooperMonitor = looper;
            target.activityWatcherInstances = activityInstances;

            try {
                target.application = AppUtils.getAppInstance(AppHolder.context);
            } catch (Throwable ignored) {
            }

            // Marked initialized even when the application lookup threw and the error was
            // swallowed.
            target.alreadyInit = true;
        }

        // Hand the registry to the device state provider.
        ((ActivityLifecycleTracker) registry.deviceStateProvider).addListener(registry);

        result.c = registry;

        config = result;
    }
}
