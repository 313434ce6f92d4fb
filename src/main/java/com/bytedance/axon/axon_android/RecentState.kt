/*
 * Holds one page of recent-document state and turns it into the proto RecentState.
 */
package com.bytedance.axon.axon_android

/**
 * 最近文档状态
 */
data class RecentState(
  /**
   * 最近文档token列表
   */
  var tokenList: List<String>,
  /**
   * 节点映射表
   */
  var nodeMap: Map<String, NodeEntity>,
  /**
   * 是否有更多数据
   */
  var hasMore: Boolean,
  /**
   * 分页token
   */
  var pageToken: String
) {
  fun into(): axon.proto.RecentState {
    return axon.proto.RecentState(
      tokenList,
      nodeMap.mapValues{
        val (_, v) = it
        v.into()
      },
      hasMore,
      pageToken)
  }
}
