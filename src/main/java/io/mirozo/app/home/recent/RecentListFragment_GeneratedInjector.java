/*
 * Entry point through which the component injects the fields of a RecentListFragment.
 */
package io.mirozo.app.home.recent;

public interface RecentListFragment_GeneratedInjector {
    void injectRecentListFragment(RecentListFragment recentListFragment);
}
