/*
 * Declares a single hook that receives one updated FlashNote.
 */
package com.bytedance.axon.axon_android

interface SingleNoteUpdateCallback {
  // 单条笔记更新时的回调
  public fun onNoteUpdated(note: FlashNote)
}
