package com.bytedance.axon.axon_android

/**
 * The callback interface for region unavailable
 *
 */
public interface RegionUnavailableCallback {
  /**
   * Called when the region is unavailable
   * Parameters:
   * * location: The location passed with the notification
   */
  public fun onRegionUnavailable(location: String)
}
