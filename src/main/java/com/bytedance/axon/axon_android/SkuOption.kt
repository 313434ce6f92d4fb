/*
 * Holds one period's store product identifiers for iOS and Android, and converts them into
 * axon.proto.SkuOption.
 */
package com.bytedance.axon.axon_android

data class SkuOption(
  var period: String,
  var iosProductId: String,
  var androidSubscriptionId: String,
  var androidBasePlanId: String,
) {
  fun into(): axon.proto.SkuOption {
    return axon.proto.SkuOption(this.period, this.iosProductId, this.androidSubscriptionId, this.androidBasePlanId)
  }
}
