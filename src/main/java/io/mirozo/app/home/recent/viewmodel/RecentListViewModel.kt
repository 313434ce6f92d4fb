package io.mirozo.app.home.recent.viewmodel

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "RecentListViewModel"
