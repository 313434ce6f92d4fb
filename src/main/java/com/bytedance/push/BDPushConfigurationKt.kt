/*
 * Declares a file-private log tag string for push configuration.
 */
@file:JvmName("BDPushConfigurationKt")

package com.bytedance.push

private const val TAG = "BDPushConfiguration"
