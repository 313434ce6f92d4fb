/*
 * Entry point through which the component injects the fields of a RecentListActivity.
 */
package io.mirozo.app.home.recent;

public interface RecentListActivity_GeneratedInjector {
    void injectRecentListActivity(RecentListActivity recentListActivity);
}
