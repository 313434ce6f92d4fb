package io.mirozo.app.home.setting.connector

/**
 * The log tag is private to this file, so other files cannot share it.
 */
private const val TAG = "AddConnectorViewModel"
