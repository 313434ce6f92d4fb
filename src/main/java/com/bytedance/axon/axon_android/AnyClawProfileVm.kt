/*
 * Wraps one native profile object, reached through the pointer given to RustArcClass, and exposes
 * its operations as Kotlin methods that all follow one pipeline. Each method takes a call
 * reference on callCounter, encodes a proto params message that ends with per-call hook info from
 * buildExtra, and sends it with a fixed function identifier. Most methods send through
 * molten_ffi_axon_async_call and suspend; three listener methods use the blocking
 * molten_ffi_axon_call. The reply is decoded as a result envelope: a set err is converted and
 * thrown, otherwise the inner ret is converted with into() and returned, and the FromCache methods
 * return null when it is absent. Every method drops its reference in finally, and whichever drop
 * reaches zero frees the native reference, so no method here frees the pointer while another
 * method's call is still holding a count.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncErrorXeced0ab617acf7e1
import axon.proto.ReloadParams
import axon.proto.FuncParamsXaf9a37b45ad63689
import axon.proto.FuncParamsInterval
import axon.proto.FuncParamsXdb4c0e127da77451
import axon.proto.FuncParamsX27ccd29bdf69afba
import axon.proto.FuncParamsX56511a4fdd9f9ba5
import axon.proto.FuncParamsX397b0d4a8d6e9b1a
import axon.proto.ScheduledTaskParams
import axon.proto.IdParams
import axon.proto.FuncParamsNamedContent
import axon.proto.FuncResultX2a625bdffb36ea53
import axon.proto.FuncResultX5f430735d2691052
import axon.proto.FuncResultA
import axon.proto.FuncResultX24aac30cecafbf65
import axon.proto.ResultFirst
import axon.proto.FuncResultPrimary
import axon.proto.FuncResultX2e04f90d612df101
import axon.proto.FuncResultX8613f42f8b42b531
import axon.proto.FuncResultX9c1982531f5e70f6
import axon.proto.FuncResultXbaef7ce52d84189c
import axon.proto.FuncResultXd4159a24538078d8
import axon.proto.FuncResultWithRetErr
import axon.proto.FuncResultXf9dd3f65b8a0536a
import axon.proto.FuncReturnX1b3e33dc33e30bb2
import axon.proto.ListSchedulesReturn
import axon.proto.FuncReturnGetAnyClawProfileSkills
import axon.proto.MoltenContextExtra
import kotlin.coroutines.suspendCoroutine
import okio.ByteString

/**
 * Every public method below takes a call reference before touching pointer and drops it in
 * finally; into() alone reads the pointer without one. Plans, activities, profile files,
 * schedules, skills and profile data each have a fetch method and a FromCache method. Most of
 * these pairs decode the same envelope type, and they differ in whether an absent inner value
 * becomes null.
 */
class AnyClawProfileVm(pointer: Long) : RustArcClass(pointer) {

    /**
     * Holds no members; declaring it gives AnyClawProfileVm.Companion a name that extension
     * functions can target.
     */
    companion object

    /**
     * Creates a schedule from name, cronExpr, timezone, prompt and clawToken, with runOnce passed
     * through even when null. It suspends until the native side completes the continuation, then
     * returns the decoded ScheduleResponse or throws the converted native error. updateSchedule
     * decodes the same envelope type, so both return ScheduleResponse through identical decoding.
     */
    @Throws(AxonCommonError::class)
    suspend fun createSchedule(name: String, cronExpr: String, timezone: String, prompt: String, clawToken: String, runOnce: Boolean?): ScheduleResponse {
        // Keep the native object alive until the async call has completed
        do {
            // The count is read here and published only by compareAndSet below. If another thread
            // changes it in between, the CAS fails and the loop re-reads, so concurrent callers
            // never lose an increment or apply one to a stale value.
            val count = callCounter.get()
            // Zero means the last reference was already dropped and freeRustArcPtr has run.
            // Refusing here keeps a destroyed object from being revived by an increment from 0 to
            // 1 and then used through a freed pointer.
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Checked before adding one: at Long.MAX_VALUE the increment would wrap to
            // Long.MIN_VALUE, and the zero test in finally could then no longer detect the last
            // release.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        // From this point the count is held, so the finally block must undo it on every exit,
        // whether the method returns a value or throws.
        try {
            val ptr = pointer
            // The hook info carries the module name, fixed values passed as they stand, and this
            // method's name. buildExtra turns it into the extra that each params message in this
            // class carries as its last field.
            val extra = MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createSchedule"))
            // Arguments go into the params message by position. name, cronExpr, timezone, prompt
            // and clawToken are all String, so a swapped order would still compile but send the
            // wrong fields.
            val paramsBuf = FuncParamsX397b0d4a8d6e9b1a(name, cronExpr, timezone, prompt, clawToken, runOnce, extra).encode()
            val resultBuf = try {
                // suspendCoroutine passes the continuation to the block, and ContProxy(it).into()
                // converts it into a value the native side can hold. The coroutine resumes only
                // when that side completes it with the encoded result bytes or with an exception.
                suspendCoroutine<ByteArray> {
                    // The native call only starts the work; the result arrives later through the
                    // continuation, not as this call's return value.
                    return@suspendCoroutine MoltenFfiLibAxon.Companion.molten_ffi_axon_async_call(
                        ContProxy(it).into(),
                        MoltenFfiLibAxon.Companion.runtime,
                        ptr,
                        -5229386864363008095L /* cPtr */,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                // A RuntimeException caught here is either thrown while starting the native call
                // or delivered through the continuation. One without a message is reported under
                // the fixed text "Rust panic".
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                // report receives the UnhandledException, and its return value is what gets
                // thrown, so the handler sees each such failure before the caller does.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // The decoded envelope is checked for err first, and ret is only read when err is
            // null. The chained let calls then convert the nested ret into the public
            // ScheduleResponse.
            return resultBuf.let { FuncResultXbaef7ce52d84189c.ADAPTER.decode(it) }.let {
                if (it.err != null) {
                    // err.err is the nested native error message; into() converts it into the
                    // exception the caller receives.
                    throw it.err!!.err.into()
                }
                // When err is absent, ret is asserted present; an envelope with neither field set
                // fails here with NullPointerException.
                it.ret!!
            }.let { it.ret.into() }
        } finally {
            // Drops this call's reference. Example: a count of 1 becomes 2 on entry and returns to
            // 1 here, so nothing is freed. If the other holder dropped its count while this call
            // was suspended, the count went from 2 to 1 meanwhile, this decrement reaches 0, and
            // this call frees the native reference.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Deletes the schedule with the given id, using the same counting, suspension and error path
     * as createSchedule. The id travels in IdParams and the reply is decoded as
     * FuncResultX9c1982531f5e70f6.
     */
    @Throws(AxonCommonError::class)
    suspend fun deleteSchedule(id: String): DeleteScheduleResponse {
        // Keep the native object alive until the async call has completed
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "deleteSchedule"))
            // IdParams carries only the id and the hook extra; no check for an empty id happens on
            // this side, so any string is forwarded.
            val paramsBuf = IdParams(id, extra).encode()
            val resultBuf = try {
                suspendCoroutine<ByteArray> {
                    // Apart from params and the envelope type, the only thing that differs between
                    // methods is the identifier passed in this call, so each method must keep its
                    // own value.
                    return@suspendCoroutine MoltenFfiLibAxon.Companion.molten_ffi_axon_async_call(
                        ContProxy(it).into(),
                        MoltenFfiLibAxon.Companion.runtime,
                        ptr,
                        2555673032445457391L /* cPtr */,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // Same err-before-ret check as createSchedule, applied to the delete envelope.
            return resultBuf.let { FuncResultX9c1982531f5e70f6.ADAPTER.decode(it) }.let {
                if (it.err != null) {
                    throw it.err!!.err.into()
                }
                it.ret!!
            }.let { it.ret.into() }
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }


  /**
   * Fetch the profile activities.
   */
  @Throws(AxonCommonError::class)
  suspend fun fetchActivities(reload: Boolean): GetAnyClawProfileActivitiesResponse {
      // Check not destroyed and increment call counter
      do {
          // The when has no else branch, so any count other than 0 or Long.MAX_VALUE falls through
          // to the compareAndSet test of the retry loop.
          val current = this.callCounter.get();
          when {
              current == 0L -> throw IllegalStateException("$this object has already been destroyed")
              current == Long.MAX_VALUE -> throw IllegalStateException("$this call counter would overflow")
          }
      } while (!this.callCounter.compareAndSet(current, current + 1))
      try {
          val pointer = this.pointer;
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchActivities"))
          // reload is only forwarded to the native side; nothing on this side branches on it.
          val paramsMessage = ReloadParams(reload, extra)
          val paramsBuf: ByteArray = paramsMessage.encode()

          // Suspends until the native side completes the call with the encoded result.
          val resultBytes: ByteArray = try {
              // The lambda's value is ignored by suspendCoroutine; resultBytes is whatever the
              // native side later completes the continuation with.
              suspendCoroutine { continuation ->
                  MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 7234271644386857683L, paramsBuf)
              }
          } catch (e: RuntimeException) {
              // The elvis operator folds the null-message case into one throw. A message-less
              // exception still becomes "Rust panic", the same result as the if form in
              // createSchedule.
              throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
          }
          // getActivitiesFromCache decodes this same envelope type. Here the nested ret is
          // converted directly, whereas the cache method maps an absent nested ret to null.
          val result = FuncResultXd4159a24538078d8.ADAPTER.decode(resultBytes)
          val err = result.err
          if (err != null) {
              throw err.err.into()
          } else {
              // ret!! throws NullPointerException for an envelope without either field. The return
              // inside try still runs finally before the value reaches the caller.
              val ok = result.ret!!
              return ok.ret.into()
          }    
      } finally {
          // Drops the reference taken at entry after the return value has been computed or an
          // exception raised; reaching zero frees the native object.
          if (this.callCounter.decrementAndGet() == 0L) {
              this.freeRustArcPtr()
          }
      }

  }
  /**
   * Fetch the profile plans.
   */
  @Throws(AxonCommonError::class)
  suspend fun fetchPlans(reload: Boolean): GetAnyClawProfilePlansResponse {
      // Check not destroyed and increment call counter
      do {
          val current = this.callCounter.get();
          when {
              current == 0L -> throw IllegalStateException("$this object has already been destroyed")
              current == Long.MAX_VALUE -> throw IllegalStateException("$this call counter would overflow")
          }
      } while (!this.callCounter.compareAndSet(current, current + 1))
      try {
          val pointer = this.pointer;
          // Only the method-name slot of the hook info differs from fetchActivities; the other
          // hook values are the same literals used by every method here.
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchPlans"))
          val paramsMessage = ReloadParams(reload, extra)
          val paramsBuf: ByteArray = paramsMessage.encode()

          // Suspends until the native side completes the call with the encoded result.
          val resultBytes: ByteArray = try {
              suspendCoroutine { continuation ->
                  MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 1595621611054316502L, paramsBuf)
              }
          } catch (e: RuntimeException) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
          }
          // getPlansFromCache decodes this same envelope type; this fetch converts the nested ret
          // without a null mapping.
          val result = FuncResultX2e04f90d612df101.ADAPTER.decode(resultBytes)
          val err = result.err
          if (err != null) {
              throw err.err.into()
          } else {
              val ok = result.ret!!
              return ok.ret.into()
          }    
      } finally {
          if (this.callCounter.decrementAndGet() == 0L) {
              this.freeRustArcPtr()
          }
      }

  }
  /**
   * Fetch the profile data.
   */
  @Throws(AxonCommonError::class)
  suspend fun fetchProfileData(): GetAnyClawProfileResponse {
      // Check not destroyed and increment call counter
      do {
          val current = this.callCounter.get();
          when {
              current == 0L -> throw IllegalStateException("$this object has already been destroyed")
              current == Long.MAX_VALUE -> throw IllegalStateException("$this call counter would overflow")
          }
      } while (!this.callCounter.compareAndSet(current, current + 1))
      try {
          val pointer = this.pointer;
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchProfileData"))
          // There is no argument beyond the hook extra, so the params message is just
          // MoltenContextExtra, the same shape every FromCache method sends.
          val paramsMessage = MoltenContextExtra(extra)
          val paramsBuf: ByteArray = paramsMessage.encode()

          // Suspends until the native side completes the call with the encoded result.
          val resultBytes: ByteArray = try {
              suspendCoroutine { continuation ->
                  MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 9219915585243244108L, paramsBuf)
              }
          } catch (e: RuntimeException) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
          }
          // FuncResultWithRetErr is also decoded by getProfileDataFromCache, which returns null
          // where this method converts the nested ret directly.
          val result = FuncResultWithRetErr.ADAPTER.decode(resultBytes)
          val err = result.err
          if (err != null) {
              throw err.err.into()
          } else {
              val ok = result.ret!!
              return ok.ret.into()
          }    
      } finally {
          if (this.callCounter.decrementAndGet() == 0L) {
              this.freeRustArcPtr()
          }
      }

  }

    /**
     * Fetches one profile file by name and returns it as AnyClawProfileFile. The name goes in
     * FuncParamsXaf9a37b45ad63689, the same params type getProfileFileFromCache sends. Declaring
     * count outside the loop only changes its scope; the increment rules are unchanged.
     */
    @Throws(AxonCommonError::class)
    suspend fun fetchProfileFile(name: String): AnyClawProfileFile {
        // Hold a reference on the native object for the duration of the call
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchProfileFile")
            )
            // The name is forwarded unchecked, so an empty or unknown name is judged only by the
            // native side, which answers through err.
            val paramsBuf = FuncParamsXaf9a37b45ad63689(name, extra).encode()
            val resBuf: ByteArray = try {
                suspendCoroutine { cont ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(cont).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        -1270861575728799962L,
                        paramsBuf
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // getProfileFileFromCache decodes the same envelope type; here a missing nested ret is
            // not mapped to null.
            val res = FuncResultX2a625bdffb36ea53.ADAPTER.decode(resBuf)
            if (res.err != null) {
                throw res.err!!.err.into()
            }
            // Returned from inside try, so finally drops the count after the file value has been
            // built.
            return res.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Same counting and error handling as fetchProfileFile. The reload flag goes in
     * ReloadParams.
     */
    @Throws(AxonCommonError::class)
    suspend fun fetchProfileFiles(reload: Boolean): GetAnyClawProfileFilesResponse {
        // Hold a reference on the native object for the duration of the call
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchProfileFiles")
            )
            // The reload flag is the only caller input; the rest of the message is the hook extra.
            val paramsBuf = ReloadParams(reload, extra).encode()
            val resBuf: ByteArray = try {
                suspendCoroutine { cont ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(cont).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        9104192982120182986L,
                        paramsBuf
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // getProfileFilesFromCache decodes this same ResultFirst envelope.
            val res = ResultFirst.ADAPTER.decode(resBuf)
            if (res.err != null) {
                throw res.err!!.err.into()
            }
            return res.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Lists schedules. reload is forwarded in ReloadParams, and the FuncResultPrimary envelope is
     * shared with getSchedulesFromCache, which returns null instead of converting an absent value.
     */
    @Throws(AxonCommonError::class)
    suspend fun fetchSchedules(reload: Boolean): ListSchedulesResponse {
        // Hold a reference on the native object for the duration of the call
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchSchedules")
            )
            val paramsBuf = ReloadParams(reload, extra).encode()
            val resBuf: ByteArray = try {
                suspendCoroutine { cont ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(cont).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        -340577044464064050L,
                        paramsBuf
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            val res = FuncResultPrimary.ADAPTER.decode(resBuf)
            if (res.err != null) {
                throw res.err!!.err.into()
            }
            return res.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Fetches skills with the reload flag. This method and the two after it spell the extra as
     * ByteString? and decode inside run blocks; the counting and error steps match the methods
     * above.
     */
    @Throws(AxonCommonError::class)
    public suspend fun fetchSkills(reload: Boolean): GetAnyClawProfileSkillsResponse {
        // Keep the native object alive while the call is in flight.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // The qualified this@AnyClawProfileVm reads the class's pointer; the coroutine block
            // below captures this local copy.
            val _pointer = this@AnyClawProfileVm.pointer
            // buildExtra returns a nullable ByteString, and the params constructors accept it as
            // it is, so a null extra is encoded rather than rejected here.
            val _injection: ByteString? = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchSkills")
            )
            val _req = ReloadParams(reload, _injection).encode()
            val _resp = try {
                suspendCoroutine<ByteArray> { _cont ->
                    val _origin = ContProxy(_cont).into()
                    val _rt = MoltenFfiLibAxon.runtime
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(_origin, _rt, _pointer, 3531113692973170114L, _req)
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // Inside run, err and ret are the decoded envelope's fields. err?.let throws when an
            // error is present; otherwise control falls to the last expression, which becomes the
            // return value.
            return FuncResultA.ADAPTER.decode(_resp).run {
                err?.let { throw it.err!!.into() }
                // Both the outer ret and its nested ret are asserted non-null, so a reply missing
                // either one fails with NullPointerException rather than returning null.
                ret!!.ret!!.into()
            }
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Reads activities with no argument beyond the hook extra. It returns null when the decoded
     * envelope has no nested ret, and throws the converted error when err is set.
     */
    @Throws(AxonCommonError::class)
    public suspend fun getActivitiesFromCache(): GetAnyClawProfileActivitiesResponse? {
        // Keep the native object alive while the call is in flight.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val _pointer = this@AnyClawProfileVm.pointer
            val _injection: ByteString? = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getActivitiesFromCache")
            )
            val _req = MoltenContextExtra(_injection).encode()
            val _resp = try {
                suspendCoroutine<ByteArray> { _cont ->
                    val _origin = ContProxy(_cont).into()
                    val _rt = MoltenFfiLibAxon.runtime
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(_origin, _rt, _pointer, -7726893536214216435L, _req)
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // This is the same envelope type as fetchActivities; the only difference is the ?. on
            // the nested ret.
            return FuncResultXd4159a24538078d8.ADAPTER.decode(_resp).run {
                err?.let { throw it.err!!.into() }
                ret!!.ret?.into()
            }
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Returns the content of fileName as a String. The nested ret is returned as it stands, with
     * no into() conversion, so the envelope already holds the String.
     */
    @Throws(AxonCommonError::class)
    public suspend fun getFileContent(fileName: String): String {
        // Keep the native object alive while the call is in flight.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val _pointer = this@AnyClawProfileVm.pointer
            val _injection: ByteString? = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getFileContent")
            )
            // fileName goes in FuncParamsX56511a4fdd9f9ba5, a different params type from the one
            // fetchProfileFile and getProfileFileFromCache use for their name.
            val _req = FuncParamsX56511a4fdd9f9ba5(fileName, _injection).encode()
            val _resp = try {
                suspendCoroutine<ByteArray> { _cont ->
                    val _origin = ContProxy(_cont).into()
                    val _rt = MoltenFfiLibAxon.runtime
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(_origin, _rt, _pointer, 2427113754549547941L, _req)
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            return FuncResultX24aac30cecafbf65.ADAPTER.decode(_resp).run {
                err?.let { throw it.err!!.into() }
                // Unlike the other run blocks, this one has no into() step, so the returned value
                // is the decoded field itself.
                ret!!.ret
            }
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Frees this object's native reference through the class-specific free function. Every method
     * here calls it only from finally when callCounter reaches zero. After that, the zero count
     * makes every later call to these methods throw IllegalStateException before the pointer is
     * read.
     */
    override fun freeRustArcPtr() = MoltenFfiLibAxon.molten_ffi_axon_free_arc_ref__class_AnyClawProfileVm(this.pointer)

    /**
     * Returns cached plans, or null when the nested ret is absent. It decodes the same envelope
     * type as fetchPlans.
     */
    @Throws(AxonCommonError::class)
    suspend fun getPlansFromCache(): GetAnyClawProfilePlansResponse? {
        // Take a reference on the native object for the duration of the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            val pointer = this.pointer
            // structInst is MoltenFfiLibAxon.Companion: buildExtra and getRuntime are called on
            // it, while the native call itself is made through MoltenFfiLibAxon.
            val structInst = MoltenFfiLibAxon.Companion
            val __extra = structInst.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getPlansFromCache"))
            val __param = MoltenContextExtra(__extra).encode()
            val __result = try {
                suspendCoroutine<ByteArray> { __cont ->
                    val __contPtr = ContProxy(__cont).into()
                    val __runtimePtr = structInst.getRuntime()
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(__contPtr, __runtimePtr, pointer, 6311978677153951793L, __param)
                }
            } catch(e: RuntimeException) {
                // A message-less RuntimeException is reported as "Rust panic"; any other message
                // is reported as it stands.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val __funcResult = FuncResultX2e04f90d612df101.ADAPTER.decode(__result)
            // err?.let throws the converted error and stops the method; with err null, execution
            // continues to ret.
            __funcResult.err?.let { err -> throw err.err.into() }
            val __rawReturn = __funcResult.ret!!
            // ?.into() yields null when the nested ret is absent, so an empty cache result reaches
            // the caller as null rather than as a failure.
            return __rawReturn.ret?.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /** Get the profile data from the cache. Returns null if there is no profile. */
    @Throws(AxonCommonError::class)
    suspend fun getProfileDataFromCache(): GetAnyClawProfileResponse? {
        // Take a reference on the native object for the duration of the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            val pointer = this.pointer
            val structInst = MoltenFfiLibAxon.Companion
            val __extra = structInst.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getProfileDataFromCache"))
            val __param = MoltenContextExtra(__extra).encode()
            val __result = try {
                suspendCoroutine<ByteArray> { __cont ->
                    val __contPtr = ContProxy(__cont).into()
                    val __runtimePtr = structInst.getRuntime()
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(__contPtr, __runtimePtr, pointer, -1821699802208197240L, __param)
                }
            } catch(e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            // This is the same envelope type as fetchProfileData; only the null mapping on the
            // nested ret differs.
            val __funcResult = FuncResultWithRetErr.ADAPTER.decode(__result)
            __funcResult.err?.let { err -> throw err.err.into() }
            val __rawReturn = __funcResult.ret!!
            return __rawReturn.ret?.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Looks up one profile file by name in the cache, returning null when the nested ret is
     * absent. It sends the same params type as fetchProfileFile.
     */
    @Throws(AxonCommonError::class)
    suspend fun getProfileFileFromCache(name: String): AnyClawProfileFile? {
        // Take a reference on the native object for the duration of the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            val pointer = this.pointer
            val structInst = MoltenFfiLibAxon.Companion
            val __extra = structInst.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getProfileFileFromCache"))
            val __param = FuncParamsXaf9a37b45ad63689(name, __extra).encode()
            val __result = try {
                suspendCoroutine<ByteArray> { __cont ->
                    val __contPtr = ContProxy(__cont).into()
                    val __runtimePtr = structInst.getRuntime()
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(__contPtr, __runtimePtr, pointer, 153704812229503290L, __param)
                }
            } catch(e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            // The same envelope type as fetchProfileFile; the error conversion is identical and
            // only the null handling differs.
            val __funcResult = FuncResultX2a625bdffb36ea53.ADAPTER.decode(__result)
            __funcResult.err?.let { err -> throw err.err.into() }
            val __rawReturn = __funcResult.ret!!
            return __rawReturn.ret?.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Returns the raw pointer without touching callCounter, so the value is only usable while
     * something else still holds a count. After the last drop, this same value has already been
     * passed to freeRustArcPtr.
     */
    internal fun into(): Long
    {
        return this.pointer
    }

    /**
     * Returns the cached profile files, or null when the nested ret is absent.
     */
    @Throws(AxonCommonError::class)
    suspend fun getProfileFilesFromCache(): GetAnyClawProfileFilesResponse?
    {
        // Assigned only at the end of try. Any throw skips the final return, so null reaches the
        // caller only from an absent nested ret.
        var _ret: GetAnyClawProfileFilesResponse? = null

        // Hold a call reference so the native object is not freed while the call runs
        var count: Long
        // Same count protocol as the methods above, written with the constants on the left of each
        // comparison.
        do
        {
            count = this.callCounter.get()
            if (0L == count)
            {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (Long.MAX_VALUE == count)
            {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))

        try
        {
            val pointer: Long = this.pointer
            // functionName fills the method-name slot of the hook info, where other methods pass
            // the string inline.
            val functionName: String = "getProfileFilesFromCache"

            val _hookInfo = InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, functionName)
            // The extra is built inline and wrapped directly in MoltenContextExtra, since this
            // call has no other parameters.
            val _buffer: ByteArray = MoltenContextExtra(
                MoltenFfiLibAxon.buildExtra(_hookInfo),
            ).encode()

            val _result: ByteArray = try
            {
                suspendCoroutine<ByteArray>()
                {
                    // The block comments label the arguments: the continuation handle, the
                    // runtime, this object's pointer, the function identifier and the params
                    // buffer.
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        /** callback: currentContPtr */ ContProxy(it).into(),
                        /** from: runtimePtr */ MoltenFfiLibAxon.getRuntime(),
                        /** this: pointer */ pointer,
                        /** FuncID: Long */ 6807123652965107676L,
                        /** actionBuffer: ByteArray */ _buffer,
                    )
                }
            }
            catch (e: RuntimeException)
            {
                // A null message is reported as "Rust panic"; a non-null one is reported as it is.
                if (null == e.message)
                {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }

            val _r = ResultFirst.ADAPTER.decode(_result)
            // run scopes _err to this check; when it is non-null, the converted error is thrown
            // and the code below never reads ret.
            run()
            {
                val _err: FuncErrorXeced0ab617acf7e1? = _r.err
                if (null != _err)
                {
                    throw _err.err.into()
                }
            }

            // The outer ret is asserted present, so an envelope with neither err nor ret fails
            // here with NullPointerException.
            val _realRet: FuncReturnX1b3e33dc33e30bb2 = _r.ret!!

            // Only the nested ret may be absent, and then _ret stays null.
            _ret = _realRet.ret?.into()
        }
        finally
        {
            // Runs before the return below, so the count is dropped before the caller receives
            // _ret.
            if (0L == this.callCounter.decrementAndGet())
            {
                this.freeRustArcPtr()
            }
        }

        return _ret
    }

    /**
     * Returns cached schedules, or null when the nested ret is absent. It decodes the same
     * FuncResultPrimary envelope as fetchSchedules.
     */
    @Throws(AxonCommonError::class)
    suspend fun getSchedulesFromCache(): ListSchedulesResponse?
    {
        var _ret: ListSchedulesResponse? = null

        // Hold a call reference so the native object is not freed while the call runs
        var count: Long
        do
        {
            count = this.callCounter.get()
            if (0L == count)
            {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (Long.MAX_VALUE == count)
            {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))

        try
        {
            val pointer: Long = this.pointer
            // This method name is the only hook-info field that differs from
            // getProfileFilesFromCache.
            val functionName: String = "getSchedulesFromCache"

            val _hookInfo = InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, functionName)
            val _buffer: ByteArray = MoltenContextExtra(
                MoltenFfiLibAxon.buildExtra(_hookInfo),
            ).encode()

            val _result: ByteArray = try
            {
                suspendCoroutine<ByteArray>()
                {
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        /** callback: currentContPtr */ ContProxy(it).into(),
                        /** from: runtimePtr */ MoltenFfiLibAxon.getRuntime(),
                        /** this: pointer */ pointer,
                        /** FuncID: Long */ 706949443863249347L,
                        /** actionBuffer: ByteArray */ _buffer,
                    )
                }
            }
            catch (e: RuntimeException)
            {
                if (null == e.message)
                {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }

            // The decoded envelope goes through the same err check, ret assertion and nullable
            // conversion as getProfileFilesFromCache.
            val _r = FuncResultPrimary.ADAPTER.decode(_result)
            run()
            {
                val _err: FuncErrorXeced0ab617acf7e1? = _r.err
                if (null != _err)
                {
                    throw _err.err.into()
                }
            }

            val _realRet: ListSchedulesReturn = _r.ret!!

            _ret = _realRet.ret?.into()
        }
        finally
        {
            // Reaching zero here means this call held the last reference, so the native object is
            // freed before null or the schedules are returned.
            if (0L == this.callCounter.decrementAndGet())
            {
                this.freeRustArcPtr()
            }
        }

        return _ret
    }

    /**
     * Returns cached skills, or null when the nested ret is absent. It decodes
     * FuncResultXf9dd3f65b8a0536a, not the FuncResultA envelope that fetchSkills reads.
     */
    @Throws(AxonCommonError::class)
    suspend fun getSkillsFromCache(): GetAnyClawProfileSkillsResponse?
    {
        var _ret: GetAnyClawProfileSkillsResponse? = null

        // Hold a call reference so the native object is not freed while the call runs
        var count: Long
        do
        {
            count = this.callCounter.get()
            if (0L == count)
            {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (Long.MAX_VALUE == count)
            {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))

        try
        {
            val pointer: Long = this.pointer
            val functionName: String = "getSkillsFromCache"

            val _hookInfo = InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, functionName)
            val _buffer: ByteArray = MoltenContextExtra(
                MoltenFfiLibAxon.buildExtra(_hookInfo),
            ).encode()

            val _result: ByteArray = try
            {
                suspendCoroutine<ByteArray>()
                {
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        /** callback: currentContPtr */ ContProxy(it).into(),
                        /** from: runtimePtr */ MoltenFfiLibAxon.getRuntime(),
                        /** this: pointer */ pointer,
                        /** FuncID: Long */ 141768831228517860L,
                        /** actionBuffer: ByteArray */ _buffer,
                    )
                }
            }
            catch (e: RuntimeException)
            {
                if (null == e.message)
                {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }

            // This envelope type is unique to this method within this class.
            val _r = FuncResultXf9dd3f65b8a0536a.ADAPTER.decode(_result)
            run()
            {
                val _err: FuncErrorXeced0ab617acf7e1? = _r.err
                if (null != _err)
                {
                    throw _err.err.into()
                }
            }

            val _realRet: FuncReturnGetAnyClawProfileSkills = _r.ret!!

            // The nested ret goes through ?.into(), so an absent value becomes null while the
            // outer ret is still required above.
            _ret = _realRet.ret?.into()
        }
        finally
        {
            if (0L == this.callCounter.decrementAndGet())
            {
                this.freeRustArcPtr()
            }
        }

        return _ret
    }

  /**
   * 注册 Profile 更新监听器。
   *
   * @param observerId 观察者 ID。
   * @param callback 用于处理更新通知的回调函数。
   */
  public fun registerProfileUpdateListener(observerId: String, callback: ProfileUpdateCallback): Unit {
    // This method does not suspend: molten_ffi_axon_call returns the result bytes directly, so the
    // calling thread waits until the native side answers. The count is still taken, because the
    // pointer is used during the call.
    run {
      // 调用期间增加引用计数，防止原生对象被提前释放
      do {
        val count = callCounter.get()
        if (count == 0L) {
          throw IllegalStateException("$this object has already been destroyed")
        }
        if (count == Long.MAX_VALUE) {
          throw IllegalStateException("$this call counter would overflow")
        }
      } while (!callCounter.compareAndSet(count, count + 1))

      try {
        val extra = MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "registerProfileUpdateListener"),
        )
        // callback.into() converts the Kotlin callback into a value the params message can carry.
        // The same observerId is what unregisterProfileUpdateListener later sends.
        val paramsBuf = FuncParamsX27ccd29bdf69afba(
          observerId,
          callback.into(),
          extra,
        ).encode()

        val result = try {
          // The blocking call takes no continuation; the runtime, pointer, function identifier and
          // params are the same kinds of argument the async calls pass.
          MoltenFfiLibAxon.molten_ffi_axon_call(
            MoltenFfiLibAxon.runtime,
            pointer,
            2637114989391986589L,
            paramsBuf,
          )
        } catch (e: RuntimeException) {
          // The elvis throw turns a message-less exception into a "Rust panic" report; otherwise
          // msg is reported as it stands.
          val msg = e.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
          throw DefaultCallStatusErrorHandler.report(UnhandledException(msg))
        }
        // The decoded message is discarded and no error field is read. A reply that fails to
        // decode as MoltenContextExtra still surfaces as an exception.
        MoltenContextExtra.ADAPTER.decode(result)
      } finally {
        if (callCounter.decrementAndGet() == 0L) {
          freeRustArcPtr()
        }
      }
    }
  }

  /**
   * 注册调度更新监听器。
   *
   * @param observerId 观察者 ID。
   * @param callback 用于处理调度更新通知的回调函数。
   */
  public suspend fun registerScheduleUpdateListener(observerId: String, callback: ScheduleUpdateCallback): Unit {
    // Unlike the profile listener, this method suspends and goes through the async call. It shares
    // FuncParamsX27ccd29bdf69afba with registerProfileUpdateListener.
    run {
      do {
        val count = callCounter.get()
        if (count == 0L) {
          throw IllegalStateException("$this object has already been destroyed")
        }
        if (count == Long.MAX_VALUE) {
          throw IllegalStateException("$this call counter would overflow")
        }
      } while (!callCounter.compareAndSet(count, count + 1))

      try {
        val extra = MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "registerScheduleUpdateListener"),
        )
        // observerId and the converted callback are encoded by position, so their order must match
        // the message.
        val paramsBuf = FuncParamsX27ccd29bdf69afba(
          observerId,
          callback.into(),
          extra,
        ).encode()

        val result = try {
          // Completes only when the native side resumes the continuation with the reply bytes.
          suspendCoroutine<ByteArray> {
            MoltenFfiLibAxon.molten_ffi_axon_async_call(
              ContProxy(it).into(),
              MoltenFfiLibAxon.runtime,
              pointer,
              7256306716481542060L,
              paramsBuf,
            )
          }
        } catch (e: RuntimeException) {
          val msg = e.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
          throw DefaultCallStatusErrorHandler.report(UnhandledException(msg))
        }
        // As with the blocking listener, the reply is decoded only, and the method returns Unit.
        MoltenContextExtra.ADAPTER.decode(result)
      } finally {
        if (callCounter.decrementAndGet() == 0L) {
          freeRustArcPtr()
        }
      }
    }
  }

  /**
   * 注销 Profile 更新监听器。
   *
   * @param observerId 观察者 ID。
   */
  public fun unregisterProfileUpdateListener(observerId: String): Unit {
    // This method blocks like registerProfileUpdateListener and sends only the observer id, in
    // FuncParamsXdb4c0e127da77451.
    run {
      do {
        val count = callCounter.get()
        if (count == 0L) {
          throw IllegalStateException("$this object has already been destroyed")
        }
        if (count == Long.MAX_VALUE) {
          throw IllegalStateException("$this call counter would overflow")
        }
      } while (!callCounter.compareAndSet(count, count + 1))

      try {
        val extra = MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "unregisterProfileUpdateListener"),
        )
        // No callback is sent, so the observer id is all the native side receives to find the
        // registration.
        val paramsBuf = FuncParamsXdb4c0e127da77451(
          observerId,
          extra,
        ).encode()

        val result = try {
          MoltenFfiLibAxon.molten_ffi_axon_call(
            MoltenFfiLibAxon.runtime,
            pointer,
            5419312635927505619L,
            paramsBuf,
          )
        } catch (e: RuntimeException) {
          val msg = e.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
          throw DefaultCallStatusErrorHandler.report(UnhandledException(msg))
        }
        // Only the decode runs; no err field is checked, so a successful decode means the method
        // returns normally.
        MoltenContextExtra.ADAPTER.decode(result)
      } finally {
        if (callCounter.decrementAndGet() == 0L) {
          freeRustArcPtr()
        }
      }
    }
  }

  /**
   * 注销调度更新监听器。
   *
   * @param observerId 观察者 ID。
   */
  public fun unregisterScheduleUpdateListener(observerId: String): Unit {
    // Blocking counterpart for schedule listeners. It shares FuncParamsXdb4c0e127da77451 with
    // unregisterProfileUpdateListener but uses its own function identifier.
    run {
      do {
        val count = callCounter.get()
        if (count == 0L) {
          throw IllegalStateException("$this object has already been destroyed")
        }
        if (count == Long.MAX_VALUE) {
          throw IllegalStateException("$this call counter would overflow")
        }
      } while (!callCounter.compareAndSet(count, count + 1))

      try {
        val extra = MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "unregisterScheduleUpdateListener"),
        )
        val paramsBuf = FuncParamsXdb4c0e127da77451(
          observerId,
          extra,
        ).encode()

        val result = try {
          MoltenFfiLibAxon.molten_ffi_axon_call(
            MoltenFfiLibAxon.runtime,
            pointer,
            -8812217672969311533L,
            paramsBuf,
          )
        } catch (e: RuntimeException) {
          val msg = e.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
          throw DefaultCallStatusErrorHandler.report(UnhandledException(msg))
        }
        // A decode failure is the only way this step throws; the decoded value is discarded.
        MoltenContextExtra.ADAPTER.decode(result)
      } finally {
        if (callCounter.decrementAndGet() == 0L) {
          freeRustArcPtr()
        }
      }
    }
  }

  /**
   * 更新心跳间隔。
   *
   * @param intervalMin 心跳间隔（分钟）。
   * @return 更新后的 Profile 配置。
   */
  @Throws(AxonCommonError::class)
  public suspend fun updateHeartbeatInterval(intervalMin: Int): AnyClawProfileConfig {
    // run makes the try expression the method's result. finally runs after res.ret!!.ret.into()
    // has been computed and does not change that value.
    return run {
      do {
        val count = callCounter.get()
        if (count == 0L) {
          throw IllegalStateException("$this object has already been destroyed")
        }
        if (count == Long.MAX_VALUE) {
          throw IllegalStateException("$this call counter would overflow")
        }
      } while (!callCounter.compareAndSet(count, count + 1))

      try {
        val extra = MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "updateHeartbeatInterval"),
        )
        // intervalMin is forwarded as it is. There is no range check on this side, so zero or
        // negative values reach the native call.
        val paramsBuf = FuncParamsInterval(
          intervalMin,
          extra,
        ).encode()

        val result = try {
          suspendCoroutine<ByteArray> {
            MoltenFfiLibAxon.molten_ffi_axon_async_call(
              ContProxy(it).into(),
              MoltenFfiLibAxon.runtime,
              pointer,
              3944429739816658648L,
              paramsBuf,
            )
          }
        } catch (e: RuntimeException) {
          val msg = e.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
          throw DefaultCallStatusErrorHandler.report(UnhandledException(msg))
        }
        // The err check comes first; a set err is converted and thrown before ret is read.
        val res = FuncResultX5f430735d2691052.ADAPTER.decode(result)
        if (res.err != null) {
          throw res.err!!.err.into()
        }
        // The outer ret is asserted, and the nested one is converted into AnyClawProfileConfig.
        res.ret!!.ret.into()
      } finally {
        if (callCounter.decrementAndGet() == 0L) {
          freeRustArcPtr()
        }
      }
    }
  }

    /**
     * Sends new content for the named profile file and returns the decoded
     * UpdateAnyClawProfileFileResponse. A set err in the reply is converted and thrown, as in the
     * other methods.
     */
    suspend fun updateProfileFile(
        name: String,
        content: String,
    ): UpdateAnyClawProfileFileResponse {
        // Keep the native object alive for the duration of the call.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, 1L + count))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "updateProfileFile")
            )
            // name and content are both Strings, so their order must match FuncParamsNamedContent,
            // or the file name and body would swap without a compile error.
            val paramsBuf = FuncParamsNamedContent(name, content, extra).encode()
            val resultBuf = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(continuation).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        -7696609949122781971L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                // Runtime failures around the native call are reported as unhandled Rust errors.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            // This envelope type is used only by this method in this class.
            val res = FuncResultX8613f42f8b42b531.ADAPTER.decode(resultBuf)
            val err = res.err
            if (err != null) {
                throw err.err.into()
            }
            return res.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Updates the schedule with the given id. prompt, status and runOnce are nullable and
     * forwarded as they are, while id, name, cronExpr and timezone are required.
     */
    suspend fun updateSchedule(
        id: String,
        name: String,
        cronExpr: String,
        timezone: String,
        prompt: String?,
        status: String?,
        runOnce: Boolean?,
    ): ScheduleResponse {
        // Keep the native object alive for the duration of the call.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, 1L + count))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "updateSchedule")
            )
            // The message has eight positional fields, six of them strings, so the order must
            // match ScheduledTaskParams exactly.
            val paramsBuf = ScheduledTaskParams(
                id,
                name,
                cronExpr,
                timezone,
                prompt,
                status,
                runOnce,
                extra,
            ).encode()
            val resultBuf = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(continuation).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        -2841438610583945844L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                // Runtime failures around the native call are reported as unhandled Rust errors.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            // This is the same envelope type as createSchedule, so both methods return
            // ScheduleResponse through the same err check and conversion.
            val res = FuncResultXbaef7ce52d84189c.ADAPTER.decode(resultBuf)
            val err = res.err
            if (err != null) {
                throw err.err.into()
            }
            return res.ret!!.ret.into()
        } finally {
            // Drops the reference taken at entry; reaching zero frees the native object, after
            // which every method here throws IllegalStateException.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
}
