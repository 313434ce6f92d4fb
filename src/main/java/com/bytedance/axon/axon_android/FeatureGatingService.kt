/*
 * Wraps a native feature-gating object, addressed by pointer, and forwards each call to
 * MoltenFfiLibAxon as an encoded parameter buffer, then decodes the bytes it returns. Each public
 * call follows the same path. It raises the inherited callCounter with a compare-and-set loop,
 * encodes its arguments together with buildExtra hook info, and calls the native side with a fixed
 * numeric method id. It then decodes the reply with an ADAPTER, and in finally lowers the count,
 * freeing the pointer when it reaches zero. The Long that addListener returns is the id
 * removeListener takes, and refreshFeatureGating is the one suspending call.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsCallback
import axon.proto.FuncParamsListener
import axon.proto.FuncParamsX56511a4fdd9f9ba5
import axon.proto.FuncResultXa312aaf868ae9f3a
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnLong
import axon.proto.FuncReturnList
import axon.proto.MoltenContextExtra

import kotlin.coroutines.suspendCoroutine

class FeatureGatingService(pointer: Long) : RustArcClass(pointer) {

	/**
	 * Releases the native object under a fixed id, and is called from each method's finally block
	 * once callCounter drops to zero. A RuntimeException from native code is reported through
	 * DefaultCallStatusErrorHandler and rethrown as the result of report, with "Rust panic" used
	 * when there is no message.
	 */
	override fun freeRustArcPtr() {
		try {
			MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, 7861154533940920320)
		} catch (e: RuntimeException) {
			throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
		}
	}

	fun addListener(listener: FeatureGatingKeysChangedListener): Long {
		// Hold a reference so the native object stays alive for the call
		while (true) {
			// A count of zero means the object was already released, so the call must not touch
			// pointer. Long.MAX_VALUE is refused so the increment cannot wrap. If compareAndSet
			// loses a race with another thread, the loop rereads and retries; for example, a count
			// of 1 becomes 2 during the call and returns to 1 afterwards.
			val count = callCounter.get()
			if (count == 0L) {
				throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
			}
			if (count == Long.MAX_VALUE) {
				throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
			}
			if (callCounter.compareAndSet(count, count + 1L)) {
				break
			}
		}
		try {
			// listener.into() converts the listener for the native side, and the decoded
			// FuncReturnLong carries the id of the new registration.
			return FuncParamsCallback(listener.into(), MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "addListener"))).encode().let { paramsBuf -> 
				try {
					MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 400666294655285980, paramsBuf)
				} catch (e: RuntimeException) {
					throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
				}
			}
					.let { ret -> FuncReturnLong.ADAPTER.decode(ret) }
					.ret
		} finally {
			// If the object was released while this call still held a reference, the count reaches
			// zero here. This call then performs the free, so the pointer outlives every call in
			// progress.
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	fun getCurrentKeys(): List<String> {
		// Hold a reference so the native object stays alive for the call
		while (true) {
			val count = callCounter.get()
			if (count == 0L) {
				throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
			}
			if (count == Long.MAX_VALUE) {
				throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
			}
			if (callCounter.compareAndSet(count, count + 1L)) {
				break
			}
		}
		try {
			// This method takes no arguments, so the buffer holds only the hook context.
			return MoltenContextExtra(MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "getCurrentKeys"))).encode().let { paramsBuf -> 
				try {
					MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -6866110673759546899, paramsBuf)
				} catch (e: RuntimeException) {
					throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
				}
			}
					.let { ret -> FuncReturnList.ADAPTER.decode(ret) }
					.ret
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	/**
	 * Hands out the raw pointer without raising callCounter, so the caller must keep this object
	 * alive while the value is in use.
	 */
	internal fun into(): Long = pointer

	fun isCurrentEnabled(key: String): Boolean {
		// Hold a reference so the native object stays alive for the call
		while (true) {
			val count = callCounter.get()
			if (count == 0L) {
				throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
			}
			if (count == Long.MAX_VALUE) {
				throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
			}
			if (callCounter.compareAndSet(count, count + 1L)) {
				break
			}
		}
		try {
			// The parameter type is shared with isLifecycleEnabled; the two calls differ only in
			// their native method id and hook name.
			return FuncParamsX56511a4fdd9f9ba5(key, MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "isCurrentEnabled"))).encode().let { paramsBuf -> 
				try {
					MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 4263763871761375384, paramsBuf)
				} catch (e: RuntimeException) {
					throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
				}
			}
					.let { ret -> FuncReturnBool.ADAPTER.decode(ret) }
					.ret
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	fun isLifecycleEnabled(key: String): Boolean {
		// Hold a reference so the native object stays alive for the call
		while (true) {
			val count = callCounter.get()
			if (count == 0L) {
				throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
			}
			if (count == Long.MAX_VALUE) {
				throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
			}
			if (callCounter.compareAndSet(count, count + 1L)) {
				break
			}
		}
		try {
			return FuncParamsX56511a4fdd9f9ba5(key, MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "isLifecycleEnabled"))).encode().let { paramsBuf -> 
				try {
					MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 5741138578981462168, paramsBuf)
				} catch (e: RuntimeException) {
					throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
				}
			}
					.let { ret -> FuncReturnBool.ADAPTER.decode(ret) }
					.ret
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	@Throws(StringException::class)
	suspend fun refreshFeatureGating(): List<String> {
		// Hold a reference so the native object stays alive until the async call completes
		while (true) {
			val count = callCounter.get()
			if (count == 0L) {
				throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
			}
			if (count == Long.MAX_VALUE) {
				throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
			}
			if (callCounter.compareAndSet(count, count + 1L)) {
				break
			}
		}
		try {
			return MoltenContextExtra(MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "refreshFeatureGating"))).encode().let { paramsBuf -> 
				try {
					// suspendCoroutine parks the caller, and ContProxy passes the continuation to
					// native code, which resumes it with the reply bytes. A RuntimeException
					// thrown while starting the call is reported like the synchronous ones. The
					// counter stays raised until the coroutine resumes and finally runs.
					suspendCoroutine<ByteArray> { cont -> MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(cont).into(), MoltenFfiLibAxon.runtime, pointer, 4313938551167811991, paramsBuf) }
				} catch (e: RuntimeException) {
					throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
				}
			}
					.let { ret -> FuncResultXa312aaf868ae9f3a.ADAPTER.decode(ret) }
					.let { res -> 
						res.err?.let { err -> throw StringException(err.err) }
						// When err is null, ret is expected to be set; if both are missing, !!
						// throws NullPointerException instead of a StringException.
						res.ret!!.ret
					}
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	fun removeListener(listenerId: Long): Boolean {
		// Hold a reference so the native object stays alive for the call
		while (true) {
			val count = callCounter.get()
			if (count == 0L) {
				throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
			}
			if (count == Long.MAX_VALUE) {
				throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
			}
			if (callCounter.compareAndSet(count, count + 1L)) {
				break
			}
		}
		try {
			// listenerId is the value returned by addListener, and the Boolean reply is passed
			// straight through from the native side.
			return FuncParamsListener(listenerId, MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "removeListener"))).encode().let { paramsBuf -> 
				try {
					MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 1908712377551121883, paramsBuf)
				} catch (e: RuntimeException) {
					throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
				}
			}
					.let { ret -> FuncReturnBool.ADAPTER.decode(ret) }
					.ret
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	companion object

}
