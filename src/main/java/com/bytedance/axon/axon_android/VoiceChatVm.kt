/*
 * Exposes the operations of one native voice-chat object to Kotlin: creating pages from a voice
 * file or from text, streaming and hybrid speech transcription, and reading or updating page share
 * info and link URLs. Every public method follows the same steps. It takes a reference on the
 * shared callCounter in a compare-and-set loop, builds per-call extra info, and encodes a request
 * message from its arguments and converted callbacks. It then calls molten_ffi_axon_call
 * synchronously with the pointer and a per-method func id, and decodes the response bytes.
 * Whichever method drops callCounter to zero frees the native object through freeRustArcPtr. After
 * that, every method throws IllegalStateException.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX06b933334807736e
import axon.proto.FuncParamsX3aa722f92ffa22b2
import axon.proto.FuncParamsX4d57622a1378bdc2
import axon.proto.FuncParamsX54b7065262053ad6
import axon.proto.SessionChunkRequest
import axon.proto.SessionParams
import axon.proto.PageTokenCallback2
import axon.proto.PageTokenCallbackParams
import axon.proto.VoiceFileParams
import axon.proto.FuncParamsXa92fe93944ea74d3
import axon.proto.FuncParamsXaf2754a835a973d9
import axon.proto.FuncParamsSessionCallback
import axon.proto.FuncReturnX26b9d083ba42537a
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnHybridChannelState
import axon.proto.MoltenContextExtra

import okio.ByteString

// MoltenVM - 语音聊天功能 (Rust实现)
class VoiceChatVm : RustArcClass {
  /**
   * Wraps a native handle that already exists. Instances are only built inside this module, and
   * the pointer is handed straight to RustArcClass, which owns it together with callCounter.
   */
  internal constructor(pointer: Long) : super(pointer)

  // 发送语音文件并创建页面
  fun sendVoiceAndCreatePage(voiceFilePath: String, callback: VoiceChatCallback) {
    // 调用期间持有引用计数，计数归零时释放 Rust 对象
    while (true) {
      // A snapshot of the counter. It can go stale before the compare-and-set below, and that is
      // why the whole step sits in a retry loop.
      val count = callCounter.get()
      // Zero means the native object has been freed, so no reference can be taken. The break leads
      // to the "already been destroyed" exception at the end of the method.
      if (count == 0L) {
        break
      }
      // Incrementing Long.MAX_VALUE would wrap to a negative count and corrupt the lifetime check.
      // So the call is refused before any reference is taken, and the counter is left unchanged.
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      // The increment only succeeds if no other thread changed the counter since the read. For
      // example, if we read 1 but another call already moved it to 2, this fails and the loop
      // rereads 2 and tries 2→3.
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          // Extra info is built fresh for each call, carrying this method's name. The constant
          // arguments are the same in every method of this class; only the name string differs.
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "sendVoiceAndCreatePage"))
          // The callback is converted with into() and travels inside the encoded request. Any
          // result of this operation is delivered through that callback, since this method returns
          // nothing.
          val paramsBuf = VoiceFileParams(voiceFilePath, callback.into(), extra).encode()
          val resultBuf: ByteArray
          try {
            // This is a blocking call into native code on the caller's thread. The native side
            // picks the operation by the func id, so each method's id must stay paired with the
            // request type encoded just above.
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    8749350860024098811L, // func_id for "sendVoiceAndCreatePage"
                    paramsBuf)
          } catch (e: RuntimeException) {
            // A native failure that arrives with no message is reported under the fixed text "Rust
            // panic". It is not passed along as an exception with an empty message.
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            // report returns a throwable, which is thrown here, so the caller sees the reported
            // UnhandledException rather than the raw RuntimeException. Exceptions other than
            // RuntimeException are not caught, but the finally block still releases the reference
            // for them.
            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          // This releases the reference taken by the compare-and-set, on success and on failure
          // alike. If this decrement reaches zero, this call is the last holder and frees the
          // native object. For example, the counter goes 2→1 with no free, or 1→0 with a free.
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        // This leaves the loop only after one successful reference cycle. A failed compare-and-set
        // never reaches this line; it loops back instead.
        return
      }
    }
    // This is reached only through the zero-count break, never after a successful call.
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 根据文本创建页面
  fun createPageFromText(textContent: String, callback: VoiceChatCallback) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createPageFromText"))
          // Same steps as sendVoiceAndCreatePage. Only the request type differs, carrying text
          // instead of a file path.
          val paramsBuf = FuncParamsX06b933334807736e(textContent, callback.into(), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -9090245478397857797L, // func_id for "createPageFromText"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 发送语音流片段并转录
  fun addAudioChunkAndTranscribe(sessionId: String, chunkData: ByteArray) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "addAudioChunkAndTranscribe"))
          // The spread operator copies chunkData into the ByteString. Changes the caller makes to
          // the array after this line do not affect the encoded chunk.
          val paramsBuf = SessionChunkRequest(sessionId, ByteString.of(*chunkData), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -6894643257015011256L, // func_id for "addAudioChunkAndTranscribe"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 启动流式语音识别
  fun startStreamingTranscription(sessionId: String, format: String, callback: VoiceTranscriptionCallback): Boolean {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "startStreamingTranscription"))
          // The format string is forwarded unchanged inside SessionParams. Nothing here validates
          // it.
          val paramsBuf = SessionParams(sessionId, format, callback.into(), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -4754192538514096579L, // func_id for "startStreamingTranscription"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          val res = FuncReturnBool.ADAPTER.decode(resultBuf)
          // The return value is read before the finally block runs. The reference is still
          // released after the value is computed and before it reaches the caller.
          return res.ret
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
      }
    }
    // The Boolean methods have no return after the try. Their only normal exit is the return
    // inside it, and a failed compare-and-set falls back into the loop.
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 结束流式转录
  fun endStreamingTranscription(sessionId: String, finalCallback: VoiceTranscriptionCallback): Boolean {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "endStreamingTranscription"))
          // The callback passed here is a separate parameter from the one given to
          // startStreamingTranscription. Both are encoded for the native side, keyed by sessionId.
          val paramsBuf = FuncParamsSessionCallback(sessionId, finalCallback.into(), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -4967723320824623277L, // func_id for "endStreamingTranscription"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          val res = FuncReturnBool.ADAPTER.decode(resultBuf)
          // The caller receives whatever Boolean the native side encoded in FuncReturnBool.ret.
          return res.ret
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 获取页面分享信息
  fun getPageShareInfo(pageToken: String, callback: VoiceShareInfoCallback) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getPageShareInfo"))
          // This uses PageTokenCallback2, a different request type from the
          // PageTokenCallbackParams used by getPageLinkUrl. The two are not interchangeable even
          // though both hold a token and a callback.
          val paramsBuf = PageTokenCallback2(pageToken, callback.into(), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -1555737788515284485L, // func_id for "getPageShareInfo"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 更新页面分享信息
  fun updatePageShareInfo(pageToken: String, request: ShareInfoUpdateRequest, callback: VoiceShareInfoCallback) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "updatePageShareInfo"))
          // The update request is converted with into() and encoded alongside the callback. The
          // token, the request and the callback are all sent in one message.
          val paramsBuf = FuncParamsX54b7065262053ad6(pageToken, request.into(), callback.into(), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -6546937769392010636L, // func_id for "updatePageShareInfo"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 获取页面链接URL
  fun getPageLinkUrl(pageToken: String, callback: VoiceLinkUrlCallback) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getPageLinkUrl"))
          val paramsBuf = PageTokenCallbackParams(pageToken, callback.into(), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    8196043190086075309L, // func_id for "getPageLinkUrl"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 混合转写相关方法
  
  // 开始混合语音识别
  fun startHybridTranscription(sessionId: String, sessionType: AsrSessionType, entryScene: AsrEntryScene, callback: HybridTranscriptionCallback): String? {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "startHybridTranscription"))
          // Both enum values are converted with into() before encoding. Adding a new enum constant
          // therefore needs a matching conversion.
          val paramsBuf = FuncParamsX4d57622a1378bdc2(sessionId, sessionType.into(), entryScene.into(), callback.into(), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -6156317490451277779L, // func_id for "startHybridTranscription"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          return FuncReturnX26b9d083ba42537a.ADAPTER.decode(resultBuf).ret
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 发送混合音频数据
  fun sendHybridAudio(sessionId: String, audioData: ByteArray) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "sendHybridAudio"))
          // The audio bytes are copied into the ByteString here, just as in
          // addAudioChunkAndTranscribe, but they go into a different request type and func id.
          val paramsBuf = FuncParamsXa92fe93944ea74d3(sessionId, ByteString.of(*audioData), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    5189524715233081416L, // func_id for "sendHybridAudio"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 结束混合语音识别
  fun endHybridTranscription(sessionId: String, scenario: AsrCloseScenario, closeCallback: AsrCloseCallback) {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "endHybridTranscription"))
          // The close scenario and the close callback are encoded together. Completion is reported
          // through closeCallback, not through a return value.
          val paramsBuf = FuncParamsX3aa722f92ffa22b2(sessionId, scenario.into(), closeCallback.into(), extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -2705276857700381805L, // func_id for "endHybridTranscription"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 获取混合通道状态
  fun getHybridChannelState(sessionId: String): HybridChannelState? {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getHybridChannelState"))
          // getHybridLongHandleId uses this same request type with the same fields. Only the func
          // id decides which of the two queries runs natively.
          val paramsBuf = FuncParamsXaf2754a835a973d9(sessionId, extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -3840335554011451278L, // func_id for "getHybridChannelState"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          return FuncReturnHybridChannelState.ADAPTER.decode(resultBuf).ret?.into()
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  // 获取混合长时间句柄ID
  fun getHybridLongHandleId(sessionId: String): String? {
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1)) {
        try {
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getHybridLongHandleId"))
          // The request is identical to the one in getHybridChannelState. The different func id
          // selects the handle-id query, and the answer comes back as a nullable String.
          val paramsBuf = FuncParamsXaf2754a835a973d9(sessionId, extra).encode()
          val resultBuf: ByteArray
          try {
            resultBuf = MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.getRuntime(),
                    pointer,
                    -1016660075594339104L, // func_id for "getHybridLongHandleId"
                    paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }

            throw DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message ?: throw NullPointerException()))
          }

          // 解析响应
          return FuncReturnX26b9d083ba42537a.ADAPTER.decode(resultBuf).ret
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
      }
    }
    throw IllegalStateException("$this object has already been destroyed")
  }

  /**
   * This is run by whichever method's decrement brings callCounter to zero. It hands the pointer
   * back to the native runtime for release, together with a constant argument.
   */
  override fun freeRustArcPtr() {
    try {
      // It runs inside a finally block. An exception thrown here takes the place of any exception
      // already leaving that method's try block.
      MoltenFfiLibAxon.molten_ffi_axon_free(
          MoltenFfiLibAxon.getRuntime(), pointer, 5138360476203220992L)
    } catch (e: RuntimeException) {
      // Failures in the free call are converted exactly like those in the calls above: a missing
      // message becomes "Rust panic" and a present message is kept.
      if (e.message == null) {
        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
      }

      throw DefaultCallStatusErrorHandler.report(
          UnhandledException(e.message ?: throw NullPointerException()))
    }
  }

  /**
   * This returns the raw native pointer without taking a reference on callCounter. The value is
   * only meaningful while the object has not been freed.
   */
  internal fun into(): Long = pointer

  companion object {}
}
