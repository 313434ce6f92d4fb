/*
 * Wraps one native user object behind a Kotlin handle. It builds that object by logging in from
 * the constructor, then forwards every call through MoltenFfiLibAxon.molten_ffi_axon_call as an
 * encoded request buffer and decodes the reply buffer. Every instance method follows the same
 * path: it takes a slot on the inherited callCounter, reads the pointer, builds hook info naming
 * itself, encodes its arguments with that hook info, calls the native side, and decodes the reply.
 * The reply becomes a Boolean, a String, a wrapper built from a returned id, or nothing. Each call
 * then releases its slot in a finally block. Whichever release brings the counter to zero calls
 * freeRustArcPtr, and once the counter is zero every method throws IllegalStateException instead
 * of touching the pointer. A RuntimeException thrown by the native side is turned into an
 * UnhandledException, passed to DefaultCallStatusErrorHandler.report, and whatever report returns
 * is thrown.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsXfbfdcafff006726b
import axon.proto.FuncParamsCallback
import axon.proto.FuncParamsXee1faea48ea2db62
import axon.proto.FuncParamsXf9758eb5892ef3bd
import axon.proto.FuncParamsXa705cff6b0203ed2
import axon.proto.FuncParamsXd2e3a67dae18e954
import axon.proto.FuncParamsXd6bcebba2d502300
import axon.proto.LoginParams
import axon.proto.FuncReturnId
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.MoltenContextExtra

/**
 * Every call takes a slot on [callCounter] before touching the native pointer and
 * releases it afterwards; the native object is freed once the counter drops to zero.
 */
class UserVm
    : RustArcClass
{
    /**
     * Constructor for the object.
     * Objects created by this constructor have pointer to a Rust object
     */
    internal constructor(pointer: Long) : super(pointer)

    /**
     * Constructor for the object. Args: [params].
     */
    constructor(params: UserLoginParams) : this({
        // A secondary constructor must delegate before it can run statements, so the login is done
        // inside a lambda that is invoked on the spot. Its value becomes the pointer given to the
        // internal constructor. The hook info names userWrapperLogin, not a method of this class,
        // and is built the same way as in every other call here.
        val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "userWrapperLogin"))
        // params.into() turns the caller's login parameters into their wire form. LoginParams
        // pairs it with the hook info, and encode() produces the byte buffer that the native call
        // reads.
        val paramsBuf = LoginParams(params.into(), extra).encode()
        val resBuf = try {
            // No native object exists yet, so 0L is passed where the instance methods pass their
            // pointer, and 0L also takes the place of their per-method constant. No callCounter
            // slot is taken, because there is nothing that could be freed yet.
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, 0L, 0L, paramsBuf)
        } catch (e: RuntimeException) {
            // A RuntimeException with a null message is reported as an UnhandledException carrying
            // the text "Rust panic". Otherwise its own message is used. In both cases the value
            // returned by report is thrown, so the object is never constructed on this path.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            // The message was checked non-null just above, so the !! cannot fail here.
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
        // The reply is decoded as FuncReturnId, whose ret field carries the id of the newly
        // created native object. A decode failure is not caught and escapes the constructor.
        val res = FuncReturnId.ADAPTER.decode(resBuf)
        // As the lambda's last expression, ret is the value passed to the internal constructor and
        // stored as this object's pointer.
        res.ret
    }())

    /**
     * Logout
     * Return: the result reported by the native side
     */
    fun logout()
        : Boolean
     {
        // The loop exists only to retry the compare-and-set below. Each pass either throws, breaks
        // out because the object is gone, or returns after a completed native call, so it never
        // performs the call twice.
        while (true) {
            // The counter is read once per pass, and the same snapshot is used for the zero test,
            // the overflow test and the compare-and-set, so all three judge the same value.
            val count = callCounter.get()
            // A zero count means the native object has already been freed. Breaking out leads to
            // the "already been destroyed" exception at the end instead of a call on a dangling
            // pointer.
            if (count == 0L) {
                break
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count that never equals zero
            // again, so the object could never be freed. The call is refused instead.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            // compareAndSet succeeds only if no other thread changed the counter since get(). For
            // example, two threads both read 3: one moves it to 4, the other's attempt fails and
            // it loops, rereads 4 and moves it to 5. Neither slot is lost.
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    // The pointer is read only after the slot is held, so the counter cannot reach
                    // zero and free the object while this call is using the pointer.
                    val ptr = pointer
                    // Hook info is built fresh on every call. Its last argument is this method's
                    // own name, and the other arguments are identical in every call in this file.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "logout"))
                    // logout takes no arguments, so the request carries nothing but the hook info
                    // wrapped in MoltenContextExtra.
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The call receives the shared runtime, this object's pointer, a constant
                        // that is different for each method in this file, and the encoded request,
                        // and it returns the encoded reply.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -5388075714762666699L, paramsBuf)
                    } catch (e: RuntimeException) {
                        // Only RuntimeException is caught here. Any other throwable passes through
                        // unchanged, and the finally block below still releases the slot.
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnBool, and its ret flag is returned as
                    // logout's result without change.
                    val res = FuncReturnBool.ADAPTER.decode(resBuf)
                    return res.ret
                } finally {
                    // The finally block runs on return and on every exception, so each slot taken
                    // above is given back exactly once. For example, a counter of 1 becomes 2 on
                    // entry and 1 on exit, with no free. If another holder dropped it from 2 to 1
                    // in the meantime, this decrement reaches 0 and this call frees the native
                    // object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This line is reached only through the break above, meaning the counter was read as zero
        // and the native object is gone.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get uid
     * Return: the current user ID
     */
    fun getUid()
        : String
     {
        // getUid uses the same slot protocol as logout. A failed compare-and-set just loops, while
        // a zero or maximum count ends the call without any native work.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    // The pointer is read after the slot is secured, so it stays valid for the
                    // whole native call.
                    val ptr = pointer
                    // The hook info names getUid. That is the only argument that differs from the
                    // hook info built by the other methods.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getUid"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // getUid has its own constant, and the request is a bare
                        // MoltenContextExtra because the method takes no arguments.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 2791583445650791222L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply type here, FuncReturnX0bf8b5c665c57f35, is used only by this
                    // method, and its ret field is returned directly as the String result.
                    val res = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(resBuf)
                    return res.ret
                } finally {
                    // The slot is released whether the return above completes or the decode
                    // throws. Reaching zero frees the native object here.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached only after a zero count, never after a native call has run.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get user context
     * Return: [UserContext]
     */
    fun getUserContext()
        : UserContext
     {
        // getUserContext uses the same guarded loop, and its only work beyond that is wrapping the
        // returned id.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getUserContext, which lets each hooked call be told
                    // apart by name.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getUserContext"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is again just the hook info, paired with the constant for
                        // this method.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 6955211551698097136L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId's ret is an id for another native object rather than a plain
                    // value, so it is wrapped instead of being returned raw.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // The UserContext is built from ret before the finally block runs, so the
                    // wrapper exists before this object's slot is released. The wrapper receives
                    // only the id.
                    return UserContext(res.ret)
                } finally {
                    // Releasing the slot changes only this object's counter, not the UserContext
                    // just created.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // A zero count reaches this line before any hook info or request is built.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get the default KV store
     * Return: [KvStoreFfi]
     */
    fun getDefaultKvStore()
        : KvStoreFfi
     {
        // getDefaultKvStore follows the same pattern as getUserContext, with a different constant
        // and wrapper type.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info carries the name getDefaultKvStore.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getDefaultKvStore"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // There are no arguments, so a MoltenContextExtra holding only the hook
                        // info is sent with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 3759798765634099468L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded with the same FuncReturnId type that the other
                    // id-returning methods use.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // The returned KvStoreFfi is always built, with no null check on ret. Compare
                    // getCustomKvStore, which can return null.
                    return KvStoreFfi(res.ret)
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This point is reached only from the zero-count break.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get the custom KV store
     * Args: [storeName]: name of the store
     * Return: [KvStoreFfi] or null
     */
    fun getCustomKvStore(storeName: String)
        : KvStoreFfi? {
        // Unlike getDefaultKvStore, this call carries an argument, so it encodes
        // FuncParamsXd2e3a67dae18e954 instead of a bare MoltenContextExtra.
        while (true) {
            // getCustomKvStore is the same loop as the other methods, and only its request and
            // result handling differ.
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // The overflow guard runs before any attempt to claim a slot, so a full counter is
            // reported rather than wrapped.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getCustomKvStore.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCustomKvStore"))
                    // storeName is encoded as given, with no check for empty or blank values on
                    // this side.
                    val paramsBuf = FuncParamsXd2e3a67dae18e954(storeName, extra).encode()
                    val resBuf = try {
                        // The constant passed here is used by no other method in this file.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 5793632207966495284L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId, the same as for getDefaultKvStore.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // When ret is null the method returns null and builds no KvStoreFfi. Otherwise
                    // the id is wrapped. This is the only method here whose result can be null.
                    return res.ret?.let { KvStoreFfi(it) }
                } finally {
                    // The slot is released after the nullable result is computed, on both the null
                    // and the non-null path.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the zero-count break leads here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get anyclaw's profile vm
     * Return: [AnyClawProfileVm]
     */
    fun getAnyclawProfileVm()
        : AnyClawProfileVm
     {
        // getAnyclawProfileVm repeats the guarded call pattern with its own constant and result
        // type.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getAnyclawProfileVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAnyclawProfileVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is only the hook info, sent under this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -6246226396168657275L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId, and ret is used as the new object's
                    // id.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // The AnyClawProfileVm wrapper is built from ret while the slot is still held.
                    return AnyClawProfileVm(res.ret)
                } finally {
                    // The slot is released after the wrapper is created, and a count of zero frees
                    // this object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This line is reached when the counter was zero on entry.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get anyclaw's gateway vm
     * Return: [AnyClawGatewayVm]
     */
    fun getAnyclawGatewayVm()
        : AnyClawGatewayVm
     {
        // getAnyclawGatewayVm is identical in shape to getAnyclawProfileVm, apart from the
        // constant, the hook name and the wrapper type.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info carries the name getAnyclawGatewayVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAnyclawGatewayVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This method's own constant is sent together with a request that holds
                        // only the hook info.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 6226431974034213117L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // Decoding as FuncReturnId yields the id of the gateway object.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as an AnyClawGatewayVm before the slot is released.
                    return AnyClawGatewayVm(res.ret)
                } finally {
                    // The decrement runs on every exit path of the try block above.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // There is no native call on this path, only the destroyed-object error.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Create anyclaw chat vm
     * Args: [chatToken]: the chat token
     * Return: [ChatVm]
     */
    fun createAnyclawChatVm(chatToken: String)
        : ChatVm
     {
        // createAnyclawChatVm takes a slot in the same way, and each call may produce a separate
        // ChatVm.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // The overflow check guards the increment that follows it.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names createAnyclawChatVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createAnyclawChatVm"))
                    // chatToken travels in FuncParamsXfbfdcafff006726b. createChatVm further down uses
                    // FuncParamsXf9758eb5892ef3bd and another constant, though both return ChatVm.
                    val paramsBuf = FuncParamsXfbfdcafff006726b(chatToken, extra).encode()
                    val resBuf = try {
                        // This constant belongs to createAnyclawChatVm alone, even though
                        // createChatVm returns the same ChatVm type.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 5986346336520564837L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // ret is decoded from FuncReturnId as with the other factory methods.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // The ChatVm is built directly from ret, with no null handling here.
                    return ChatVm(res.ret)
                } finally {
                    // The slot is released after the ChatVm exists, and reaching zero frees this
                    // user object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the zero-count break ends here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get connector vm
     * Return: [ConnectorVm]
     */
    fun getConnectorVm()
        : ConnectorVm
     {
        // getConnectorVm runs the shared slot loop without change.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getConnectorVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getConnectorVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is only the hook info, sent with the constant reserved for
                        // this method.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 9011216308585794336L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId holds the connector's id in ret.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // A ConnectorVm wrapper is created from that id.
                    return ConnectorVm(res.ret)
                } finally {
                    // The counter is decremented on every exit, and a result of zero releases the
                    // native object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached only when the counter was zero.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get openclaw's profile vm
     * Return: [OpenClawProfileVm]
     */
    fun getOpenclawProfileVm()
        : OpenClawProfileVm
     {
        // getOpenclawProfileVm follows the same structure as getAnyclawProfileVm, but its constant
        // and wrapper type differ.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info carries the name getOpenclawProfileVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getOpenclawProfileVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // There are no arguments, so only the hook info is sent, together with
                        // this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 803908573530155456L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as an OpenClawProfileVm.
                    return OpenClawProfileVm(res.ret)
                } finally {
                    // The slot is released in the finally block even if the wrapper constructor
                    // throws.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // The destroyed-object error is raised here only after a zero count.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get Feature Gating Service
     * Return: [FeatureGatingService]
     */
    fun getFeatureGatingService()
        : FeatureGatingService
     {
        // getFeatureGatingService runs the same guarded sequence as the getters above.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getFeatureGatingService.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getFeatureGatingService"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request carries only the hook info and is sent under this method's
                        // constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 2243401946309375378L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // ret from FuncReturnId identifies the service object.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // The id is wrapped as a FeatureGatingService. Note that the name does not end
                    // in Vm, but the handling is identical.
                    return FeatureGatingService(res.ret)
                } finally {
                    // The slot is released, and the object is freed if this is the last holder.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the zero-count break reaches this line.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get FlashNote vm
     * Return: [FlashNoteVm]
     */
    fun getFlashNoteVm()
        : FlashNoteVm
     {
        // getFlashNoteVm uses the unchanged slot loop.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getFlashNoteVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getFlashNoteVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // Only the hook info is sent, with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 9134523544585165588L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // ret is decoded from FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // A FlashNoteVm is built from ret.
                    return FlashNoteVm(res.ret)
                } finally {
                    // The decrement runs here on both success and failure.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached after a zero count with no native call made.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get feedback vm
     * Return: [FeedbackVm]
     */
    fun getFeedbackVm()
        : FeedbackVm
     {
        // getFeedbackVm repeats the guarded pattern.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info carries the name getFeedbackVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getFeedbackVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This method's constant is sent with a request made only of the hook
                        // info.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -8622389379465868008L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as a FeedbackVm.
                    return FeedbackVm(res.ret)
                } finally {
                    // The slot is released, and a count of zero frees the native object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only a zero counter leads here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get browser use cookie vm
     * Return: [BrowserUseCookieVm]
     */
    fun getBrowserUseCookieVm()
        : BrowserUseCookieVm
     {
        // getBrowserUseCookieVm follows the same slot protocol.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getBrowserUseCookieVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getBrowserUseCookieVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is just the hook info, sent with this method's own constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 3280285788164569768L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId carries the id.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // The id is wrapped as a BrowserUseCookieVm.
                    return BrowserUseCookieVm(res.ret)
                } finally {
                    // The slot is released after the wrapper has been built.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached when the object was already gone on entry.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get Library vm
     * Return: [LibraryVm]
     */
    fun getLibraryVm()
        : LibraryVm
     {
        // getLibraryVm uses the unchanged loop.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getLibraryVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getLibraryVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This method's constant is sent with a request that contains only the
                        // hook info.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 4743258469058528051L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // ret is decoded from FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // A LibraryVm is created from ret.
                    return LibraryVm(res.ret)
                } finally {
                    // The finally block gives back the slot taken at the top of the loop.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the zero-count break ends here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get Notification Center vm
     * Return: [NotificationCenterVm]
     */
    fun getNotificationCenterVm()
        : NotificationCenterVm
     {
        // getNotificationCenterVm runs the shared guarded call.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getNotificationCenterVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getNotificationCenterVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // Only the hook info is sent, under this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -5016818037026040468L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as a NotificationCenterVm.
                    return NotificationCenterVm(res.ret)
                } finally {
                    // The slot is released, and reaching zero frees this object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // A zero count leads here without any native work.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get Recommend vm
     * Return: [RecommendVm]
     */
    fun getRecommendVm()
        : RecommendVm
     {
        // getRecommendVm uses the same slot loop.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getRecommendVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getRecommendVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is only the hook info, sent with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 6198446570681076234L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId's ret holds the id.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // A RecommendVm wrapper is built from it.
                    return RecommendVm(res.ret)
                } finally {
                    // The decrement runs on every exit from the try block.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached only from the zero-count break.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get Message Box vm
     * Return: [MessageBoxVm]
     */
    fun getMessageBoxVm()
        : MessageBoxVm
     {
        // getMessageBoxVm repeats the pattern.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getMessageBoxVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getMessageBoxVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This method's constant is sent with a request holding only the hook
                        // info.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -6622375293495994377L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as a MessageBoxVm.
                    return MessageBoxVm(res.ret)
                } finally {
                    // The slot is released, and the object is freed if the count hits zero.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only a zero counter reaches this line.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get Search vm
     * Return: [SearchVm]
     */
    fun getSearchVm()
        : SearchVm
     {
        // getSearchVm runs the shared guarded sequence.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getSearchVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getSearchVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // Only the hook info is sent, with the constant for this method.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -6540720646028463782L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // ret is decoded from FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret becomes a SearchVm.
                    return SearchVm(res.ret)
                } finally {
                    // The slot is given back on success and on failure.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached when the counter was zero.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Gets Skills vm
     * Return: [SkillsVm]
     */
    fun getSkillsVm()
        : SkillsVm
     {
        // getSkillsVm uses the same slot loop.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getSkillsVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getSkillsVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is only the hook info, paired with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 3450760574856700326L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId supplies the id.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // A SkillsVm is built from ret.
                    return SkillsVm(res.ret)
                } finally {
                    // The decrement runs in the finally block, and zero triggers the free.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the zero-count break ends here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get Template vm
     * Return: [TemplateVm]
     */
    fun getTemplateVm()
        : TemplateVm
     {
        // getTemplateVm follows the guarded pattern.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getTemplateVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getTemplateVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This method's constant is sent with a request holding only the hook
                        // info.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -7262946386049808760L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as a TemplateVm.
                    return TemplateVm(res.ret)
                } finally {
                    // The slot is released after the wrapper is built.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached only after a zero count.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get recent documents vm
     * Return: [RecentDocumentsVm]
     */
    fun getRecentVm()
        : RecentDocumentsVm
     {
        // getRecentVm uses the shared loop. Its name is shorter than the type it returns.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info carries the method name getRecentVm, not the name of the
                    // returned type.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getRecentVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // Only the hook info is sent, with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -9020280609687203824L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId's ret holds the id.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // The id is wrapped as a RecentDocumentsVm.
                    return RecentDocumentsVm(res.ret)
                } finally {
                    // The slot is released on every exit path.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only a zero counter leads here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Gets billing vm
     * Return: [BillingVm]
     */
    fun getBillingVm()
        : BillingVm
     {
        // getBillingVm repeats the guarded sequence.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getBillingVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getBillingVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is only the hook info, sent under this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -8989914261935984089L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // ret is decoded from FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as a BillingVm.
                    return BillingVm(res.ret)
                } finally {
                    // The decrement runs here, and zero frees the native object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This line is reached when the object had already been released.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Gets referral vm
     * Return: [ReferralVm]
     */
    fun getReferralVm()
        : ReferralVm
     {
        // getReferralVm uses the same slot protocol.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getReferralVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getReferralVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This method's constant is sent with a request holding only the hook
                        // info.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -224227665782945380L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // A ReferralVm is built from ret.
                    return ReferralVm(res.ret)
                } finally {
                    // The slot is released after the wrapper is created.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the zero-count break reaches this line.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get age gate vm
     * Return: [AgeGateVm]
     */
    fun getAgeGateVm()
        : AgeGateVm
     {
        // getAgeGateVm runs the shared loop.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getAgeGateVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAgeGateVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // Only the hook info is sent, with the constant for this method.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 2504041532870728164L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId carries the id.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as an AgeGateVm.
                    return AgeGateVm(res.ret)
                } finally {
                    // The slot is given back in the finally block.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached only from a zero count.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get note recovery manager
     * Return: [NoteRecoveryManager]
     */
    fun getNoteRecoveryManager()
        : NoteRecoveryManager
     {
        // getNoteRecoveryManager follows the same pattern, and its wrapper type is a manager
        // rather than a Vm.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getNoteRecoveryManager.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getNoteRecoveryManager"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is only the hook info, sent with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -287394930167042289L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // ret is decoded from FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // A NoteRecoveryManager is built from ret.
                    return NoteRecoveryManager(res.ret)
                } finally {
                    // The decrement runs on every exit, and zero triggers the free.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the zero-count break ends here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get app settings
     * Return: [AppSettings]
     */
    fun getAppSettings()
        : AppSettings
     {
        // getAppSettings uses the same guarded call.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getAppSettings.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAppSettings"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This method's constant is sent with a request holding only the hook
                        // info.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -7430571005501345594L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as an AppSettings handle, not decoded into plain values here.
                    return AppSettings(res.ret)
                } finally {
                    // The slot is released after the handle is built.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached when the counter was zero.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get Page vm
     * Return: [PageVm]
     */
    fun getPageVm()
        : PageVm
     {
        // getPageVm repeats the slot loop.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getPageVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getPageVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // Only the hook info is sent, under this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 5011639764812188262L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId's ret holds the id.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret becomes a PageVm.
                    return PageVm(res.ret)
                } finally {
                    // The slot is given back on success and on failure.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only a zero counter leads here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get voice chat vm
     * Return: [VoiceChatVm]
     */
    fun getVoiceChatVm()
        : VoiceChatVm
     {
        // getVoiceChatVm runs the shared guarded sequence.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getVoiceChatVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getVoiceChatVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is only the hook info, sent with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -1207231627981370370L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // A VoiceChatVm is built from ret.
                    return VoiceChatVm(res.ret)
                } finally {
                    // The decrement runs in the finally block, and zero frees this object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached only after a zero count.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get audio backup vm
     * Return: [AudioBackupVm]
     */
    fun getAudioBackupVm()
        : AudioBackupVm
     {
        // getAudioBackupVm uses the same slot protocol.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getAudioBackupVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAudioBackupVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This method's constant is sent with a request holding only the hook
                        // info.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -4510894784197585494L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // ret is decoded from FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as an AudioBackupVm.
                    return AudioBackupVm(res.ret)
                } finally {
                    // The slot is released after the wrapper is built.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the zero-count break reaches this line.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get voice long chat vm
     * Return: [VoiceLongChatVm]
     */
    fun getVoiceLongChatVm()
        : VoiceLongChatVm
     {
        // getVoiceLongChatVm follows the same pattern as getVoiceChatVm, with its own constant and
        // wrapper type.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getVoiceLongChatVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getVoiceLongChatVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // Only the hook info is sent, with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -1570762567848419622L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId supplies the id.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // A VoiceLongChatVm is built from ret.
                    return VoiceLongChatVm(res.ret)
                } finally {
                    // The slot is given back on every exit.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached when the counter was zero.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get personalization vm
     * Return: [PersonalizationVm]
     */
    fun getPersonalizationVm()
        : PersonalizationVm
     {
        // getPersonalizationVm is the last of the getters and uses the same loop.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getPersonalizationVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getPersonalizationVm"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // The request is only the hook info, paired with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 4118831823534455389L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as a PersonalizationVm.
                    return PersonalizationVm(res.ret)
                } finally {
                    // The decrement runs here, and zero frees the native object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only a zero counter leads here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Register frontier connection callback
     * Args: [callback]
     */
    fun registerFrontierConnectionCallback(callback: FrontierConnectionCallback)
         {
        // registerFrontierConnectionCallback returns nothing, so its return sits after the
        // try/finally instead of inside it.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names registerFrontierConnectionCallback.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "registerFrontierConnectionCallback"))
                    // callback.into() converts the Kotlin callback to its wire form, which
                    // FuncParamsCallback encodes together with the hook info.
                    val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
                    val resBuf = try {
                        // This constant is used only for registering the frontier callback.
                        // Unregistering uses a different one.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 1353500493030935501L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as MoltenContextExtra and the result is dropped, so
                    // nothing about the registration is reported back to the caller.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The slot is released before the return below runs.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // This return ends the loop after one completed call. Without it the loop would go
                // round again, take another slot and register the callback a second time.
                return
            }
        }
        // This is reached only if the counter was zero, and in that case no registration happens.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Cancel the monitoring of the frontier connection
     */
    fun unregisterFrontierConnectionCallback()
         {
        // unregisterFrontierConnectionCallback takes no callback and needs no handle, so only the
        // hook info is sent.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names unregisterFrontierConnectionCallback.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "unregisterFrontierConnectionCallback"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This constant is paired with registerFrontierConnectionCallback's
                        // constant, but it is a different value.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 5557762365489786489L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The decoded reply is discarded, so an unregister without a prior register
                    // looks the same to the caller.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The slot is released on every exit path.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // This returns after exactly one native call, and the slot has already been given
                // back.
                return
            }
        }
        // A zero counter ends here without calling the native side.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Register for onboarding task callback
     * Args: [callback]
     */
    fun registerOnboardingTaskCallback(callback: OnboardingTaskCallback)
         {
        // registerOnboardingTaskCallback uses the same void-call shape as the frontier
        // registration.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // The overflow guard applies to callback registration as well.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "registerOnboardingTaskCallback"))
                    // The onboarding callback is encoded in FuncParamsCallback
                    // together with the hook info.
                    val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
                    val resBuf = try {
                        // This is the onboarding registration's own constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -8444723885339801658L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded and ignored, because the method returns Unit.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The slot is released before the method returns.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // Returning here stops the loop after a single registration.
                return
            }
        }
        // This is reached only when the object was already destroyed.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Cancel the listener for the onboarding task callback
     */
    fun unregisterOnboardingTaskCallback()
         {
        // unregisterOnboardingTaskCallback sends only the hook info.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names unregisterOnboardingTaskCallback.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "unregisterOnboardingTaskCallback"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This constant is different from the one used to register the onboarding
                        // callback.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -5833769876043485575L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The decoded reply is dropped.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The decrement runs on both success and failure.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // This is a single call, after which the method leaves the loop.
                return
            }
        }
        // Only a zero count leads here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Register callbacks for server session expiration
     * Args: [callback] server session expired callback
     */
    fun registerSessionExpiredCallback(callback: SessionExpiredCallback)
         {
        // registerSessionExpiredCallback follows the same void-call pattern as the other
        // registrations.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // The overflow check comes before the slot is claimed.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "registerSessionExpiredCallback"))
                    // The session-expired callback is encoded in FuncParamsCallback.
                    // Registering and unregistering use separate constants.
                    val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
                    val resBuf = try {
                        // This constant is used only for the session-expired registration.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -3603436302125548061L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as MoltenContextExtra and not used.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The slot is released in the finally block.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // This return keeps the callback from being registered more than once per call.
                return
            }
        }
        // This is reached only from the zero-count break.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Cancel server session expired callback monitor
     */
    fun unregisterSessionExpiredCallback()
         {
        // unregisterSessionExpiredCallback sends only the hook info.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names unregisterSessionExpiredCallback.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "unregisterSessionExpiredCallback"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This constant belongs to the session-expired unregister.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 3746510120587996793L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The result is decoded and ignored.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The slot is given back on every exit.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // The method leaves after one native call.
                return
            }
        }
        // A zero counter leads here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Check region availability
     * Args: [callback]
     */
    fun checkRegionAvailability(callback: RegionCheckCallback)
         {
        // checkRegionAvailability returns nothing itself. Any result has to come back through the
        // callback it hands to the native side.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names checkRegionAvailability.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "checkRegionAvailability"))
                    // The callback is converted with into() and encoded in FuncParamsCallback, the
                    // same request type that the registration methods use.
                    val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
                    val resBuf = try {
                        // This constant is used only by checkRegionAvailability.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -8912132757606180148L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded and dropped, so the caller gets no synchronous answer.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The slot is released before the method returns.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // A single native call is made per invocation.
                return
            }
        }
        // This is reached only when the counter was zero.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Register region unavailable callback
     * Args: [callback] region unavailable callback
     */
    fun registerRegionUnavailableCallback(callback: RegionUnavailableCallback)
         {
        // registerRegionUnavailableCallback uses the same void-call pattern as the other
        // registrations.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names registerRegionUnavailableCallback.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "registerRegionUnavailableCallback"))
                    // The callback is encoded in FuncParamsCallback. This is a
                    // different parameter type from the one checkRegionAvailability uses.
                    val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
                    val resBuf = try {
                        // This method and checkRegionAvailability both encode FuncParamsCallback
                        // with the same fields. Of the two, only the constant sent here and the
                        // hook name differ.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -6498308175775382887L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The decoded reply is ignored.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The slot is released in the finally block.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // Returning here stops a second registration.
                return
            }
        }
        // Only a zero count reaches this line.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Cancel region unavailable callback monitor
     */
    fun unregisterRegionUnavailableCallback()
         {
        // unregisterRegionUnavailableCallback sends only the hook info.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names unregisterRegionUnavailableCallback.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "unregisterRegionUnavailableCallback"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // This constant is different from the one used for the region-unavailable
                        // registration.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 6210956698560867961L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded and discarded.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The decrement runs on every exit.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // The method leaves after exactly one call.
                return
            }
        }
        // This is reached only when the object had already been released.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Reset Network
     * Args: [callback]
     */
    fun resetNetwork(callback: OperationCallback)
         {
        // resetNetwork returns Unit and hands its outcome to the OperationCallback.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names resetNetwork.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "resetNetwork"))
                    // The OperationCallback is converted and encoded in FuncParamsCallback
                    // together with the hook info.
                    val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
                    val resBuf = try {
                        // This constant is used only by resetNetwork.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 6477377155523746388L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded and ignored, so completion is not signalled by this
                    // return.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The slot is released before the return.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // A single reset request is sent per call.
                return
            }
        }
        // A zero counter ends here without any reset.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Upload log
     * Args: [startTimestamp], [endTimestamp] with [callback]
     */
    fun uploadLog(startTimestamp: Long, endTimestamp: Long, callback: OperationCallback)
        : Boolean
     {
        // uploadLog is the only method here that both takes a callback and returns a value.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // The overflow guard runs before the slot is claimed.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names uploadLog.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "uploadLog"))
                    // startTimestamp and endTimestamp are sent as given, with no ordering or range
                    // check on this side. The callback rides in the same
                    // FuncParamsXd6bcebba2d502300.
                    val paramsBuf = FuncParamsXd6bcebba2d502300(startTimestamp, endTimestamp, callback.into(), extra).encode()
                    val resBuf = try {
                        // This is uploadLog's own constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -7885691649908854584L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnBool's ret is returned directly, while the OperationCallback is
                    // handled on the native side.
                    val res = FuncReturnBool.ADAPTER.decode(resBuf)
                    return res.ret
                } finally {
                    // The slot is released after the Boolean has been decoded.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached only after a zero count.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Send Http request
     * Args: [request], [callback]
     */
    fun sendHttp(request: HttpRequest, callback: HttpCallback)
         {
        // sendHttp returns Unit, so the response can only reach the caller through the
        // HttpCallback.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names sendHttp.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "sendHttp"))
                    // Both request and callback are converted with into(), and they are encoded in
                    // FuncParamsXee1faea48ea2db62 ahead of the hook info.
                    val paramsBuf = FuncParamsXee1faea48ea2db62(request.into(), callback.into(), extra).encode()
                    val resBuf = try {
                        // This constant is used only by sendHttp.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 3051243507718683097L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded and dropped.
                    MoltenContextExtra.ADAPTER.decode(resBuf)
                } finally {
                    // The slot is released before the method returns.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                // Returning here ensures the request is sent only once per call.
                return
            }
        }
        // Only a zero counter leads here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Create chat vm
     * Args: [pageToken]
     */
    fun createChatVm(pageToken: String)
        : ChatVm
     {
        // createChatVm uses the guarded factory pattern, and each call may yield a separate
        // ChatVm.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // The overflow check guards the increment that follows.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names createChatVm.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createChatVm"))
                    // pageToken is sent in FuncParamsXf9758eb5892ef3bd. createAnyclawChatVm reaches the
                    // native side with a different parameter type and constant.
                    val paramsBuf = FuncParamsXf9758eb5892ef3bd(pageToken, extra).encode()
                    val resBuf = try {
                        // This constant is not the one used by createAnyclawChatVm.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -3784262528788008859L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as a ChatVm with no null check.
                    return ChatVm(res.ret)
                } finally {
                    // The slot is released after the ChatVm is built.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached only when the counter was zero.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Create realtime manager vm
     * Args: [delegate]
     */
    fun createRealtimeManager(delegate: RealtimeDelegate)
        : OpenAiRealtimeManager
     {
        // createRealtimeManager runs the same slot loop, and its result type is
        // OpenAiRealtimeManager.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // The overflow guard runs before the increment.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names createRealtimeManager.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createRealtimeManager"))
                    // The payload has the same FuncParamsXa705cff6b0203ed2 shape as
                    // createRealtimeManagerV2. Only the constant and the decoded return type
                    // differ.
                    val paramsBuf = FuncParamsXa705cff6b0203ed2(delegate.into(), extra).encode()
                    val resBuf = try {
                        // This constant is used only by createRealtimeManager.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -7452866183583832590L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // ret is decoded from FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as an OpenAiRealtimeManager.
                    return OpenAiRealtimeManager(res.ret)
                } finally {
                    // The slot is released after the wrapper exists.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only a zero counter leads here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Create realtime manager vm v2
     * Args: [delegate]
     */
    fun createRealtimeManagerV2(delegate: RealtimeDelegate)
        : RealtimeManager
     {
        // createRealtimeManagerV2 has the same loop and request as createRealtimeManager, but
        // returns a RealtimeManager.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names createRealtimeManagerV2.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createRealtimeManagerV2"))
                    // The delegate is converted with into() and encoded in
                    // FuncParamsXa705cff6b0203ed2, the same as in createRealtimeManager.
                    val paramsBuf = FuncParamsXa705cff6b0203ed2(delegate.into(), extra).encode()
                    val resBuf = try {
                        // This constant is the only input, apart from the hook name, that differs
                        // from createRealtimeManager.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 7620845801875842296L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnId.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as a RealtimeManager.
                    return RealtimeManager(res.ret)
                } finally {
                    // The slot is released on every exit.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // This is reached only after a zero count.
        throw IllegalStateException("$this object has already been destroyed")
    }

    /**
     * Get ASR manager
     */
    fun getAsrManager()
        : AsrManager
     {
        // getAsrManager takes no arguments and uses the same guarded getter pattern.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // The hook info names getAsrManager.
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAsrManager"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resBuf = try {
                        // Only the hook info is sent, with this method's constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -799854605248101832L, paramsBuf)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId's ret holds the id.
                    val res = FuncReturnId.ADAPTER.decode(resBuf)
                    // ret is wrapped as an AsrManager.
                    return AsrManager(res.ret)
                } finally {
                    // The slot is released, and zero frees the native object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the zero-count break ends here.
        throw IllegalStateException("$this object has already been destroyed")
    }

    // into returns the raw pointer without taking a slot on callCounter, so nothing here keeps the
    // object alive while the caller uses that value.
    internal fun into(): Long = pointer

    // Every method's finally block calls this when its decrement brings callCounter to zero. It
    // passes the pointer and a constant used by no other call in this file to
    // molten_ffi_axon_free.
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, -1129834174195171328L)
        } catch (e: RuntimeException) {
            // A RuntimeException from the free call is reported and rethrown in the same way as
            // from the other native calls. Inside a finally block, that exception replaces
            // whatever the method was returning or throwing.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    // The companion object is empty, but it gives other code a UserVm.Companion receiver on which
    // to declare extension functions.
    companion object

}
