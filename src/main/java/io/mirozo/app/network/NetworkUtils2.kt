package io.mirozo.app.network

/**
 * Added to the Cronet listener list by NetworkInstance before MelveRen starts.
 */
class NetworkUtils2
