/*
 * Holds an access mode with its users and groups, and copies them into the proto type.
 */
package com.bytedance.axon.axon_android

public data class AccessRules (
    var mode: String,
    var users: List<String>,
    var groups: List<String>
) {
    public fun into(): axon.proto.AccessRules = axon.proto.AccessRules(mode,users,groups)
}
