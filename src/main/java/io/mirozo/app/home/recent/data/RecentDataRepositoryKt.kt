/*
 * Holds only a file-private tag string, and JvmName fixes the JVM class name for this file.
 */
@file:JvmName("RecentDataRepositoryKt")

package io.mirozo.app.home.recent.data

private const val TAG = "RecentDataRepository"
