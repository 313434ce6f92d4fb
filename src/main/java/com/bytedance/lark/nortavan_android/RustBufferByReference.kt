package com.bytedance.lark.nortavan_android

import com.sun.jna.Pointer
import com.sun.jna.ptr.ByReference

/**
 * 16 bytes: capacity at offset 0, len at 4, data pointer at 8.
 */
class RustBufferByReference : ByReference(16) {
  /**
   * Writes the fields of [value] into the referenced memory.
   */
  fun setValue(value: RustBuffer.ByValue) {
    val pointer = this.getPointer()
    pointer.setInt(0, value.capacity)
    pointer.setInt(4, value.len)
    pointer.setPointer(8, value.data)
  }
}
