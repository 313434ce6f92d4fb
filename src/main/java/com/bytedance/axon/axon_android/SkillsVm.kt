/*
 * SkillsVm forwards skill-management operations to a native object identified by pointer, using
 * the runtime and entry points on MoltenFfiLibAxon. Every public operation follows the same path.
 * It takes a slot in the inherited callCounter, encodes its arguments into a params message, and
 * sends it with a fixed 64-bit method id through molten_ffi_axon_call or
 * molten_ffi_axon_async_call. It then decodes the returned bytes and finally gives the slot back.
 * Callback-style methods return Unit and drop the decoded MoltenContextExtra. Suspend methods
 * await a result message whose err field, if set, is thrown as a Kotlin exception. Whichever
 * call's decrement brings the counter to zero frees the native object through freeRustArcPtr.
 */
package com.bytedance.axon.axon_android

import axon.proto.RecommendParams
import axon.proto.FuncParamsX286c3bba203f9123
import axon.proto.FuncParamsXcc799af58e30c482
import axon.proto.FuncParamsSpaceCallback
import axon.proto.RunFuncParams
import axon.proto.FuncParamsX75e3cb3da61b1430
import axon.proto.FuncParamsSkillFile
import axon.proto.FuncParamsXa88fb38276c6db76
import axon.proto.FuncParamsCallback
import axon.proto.SkillToggle
import axon.proto.FuncParamsX2f29747d41989e96
import axon.proto.FuncResultX836a48201bad8e5c
import axon.proto.FuncResultX78f64d4385c3cfdd
import axon.proto.FuncResultX54fc354a2ba1faae
import axon.proto.FuncResultX8a150a5e4a7eae9f
import axon.proto.FuncResultX24aac30cecafbf65
import axon.proto.GetSkillsFuncReturn
import axon.proto.FuncReturnLong
import axon.proto.MoltenContextExtra

import kotlin.coroutines.suspendCoroutine

/**
 * The pointer passed to RustArcClass is the handle every method sends as the target of its native
 * call; callCounter also comes from that base class. The constructor is internal, so code outside
 * this module cannot create instances directly.
 */
public open class SkillsVm internal constructor(
    pointer: Long,
) : RustArcClass(pointer) {

    /**
     * 添加推荐 Skill
     */
    public fun addRecommendedSkill(
        recommendId: String,
        spaceId: String?,
        callback: AddRecommendedSkillCallback,
    ) {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        // Compare-and-set retry loop: read the counter, refuse on the two bad values, then try to
        // store count + 1. If another thread changed the counter in between, compareAndSet fails
        // and the loop rereads. Example: two threads both read 3; one stores 4, the other's
        // compareAndSet(3, 4) fails, it rereads 4 and stores 5.
        do {
            count = callCounter.get()
            // Zero is the destroyed state. Testing it before the increment means a late call can
            // never turn a freed object's 0 back into 1 and use a dead pointer.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Incrementing Long.MAX_VALUE would wrap to Long.MIN_VALUE, and the counter could then
            // never fall back to the zero that triggers freeing.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        // The try starts only after the increment succeeded, so the decrement in finally pairs
        // with exactly one increment. An exception from the guard loop leaves the counter
        // untouched.
        try {
            // Fields are positional: recommendId, the nullable spaceId, the callback turned into a
            // native handle by into(), and the extra. The InvokeHookInfo arguments are the same in
            // every method except the last one, which is the calling method's own name.
            val paramsBuf = RecommendParams(
                recommendId,
                spaceId,
                callback.into(),
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "addRecommendedSkill")),
            ).encode()
            // Synchronous native call. The constant picks which native method runs, and each
            // method in this class uses a different one, so a copied method must get its own id.
            // The native side receives the runtime, this object's pointer and the encoded params,
            // and answers with a byte array.
            val returnData = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    -4800846656116892866L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                // A RuntimeException without a message is reported as "Rust panic"; otherwise its
                // message is carried into UnhandledException. In both cases the value returned by
                // report is thrown, not the original exception.
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // The decoded reply is not used, and the method returns Unit. Outcomes can reach the
            // caller only through the callback or a thrown exception. Decoding still runs, so a
            // malformed reply would throw here.
            MoltenContextExtra.ADAPTER.decode(returnData)
        } finally {
            // The finally block runs on success, on any exception and on an error thrown from
            // decoding. If this decrement reaches zero, this call was the last holder of the
            // counter and frees the native object itself.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 从 fileToken 添加 Skill
     */
    @Throws(AddSkillError::class)
    public suspend fun addSkillFromFileToken(fileToken: String, spaceId: String): Skill {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // There is no callback field; the outcome returns through the suspend function's own
            // return value or exception.
            val paramsBuf = FuncParamsX286c3bba203f9123(
                fileToken,
                spaceId,
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "addSkillFromFileToken")),
            ).encode()
            val returnData = try {
                // suspendCoroutine suspends until the native side resumes the continuation, which
                // is wrapped in ContProxy and passed as a handle. The counter slot stays taken for
                // the whole suspension, so the native object cannot be freed by this object's
                // counter while the call is pending.
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(continuation).into(),
                        MoltenFfiLibAxon.runtime,
                        pointer,
                        -842980818776038054L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                // This branch also covers a RuntimeException that surfaces at the suspension
                // point, not only one thrown while starting the async call.
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // The result message carries either err or ret. The code checks err first and then
            // asserts ret with !!, so it relies on exactly one of them being set.
            val res = FuncResultX78f64d4385c3cfdd.ADAPTER.decode(returnData)
            if (res.err != null) {
                // err.err is converted into the exception thrown to the caller (declared as
                // AddSkillError). Because it is thrown inside try, the finally decrement still
                // runs.
                throw res.err!!.err.into()
            }
            // The wire-level skill in ret.ret is converted into the Kotlin Skill returned to the
            // caller.
            return res.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 获取技能列表流
     */
    public fun createSkillListStream(): SkillListStream {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // A method with no arguments still sends a message: a MoltenContextExtra holding only
            // the extra, which carries this method's name.
            val paramsBuf = MoltenContextExtra(MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createSkillListStream"))).encode()
            val returnData = try {
                // The call is synchronous, and the reply is not a skill list but a handle to a new
                // native stream object.
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    -8539330302732779064L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // res.ret is the Long handle wrapped in a new SkillListStream. This SkillsVm keeps no
            // reference to the stream after returning it.
            val res = FuncReturnLong.ADAPTER.decode(returnData)
            return SkillListStream(res.ret)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 删除技能
     */
    public fun deleteSkill(skillId: String, callback: SkillOperationCallback) {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // Fields are skillId, then the callback handle, then the extra. Results of the
            // deletion come through SkillOperationCallback, the same callback type used by
            // replaceSkill and updateSkillStatus.
            val paramsBuf = FuncParamsXcc799af58e30c482(
                skillId,
                callback.into(),
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "deleteSkill")),
            ).encode()
            val returnData = try {
                // The reply is decoded and dropped as in the other callback-style methods, so a
                // successful return here says only that the native call accepted the request.
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    3164373916157953644L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(returnData)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 获取推荐 Skills
     */
    public fun fetchRecommendedSkills(spaceId: String?, callback: RecommendedSkillsCallback) {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // spaceId may be null and is encoded as given. The callback receives the recommended
            // skills.
            val paramsBuf = FuncParamsSpaceCallback(
                spaceId,
                callback.into(),
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchRecommendedSkills")),
            ).encode()
            val returnData = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    4960201169197078299L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(returnData)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 获取技能列表
     */
    public fun fetchSkills(callback: SkillsCallback) {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // FuncParamsCallback with a SkillsCallback is also what loadSkillsFromCache sends. The
            // two calls differ only in method id and in the name inside the extra, so a copy with
            // the wrong id would silently run the other operation.
            val paramsBuf = FuncParamsCallback(
                callback.into(),
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchSkills")),
            ).encode()
            val returnData = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    -7609224491748702874L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(returnData)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    // 释放 Rust 侧持有的对象
    override fun freeRustArcPtr() {
        // No counter guard runs here. It is reached from each method's finally once the counter
        // hits zero and sends the pointer with the id of the free entry point.
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(
                MoltenFfiLibAxon.runtime,
                pointer,
                -6265596358393069568L,
            )
        } catch (e: RuntimeException) {
            // An exception here is thrown from inside the caller's finally block. By Kotlin rules
            // it replaces that method's return value or the exception it was already throwing.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    /**
     * 获取缓存的技能列表
     */
    public fun getCachedSkills(): GetSkillsResponse? {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // Same empty-argument message as createSkillListStream. The call is synchronous and
            // returns data directly instead of using a SkillsCallback like fetchSkills.
            val paramsBuf = MoltenContextExtra(MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCachedSkills"))).encode()
            val returnData = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    -4274390173653945784L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // ret is nullable. A null ret returns null to the caller without conversion; otherwise
            // it is converted into GetSkillsResponse.
            return GetSkillsFuncReturn.ADAPTER.decode(
                returnData,
            ).ret?.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 获取用户的 Project 空间列表
     */
    @Throws(AxonCommonError::class)
    public suspend fun getProjectSpaces(): List<SpaceInfo> {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // No arguments beyond the extra, but the call is asynchronous, so the caller suspends
            // until the native side answers.
            val paramsBuf = MoltenContextExtra(MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getProjectSpaces"))).encode()
            val returnData = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(continuation).into(),
                        MoltenFfiLibAxon.runtime,
                        pointer,
                        -3090114327648700551L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // err is converted and thrown (declared as AxonCommonError) before ret is touched, so
            // a failed call never reaches the !! below.
            val res = FuncResultX8a150a5e4a7eae9f.ADAPTER.decode(returnData)
            if (res.err != null) {
                throw res.err!!.err.into()
            }
            // Each element of ret.ret is converted into a SpaceInfo. An empty native list gives an
            // empty Kotlin list.
            return res.ret!!.ret.map { it.into() }
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 获取技能内容
     */
    public fun getSkillContent(
        skillId: String,
        skillName: String,
        fileToken: String,
        callback: SkillContentCallback,
    ) {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // RunFuncParams is filled by position: skillId, skillName, fileToken, then the
            // callback. replaceSkill fills the same three string slots with skillId, filePath and
            // userId, so the native side reads them by method id and their order must stay as
            // written.
            val paramsBuf = RunFuncParams(
                skillId,
                skillName,
                fileToken,
                callback.into(),
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getSkillContent")),
            ).encode()
            val returnData = try {
                // Synchronous call; the skill content is delivered through the
                // SkillContentCallback handle, not through this method's return value.
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    -8012141987258488671L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(returnData)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 从 GitHub 导入技能
     */
    @Throws(AxonCommonError::class)
    public suspend fun importSkillFromGithub(githubUrl: String): Skill {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // githubUrl is encoded unchanged; any checking of the address happens on the native
            // side, and a failure comes back as err.
            val paramsBuf = FuncParamsX75e3cb3da61b1430(
                githubUrl,
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "importSkillFromGithub")),
            ).encode()
            val returnData = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(continuation).into(),
                        MoltenFfiLibAxon.runtime,
                        pointer,
                        2188094818405833451L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // The same err-then-ret handling as addSkillFromFileToken, but the declared error type
            // is AxonCommonError.
            val res = FuncResultX54fc354a2ba1faae.ADAPTER.decode(returnData)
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
     * Returns the raw handle without touching callCounter. It therefore does not keep the native
     * object alive, and the value stays the same after the object has been freed.
     */
    internal fun into(): Long {
        return pointer
    }

    /**
     * 从缓存加载技能
     */
    public fun loadSkillsFromCache(callback: SkillsCallback) {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // Same message shape as fetchSkills, but it is sent with a different method id and
            // this method's name in the extra.
            val paramsBuf = FuncParamsCallback(
                callback.into(),
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "loadSkillsFromCache")),
            ).encode()
            val returnData = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    6335175871747179878L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(returnData)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 替换 Skill 内容
     */
    public fun replaceSkill(
        skillId: String,
        filePath: String,
        userId: String,
        callback: SkillOperationCallback,
    ) {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // Slot order is skillId, filePath, userId, callback, matching the RunFuncParams layout
            // shared with getSkillContent.
            val paramsBuf = RunFuncParams(
                skillId,
                filePath,
                userId,
                callback.into(),
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "replaceSkill")),
            ).encode()
            val returnData = try {
                // Synchronous call; the outcome goes to the SkillOperationCallback handle.
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    5539008003649463948L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(returnData)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 从 fileToken 替换 Skill 内容
     */
    @Throws(AxonCommonError::class)
    public suspend fun replaceSkillFromFileToken(
        skillId: String,
        fileToken: String,
        spaceId: String,
    ): SkillOperationResponse {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // Fields are skillId, fileToken and spaceId in that order. This is the suspend
            // counterpart of replaceSkill, taking a file token and space instead of a path and
            // user.
            val paramsBuf = FuncParamsSkillFile(
                skillId,
                fileToken,
                spaceId,
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "replaceSkillFromFileToken")),
            ).encode()
            val returnData = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(continuation).into(),
                        MoltenFfiLibAxon.runtime,
                        pointer,
                        2068240900299025587L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // On success ret.ret is converted into the SkillOperationResponse returned. On failure
            // err.err is converted and thrown as AxonCommonError.
            val res = FuncResultX836a48201bad8e5c.ADAPTER.decode(returnData)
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
     * 分享 Skill
     */
    @Throws(AxonCommonError::class)
    public suspend fun shareSkill(skillId: String, skillName: String): String {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // Only skillId and skillName are sent. The shared result is read from the reply below.
            val paramsBuf = FuncParamsXa88fb38276c6db76(
                skillId,
                skillName,
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "shareSkill")),
            ).encode()
            val returnData = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(continuation).into(),
                        MoltenFfiLibAxon.runtime,
                        pointer,
                        2843986682855428708L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // An error reply is thrown before ret is read, matching the other suspend methods.
            val res = FuncResultX24aac30cecafbf65.ADAPTER.decode(returnData)
            if (res.err != null) {
                throw res.err!!.err.into()
            }
            // ret.ret is already a String and is returned without conversion.
            return res.ret!!.ret
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 更新技能状态
     */
    public fun updateSkillStatus(
        skillId: String,
        enabled: Boolean,
        callback: SkillOperationCallback,
    ) {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // SkillToggle carries skillId, the enabled flag, the callback handle and the extra.
            // The same callback type reports the result for both enabling and disabling.
            val paramsBuf = SkillToggle(
                skillId,
                enabled,
                callback.into(),
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "updateSkillStatus")),
            ).encode()
            val returnData = try {
                // Synchronous call; completion is reported through SkillOperationCallback.
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    2424656663411955335L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(returnData)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * 上传 Skill
     */
    public fun uploadSkill(filePath: String, userId: String, callback: UploadSkillCallback) {
        // 增加调用计数；对象已销毁或计数溢出时抛出异常
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // Fields are filePath, userId, then the UploadSkillCallback handle. The path string is
            // sent to the native side as is, so it is read there, not on this side.
            val paramsBuf = FuncParamsX2f29747d41989e96(
                filePath,
                userId,
                callback.into(),
                MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "uploadSkill")),
            ).encode()
            val returnData = try {
                // Synchronous call with its own method id; upload results arrive through the
                // callback.
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    pointer,
                    1925036586696136667L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(returnData)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * An empty companion object gives code elsewhere a SkillsVm.Companion receiver to declare
     * extension functions on.
     */
    public companion object
}
