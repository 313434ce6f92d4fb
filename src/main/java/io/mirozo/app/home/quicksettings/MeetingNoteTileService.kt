package io.mirozo.app.home.quicksettings

import android.net.Uri
import app.tile.DeepLinkTileService
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSubSourceType

/**
 * Quick Settings Tile for Meeting Note
 * Automatically passes monitoring parameters for tracking
 */
class MeetingNoteTileService : DeepLinkTileService() {
    
    companion object {
        private const val TAG = "MeetingNoteTileService"
    }
    
    override fun getDeepLinkUri(): String {
        // Build the deep link with monitoring parameters
        return Uri.Builder()
            .scheme("mirozo")
            .authority("client")
            .path("/long_voice/meeting_note")
            .appendQueryParameter("monitor_sub_source", 
                CreateMemoSubSourceType.ANDROID_TILE.value)
            .build()
            .toString()
    }
    
    override fun getTag(): String {
        return TAG
    }
}
