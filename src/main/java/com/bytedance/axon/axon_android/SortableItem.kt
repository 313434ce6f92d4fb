/*
 * A label with an optional subtitle, which converts into axon.proto.SortableItem.
 */
package com.bytedance.axon.axon_android

data class SortableItem(
  var label: String,
  var subtitle: String?,
) {
  fun into(): axon.proto.SortableItem {
    return axon.proto.SortableItem(this.label, this.subtitle)
  }
}
