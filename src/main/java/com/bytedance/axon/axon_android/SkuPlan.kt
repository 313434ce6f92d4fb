/*
 * Plan data with its options, credits and benefits, which converts into axon.proto.SkuPlan.
 */
package com.bytedance.axon.axon_android

data class SkuPlan(
  var planType: Int,
  var name: String,
  var group: String,
  var options: List<SkuOption>,
  var credits: SkuCredits,
  var benefits: List<SkuBenefit>,
) {
  fun into(): axon.proto.SkuPlan {
    // Each nested option and benefit is converted on its own, and list order is kept.
    return axon.proto.SkuPlan(this.planType, this.name, this.group, this.options.map{it.into()}, this.credits.into(), this.benefits.map{it.into()})
  }
}
