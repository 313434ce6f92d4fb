/*
 * Exposes a native object, known only by the pointer given to the constructor, as Kotlin methods
 * that each forward one call across the FFI boundary. Every method follows the same path. It takes
 * a hold on the shared callCounter, then builds an extra from an InvokeHookInfo naming the method
 * and wraps the arguments plus extra in a params message. It encodes that message and passes the
 * bytes, with a fixed per-method Long id, to molten_ffi_axon_call, then decodes the reply. A
 * RuntimeException from native code is rethrown as a reported UnhandledException. Each finally
 * block releases the hold and calls freeRustArcPtr once the count reaches zero, so the pointer is
 * freed only after the last call using it has finished.
 */
package com.bytedance.axon.axon_android

import axon.proto.TextParams
import axon.proto.FuncParamsX585a7640b6297458
import axon.proto.FuncParamsX6e522c803548828b
import axon.proto.FuncParamsEditFlashNote
import axon.proto.FuncParamsImageToken
import axon.proto.FuncParamsFileToken
import axon.proto.FuncParamsCallback
import axon.proto.ObjTokenParams
import axon.proto.FileTagParams
import axon.proto.FuncParamsReloadCallback
import axon.proto.FuncParamsUrlCallback
import axon.proto.FuncParamsXa69691abd9a59be0
import axon.proto.ImageTokenCallbackParams
import axon.proto.TagReloadCallbackParams
import axon.proto.NodeTokensFuncParams
import axon.proto.RequestCallbackFuncParams
import axon.proto.FuncParamsXdb4c0e127da77451
import axon.proto.FilePathParams
import axon.proto.FuncParamsXe5b0ef85af2623de
import axon.proto.FuncParamsXf30a21a34ec6d82f
import axon.proto.FuncParamsXfe116215a30fd63d
import axon.proto.FuncResultXd5da245f9ad145b2
import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.MoltenContextExtra

/** 闪念功能管理 */
class FlashNoteVm(pointer: Long) : RustArcClass(pointer) {

  /**
   * Releases the native object behind pointer through molten_ffi_axon_free. In this class it is
   * reached only from the finally blocks, when a decrement brings callCounter to zero, so it runs
   * at most once per object as long as the count cannot rise again from zero.
   */
  override fun freeRustArcPtr() {
    try {
      // The third argument is a fixed Long that is passed only to the free call. Unlike the method
      // ids used by molten_ffi_axon_call, it does not change between calls.
      MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, this.pointer, 8575463520034881536)
    } catch (e: RuntimeException) {
      // A RuntimeException with no message is reported as "Rust panic", so the reported
      // UnhandledException always carries some text.
      if (e.message == null) {
        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
      }
      // The !! is needed because message is an open property that Kotlin cannot smart-cast. The
      // null case was already handled just above.
      throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }
  }

  companion object {

  }

  /**
   * Hands out the raw native pointer without incrementing callCounter. The caller gets no hold of
   * its own, so the value stays usable only while some other hold keeps the object from being
   * freed.
   */
  internal fun into(): Long {
    return pointer
  }

  /**
   * Sends imageToken and the callback to the native side. The decoded reply is dropped and the
   * method returns Unit, so apart from exceptions, any outcome can reach the caller only through
   * callback.
   */
  fun downloadImageBytes(imageToken: String, callback: ImageBytesCallback): Unit {
    // Hold a reference on the native object for the call; the last release frees it.
    while (true) {
      // This is a read-then-compareAndSet loop. If another thread changes the count between get
      // and compareAndSet, the CAS fails and the loop retries with the fresh value instead of
      // losing an update.
      val count = callCounter.get()
      // Zero means the last hold was already released and freeRustArcPtr ran. Refusing here also
      // keeps a late call from raising the count from 0 back to 1 and using freed memory.
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      // Refuses instead of letting count + 1 wrap to Long.MIN_VALUE, which would break the zero
      // test in the finally block.
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      // Worked example: with count 1, CAS(1, 2) succeeds and the call proceeds. If another call
      // got there first and set 2, this CAS fails and the next pass tries CAS(2, 3).
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      // The InvokeHookInfo passed to buildExtra is the same in every method except its last field,
      // the method name. The resulting extra is always the final field of the params message.
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "downloadImageBytes"))
      // Fields go in constructor order: imageToken, the callback's into() form, then extra.
      val params_ = ImageTokenCallbackParams(
      imageToken,
      callback.into(),
      extra)
      // encode() turns the params message into the byte array that is the only payload
      // molten_ffi_axon_call receives.
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        // All methods share the runtime, the pointer and the byte-array shape. Only the fixed Long
        // id tells their calls apart, and each method here passes a different one. A copied method
        // body must therefore get its own id.
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -8118275885074073401, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      // The reply is decoded as MoltenContextExtra and the value is discarded. An exception thrown
      // by decode still propagates, after the finally block runs.
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      // decrementAndGet returns zero to exactly one caller, so only one thread frees. For example,
      // 3→2 or 2→1 leaves the object alive, while 1→0 frees it right here.
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Returns the bytes the native side holds for imageToken without going through a callback. A
   * native error is surfaced as a StringException carrying its text.
   */
  @Throws(StringException::class)
  fun getCachedImageBytes(imageToken: String): ByteArray? {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "getCachedImageBytes"))
      // The message carries just the token and extra, because this call answers through its return
      // value rather than a callback.
      val params_ = FuncParamsImageToken(
      imageToken,
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 5859678614592588338, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      // The reply type differs from the callback-based methods: it has an optional err and an
      // optional ret wrapper that holds the value.
      val result_ = FuncResultXd5da245f9ad145b2.ADAPTER.decode(resultBytes)
      // When err is present it wins, and its err text becomes the StringException. The throw
      // happens inside try, so the hold is still released first.
      result_.err?.let { throw StringException(it.err) }
      // When err is absent, ret!! requires the wrapper to be present, otherwise a
      // NullPointerException escapes. The inner ret may itself be null, and that null is returned
      // as is. Otherwise it is converted with toByteArray().
      return result_.ret!!.ret?.toByteArray()
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
  }

  /**
   * Sends the reload flag unchanged together with the callback. The reply is discarded, so the
   * caller sees only what callback receives.
   */
  fun fetchFlashNotes(reload: Boolean, callback: FlashNoteCallback): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "fetchFlashNotes"))
      // FuncParamsReloadCallback takes reload first, then the callback, then extra. Swapping them
      // would not compile, because the types differ.
      val params_ = FuncParamsReloadCallback(
      reload,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 4143405298662474839, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * The only input is the callback, so FuncParamsXe5b0ef85af2623de holds just the callback's
   * into() form and extra.
   */
  fun loadFlashNotesFromCache(callback: FlashNoteCallback): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "loadFlashNotesFromCache"))
      val params_ = FuncParamsXe5b0ef85af2623de(
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -7062880523386613376, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      // The reply is decoded and dropped, just as in fetchFlashNotes, which shares the
      // FlashNoteCallback type.
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Forwards fileToken and reload in that order, ahead of the task-list callback. Neither is
   * checked here, so an empty fileToken goes across unchanged.
   */
  fun loadFlashNoteTasks(fileToken: String, reload: Boolean, callback: FlashNoteTaskListCallback):
      Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "loadFlashNoteTasks"))
      val params_ = FuncParamsX6e522c803548828b(
      fileToken,
      reload,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -3077170539031749948, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      // The hold is released whether the native call returned, threw, or the decode failed.
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Forwards objToken with a FlashNoteOperationCallback, the same callback type createFlashNote
   * uses. Only the params type and the method id differ between the two.
   */
  fun getFlashNote(objToken: String, callback: FlashNoteOperationCallback): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "getFlashNote"))
      val params_ = FuncParamsX585a7640b6297458(
      objToken,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -7576071610355022591, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * One of only two methods that return a value. It registers the callback for objToken and hands
   * back the string from the native reply.
   */
  fun observeSingleNote(objToken: String, callback: SingleNoteUpdateCallback): String {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "observeSingleNote"))
      val params_ = FuncParamsXa69691abd9a59be0(
      objToken,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -1706573111782640658, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      // This reply type has no err field to check, unlike FuncResultXd5da245f9ad145b2 in
      // getCachedImageBytes.
      val result_ = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(resultBytes)
      // The return value is computed inside try, and the finally block still decrements before the
      // caller receives the string.
      return result_.ret
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
  }

  /**
   * Sends only listenerId plus extra. With no callback and a discarded reply, an exception is the
   * only signal the caller can get.
   */
  fun removeSingleNoteObserver(listenerId: String): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "removeSingleNoteObserver"))
      // FuncParamsXfe116215a30fd63d carries the id string unchanged. An unknown or empty id is not
      // rejected on the Kotlin side.
      val params_ = FuncParamsXfe116215a30fd63d(
      listenerId,
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -6473617794297582893, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Registers callback under observerId. Nothing here checks for a duplicate observerId, so what
   * happens on reuse is decided across the boundary.
   */
  fun addFlashNoteObserver(observerId: String, callback: FlashNoteCallback): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "addFlashNoteObserver"))
      val params_ = FuncParamsXf30a21a34ec6d82f(
      observerId,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 5889506471461542490, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Sends only observerId. Like removeSingleNoteObserver, it reports nothing back except through
   * exceptions.
   */
  fun removeFlashNoteObserver(observerId: String): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "removeFlashNoteObserver"))
      val params_ = FuncParamsXdb4c0e127da77451(
      observerId,
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 8130239248054790867, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Forwards tagId, reload and the callback in that order. It uses FlashNoteCallback, the same
   * type as fetchFlashNotes and addFlashNoteObserver.
   */
  fun loadTagMemoList(
      tagId: String,
      reload: Boolean,
      callback: FlashNoteCallback,
      ): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "loadTagMemoList"))
      // TagReloadCallbackParams mirrors FuncParamsReloadCallback, with tagId added in front.
      val params_ = TagReloadCallbackParams(
      tagId,
      reload,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -7397530140094009260, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Passes text, the objTokens list, and two nullable options straight into TextParams. A null
   * subType or storybook stays null in the message, and an empty objTokens list is sent as an
   * empty list.
   */
  fun createPageFromNotes(
      text: String,
      objTokens: List<String>,
      subType: Int?,
      storybook: Boolean?,
      callback: PageCreationCallback,
      ): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "createPageFromNotes"))
      // Field order matters for readers matching this to the params type: text, objTokens,
      // subType, storybook, callback, extra.
      val params_ = TextParams(
      text,
      objTokens,
      subType,
      storybook,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 7282178903736112415, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * The request goes across in its into() form, not field by field. Any change to
   * CreateFlashNoteRequest's conversion changes what this call sends.
   */
  fun createFlashNote(request: CreateFlashNoteRequest, callback: FlashNoteOperationCallback): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "createFlashNote"))
      // RequestCallbackFuncParams holds the converted request, the converted callback and extra.
      val params_ = RequestCallbackFuncParams(
      request.into(),
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 3232741903548236732, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Sends the whole nodeTokens list in one call. The list is not deduplicated or checked for
   * emptiness here.
   */
  fun deleteFlashNotes(nodeTokens: List<String>, callback: FlashNoteDeleteCallback): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "deleteFlashNotes"))
      val params_ = NodeTokensFuncParams(
      nodeTokens,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 4083482839106959283, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      // If this decrement reaches zero, the native object is freed inside this call, and any later
      // call fails the zero check with IllegalStateException.
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * shareStatus is a free-form String passed verbatim into ObjTokenParams. This method does not
   * restrict its values.
   */
  fun shareFlashNote(
      objToken: String,
      shareStatus: String,
      callback: MemoShareCallback,
      ): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "shareFlashNote"))
      // ObjTokenParams takes objToken, shareStatus, the callback, then extra, matching the
      // parameter order of this method.
      val params_ = ObjTokenParams(
      objToken,
      shareStatus,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 8308938937506592707, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Sends fileToken and tagName as given. The tag is named here by text, while deleteMemoTag
   * identifies one by tagId.
   */
  fun addMemoTag(
      fileToken: String,
      tagName: String,
      callback: MemoTagAddCallback,
      ): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "addMemoTag"))
      // FileTagParams takes fileToken, tagName, the callback and extra, in that order.
      val params_ = FileTagParams(
      fileToken,
      tagName,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 1240147183435747615, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Pairs fileToken with tagId in FuncParamsFileToken. The message has two string fields in a row,
   * so swapping the arguments would still compile but send the wrong values.
   */
  fun deleteMemoTag(
      fileToken: String,
      tagId: String,
      callback: MemoTagDeleteCallback,
      ): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "deleteMemoTag"))
      val params_ = FuncParamsFileToken(
      fileToken,
      tagId,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 3175650400886050029, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * filePath is sent as a plain string and is not opened or checked on this side. sessionType is
   * converted with into() before encoding.
   */
  fun recoverAudioToMemo(
      filePath: String,
      sessionType: AsrSessionType,
      callback: RecoverAudioToMemoCallback,
      ): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "recoverAudioToMemo"))
      // FilePathParams holds the path, the converted session type, the callback and extra.
      val params_ = FilePathParams(
      filePath,
      sessionType.into(),
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -2662475116008255394, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Takes no input beyond the callback, so FuncParamsCallback carries only the callback's into()
   * form and extra.
   */
  fun getUserTagList(callback: UserTagListCallback): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "getUserTagList"))
      val params_ = FuncParamsCallback(
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -8209312974316656738, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * The url string is forwarded as is, without any parsing or validation on the Kotlin side.
   */
  fun getUrlMetadata(url: String, callback: UrlMetadataCallback): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "getUrlMetadata"))
      val params_ = FuncParamsUrlCallback(
      url,
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -6693945636308170050, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }

  /**
   * Like createFlashNote, it sends request.into() with the callback. It uses
   * FuncParamsEditFlashNote, FlashNoteEditCallback and its own method id.
   */
  fun editFlashNote(request: EditFlashNoteRequest, callback: FlashNoteEditCallback): Unit {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) break
    }
    try {
      val extra = MoltenFfiLibAxon.buildExtra(
      InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "editFlashNote"))
      val params_ = FuncParamsEditFlashNote(
      request.into(),
      callback.into(),
      extra)
      val paramsBytes_ = params_.encode()
      val resultBytes = try {
        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -7123332670779768605, paramsBytes_)
      } catch (e: RuntimeException) {
        if (e.message == null) {
          throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
      }
      MoltenContextExtra.ADAPTER.decode(resultBytes)
    } finally {
      // This last release follows the same rule as every other method. Reaching zero here frees
      // the native object for good.
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
    return Unit
  }
}
