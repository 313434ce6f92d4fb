/*
 * Holds one domain's service id, key strings, aid and endpoint list; into copies every field, in
 * declaration order, into axon.proto DomainConfig.
 */
package com.bytedance.axon.axon_android

data class DomainConfig(
    var serviceId: Int,
    var fpid: String,
    var appKey: String,
    var aid: Long,
    var endpoints: List<String>
) {
    fun into(): axon.proto.DomainConfig {
        return axon.proto.DomainConfig(
            this.serviceId,
            this.fpid,
            this.appKey,
            this.aid,
            this.endpoints
        )
    }
}
