/*
 * Holds SKU plans and converts them, in order, into the proto response.
 */
package com.bytedance.axon.axon_android

data class GetSkusResponse(
    var plans: List<SkuPlan>
) {

    fun into(): axon.proto.GetSkusResponse {
        return axon.proto.GetSkusResponse(plans.map { it.into() })
    }

}
