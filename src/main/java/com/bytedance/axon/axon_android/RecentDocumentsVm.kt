/*
 * Wraps a native object handle and forwards seven recent-document operations to one generic native
 * call entry, each picked by its own fixed numeric id. Every method follows the same path: it
 * reserves the handle by raising the shared atomic callCounter with compare-and-set, builds hook
 * info and an extra context, encodes its arguments into a proto message, calls the native
 * function, and decodes the reply. A count of zero means the object is destroyed and calls throw,
 * and whichever call brings the count back to zero frees the native pointer. Only
 * getNodeDetailPageUrl returns a value; the others decode a MoltenContextExtra reply and discard
 * it.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX36d61e2527499311
import axon.proto.NodeEntityParams
import axon.proto.FuncParamsX70c05d6ff968ea43
import axon.proto.CallbackMoltenCtxFuncParams
import axon.proto.FuncParamsXdb4c0e127da77451
import axon.proto.FuncParamsCallbackCtx
import axon.proto.FuncParamsXfbd2961f638c6d89
import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.MoltenContextExtra

/**
 * The pointer handed to RustArcClass is the native handle that every call below passes as ptr and
 * that freeRustArcPtr releases.
 */
open class RecentDocumentsVm(
  pointer: Long
) : RustArcClass(pointer) {

  /**
   * 添加最近文档变化监听
   */
  fun addRecentDocumentsObserver(observerId: String, callback: RecentDocumentsCallback) {
    // Compare-and-set retry loop: if another thread changes the count between get and
    // compareAndSet (say 3 becomes 4), the set fails and the loop rereads instead of losing that
    // update.
    while (true) {
      val count = callCounter.get()
      // Zero means the handle has already been released, so the loop stops and the method throws
      // below instead of using a freed pointer.
      if (count == 0L) {
        break
      }
      // Adding one to Long.MAX_VALUE would wrap to a negative count, so the call is refused first.
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          // The pointer is read only after the count was raised, so it cannot be freed by another
          // thread while this call uses it.
          val ptr = pointer
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "addRecentDocumentsObserver"))
          // The observer id and the converted callback go into one encoded message together with
          // the extra context.
          val paramsBuf = FuncParamsXfbd2961f638c6d89(observerId, callback.into(), extra).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -1872493354747343463L, paramsBuf)
          } catch (err: RuntimeException) {
            // A native failure with no message is reported as "Rust panic"; otherwise its own
            // message is kept, and the reported exception is thrown in both cases.
            if (err.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message!!))
          }
          // The decoded reply is not used; the method returns Unit.
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          // Runs even when the call throws, so each successful increment is matched by one
          // decrement, and the call that takes the count to zero releases the native object.
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    // Reached only when the counter was zero, the state in which the pointer has already been
    // released.
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  /**
   * 获取最近文档列表
   */
  fun fetchRecentDocuments(reload: Boolean, callback: RecentDocumentsCallback) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          val ptr = pointer
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchRecentDocuments"))
          // The reload flag is passed through unchanged; the native side decides what it changes.
          val paramsBuf = FuncParamsX70c05d6ff968ea43(reload, callback.into(), extra).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 831860829008379422L, paramsBuf)
          } catch (err: RuntimeException) {
            if (err.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message!!))
          }
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  /**
   * 获取文档详情页URL
   */
  fun getNodeDetailPageUrl(nodeEntity: NodeEntity): String {
    // Same reservation loop as the other methods; the difference is that a result is decoded and
    // returned.
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        // The result is computed inside try, so the finally decrement runs before ret is returned
        // and also when decoding throws.
        val ret: String = try {
          val ptr = pointer
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getNodeDetailPageUrl"))
          val paramsBuf = NodeEntityParams(nodeEntity.into(), extra).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 8435581496385760658L, paramsBuf)
          } catch (err: RuntimeException) {
            if (err.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message!!))
          }
          // Only this method decodes a FuncReturn type, and its ret field is the returned URL
          // string.
          val res = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(resultBuf)
          res.ret
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return ret
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  /**
   * 获取最近文档数量
   */
  fun getRecentDocumentsCount(callback: CountCallback) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          val ptr = pointer
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getRecentDocumentsCount"))
          // Only the count callback and extra are encoded; there is no other argument.
          val paramsBuf = FuncParamsCallbackCtx(callback.into(), extra).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 3967504409124994385L, paramsBuf)
          } catch (err: RuntimeException) {
            if (err.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message!!))
          }
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  /**
   * 从缓存加载最近文档(仅加载已缓存的数据)
   */
  fun loadRecentDocumentsFromCache(callback: RecentDocumentsCallback) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          val ptr = pointer
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "loadRecentDocumentsFromCache"))
          // Carries just the callback and extra context, like the count call but using a different
          // params type.
          val paramsBuf = CallbackMoltenCtxFuncParams(callback.into(), extra).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 8965213853186135124L, paramsBuf)
          } catch (err: RuntimeException) {
            if (err.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message!!))
          }
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  /**
   * 删除最近文档记录
   */
  fun removeRecentDocument(objToken: String, callback: OperationCallback) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          val ptr = pointer
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "removeRecentDocument"))
          // objToken selects the record to remove; the callback is encoded next to it.
          val paramsBuf = FuncParamsX36d61e2527499311(objToken, callback.into(), extra).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -2672439590602761198L, paramsBuf)
          } catch (err: RuntimeException) {
            if (err.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message!!))
          }
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  /**
   * 移除最近文档变化监听
   */
  fun removeRecentDocumentsObserver(observerId: String) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          val ptr = pointer
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "removeRecentDocumentsObserver"))
          // No callback is passed here, only the observer id used when the observer was added.
          val paramsBuf = FuncParamsXdb4c0e127da77451(observerId, extra).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -3196027486492251437L, paramsBuf)
          } catch (err: RuntimeException) {
            if (err.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message!!))
          }
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  /**
   * Called from the finally blocks when the counter reaches zero; it passes its own fixed id along
   * with the pointer to the native free function.
   */
  override fun freeRustArcPtr() {
    try {
      MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, 4838818002302402560L)
    } catch (err: RuntimeException) {
      // Errors are handled as in the call methods: a missing message becomes "Rust panic" and the
      // exception is reported, then thrown.
      if (err.message == null) {
        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
      }
      throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message!!))
    }
  }

  /**
   * Returns the raw pointer without touching callCounter, so the value is only usable while this
   * object has not been freed.
   */
  internal fun into(): Long {
    return this.pointer
  }

  companion object
}
