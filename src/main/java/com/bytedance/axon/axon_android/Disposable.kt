/*
 * Interface with a single destroy() method for disposing an implementing object.
 */
package com.bytedance.axon.axon_android

interface Disposable {
  fun destroy()
}
