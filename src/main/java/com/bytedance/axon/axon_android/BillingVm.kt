/*
 * Exposes the billing operations of a native object to Kotlin through the MoltenFfiLibAxon FFI
 * client. Each public method follows the same path. It takes a reference on callCounter, builds a
 * hook extra naming itself, and encodes its arguments with that extra into a params buffer. It
 * then calls the native side and decodes the reply buffer with a generated ADAPTER. The call is
 * synchronous through molten_ffi_axon_call, or suspending through molten_ffi_axon_async_call,
 * where a ContProxy around the coroutine continuation is resumed with the reply. A
 * RuntimeException from the native call is reported through DefaultCallStatusErrorHandler and
 * rethrown, and the finally block always drops the reference.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsReloadCallback
import axon.proto.OrderIdParams
import axon.proto.FuncParamsCallback
import axon.proto.ListenerParams
import axon.proto.FuncParamsXfe116215a30fd63d
import axon.proto.PurchaseFuncParams
import axon.proto.FuncParamsX0f33c9bf0e7bb5c0
import axon.proto.FuncResultX893aa44fad5e8734
import axon.proto.FuncResultErrOnly
import axon.proto.GetPlansFuncReturn
import axon.proto.FuncReturnX2763c4c602913b34
import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.MoltenContextExtra

import kotlin.coroutines.suspendCoroutine

/**
 * Wraps a native object behind pointer. Every method takes a reference through callCounter
 * before using pointer and drops it in finally. When the count reaches 0 the native object is
 * freed, and any later call throws IllegalStateException.
 */
public class BillingVm(pointer: Long): RustArcClass(pointer) {
	/**
	 * Hands reload and callback to the native side and returns nothing; the reply is only decoded,
	 * so any outcome must come back through the callback or not at all.
	 */
	public fun fetchInvoices(reload: Boolean, callback: InvoicesCallback) {
		// Take a reference on the native object so it is not freed during the call
		do {
			// Retries until the increment lands. For example, two threads both read 3; one sets 4,
			// the other's compareAndSet(3, 4) fails, so it rereads 4 and sets 5. Refusing to
			// increment from 0 stops a freed object from being used again.
			val count = callCounter.get()
			if (count == 0L) {
				throw IllegalStateException("$this object has already been destroyed")
			}
			// Without this check, count + 1 at Long.MAX_VALUE would wrap to a negative count and
			// break the zero test used to free the object.
			if (count == Long.MAX_VALUE) {
				throw IllegalStateException("$this call counter would overflow")
			}
		} while (!callCounter.compareAndSet(count, count + 1))
		try {
			// Pointer is read once, after the reference is held, and only this local is passed to
			// the native call.
			val ptr = pointer
			val ffiClient = MoltenFfiLibAxon
			// Hook info naming this method is built fresh on every call and travels in the params
			// as extra.
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchInvoices"))
			// The callback is converted with into() and encoded with reload, so the native side
			// receives it inside the params buffer.
			val paramsBuf = FuncParamsReloadCallback(reload, callback.into(), extra).encode()
			val resultBuf = try {
				// Each method passes its own fixed Long alongside the runtime, pointer and params
				// buffer; the reply comes back as a byte buffer.
				ffiClient.molten_ffi_axon_call(ffiClient.getRuntime(), ptr, 6924132166230468170L, paramsBuf)
			} catch (e: RuntimeException) {
				// A null exception message falls back to "Rust panic". Whatever report returns is
				// what gets thrown, so callers never see the raw RuntimeException.
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			// The decoded value is discarded; decoding still runs, so a reply that cannot be
			// decoded fails the call here.
			MoltenContextExtra.ADAPTER.decode(resultBuf)
		} finally {
			// Release the reference; the last one frees the native object
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	@Throws(AxonCommonError::class)
	public suspend fun fetchPlanOrderStatus(orderId: String): GetPlanOrderStatusResponse {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchPlanOrderStatus"))
			// The order id and the hook extra are the only params.
			val paramsBuf = OrderIdParams(orderId, extra).encode()
			val resultBuf = try {
				// The reference taken above is held while the coroutine is suspended, because
				// finally runs only after the native side resumes cont. The object cannot be
				// freed during the async call, even if every other reference is released
				// meanwhile.
				suspendCoroutine<ByteArray> { cont ->
					val contProxy = ContProxy(cont).into()
					// The async call returns without a result; suspendCoroutine keeps this
					// coroutine suspended until the native side resumes cont through contProxy
					// with the reply bytes, or with an exception.
					ffiClient.molten_ffi_axon_async_call(contProxy, ffiClient.getRuntime(), ptr, 5698435556691361423L, paramsBuf)
				}
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			// The reply carries either err or ret, and the checks below decide between them.
			val res = FuncResultX893aa44fad5e8734.ADAPTER.decode(resultBuf)
			// An error in the response is converted and thrown. Otherwise ret must be set, and
			// !! throws NullPointerException if neither is.
			if (res.err != null) {
				// The error payload is converted with into() and thrown as is, bypassing
				// DefaultCallStatusErrorHandler.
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
	 * Same synchronous callback pattern as fetchInvoices, without the reload flag; the reply is
	 * decoded and discarded.
	 */
	public fun fetchPlans(callback: PlansCallback) {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchPlans"))
			val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
			val resultBuf = try {
				// Only this Long distinguishes the call from fetchSkus, which sends the same
				// params type.
				ffiClient.molten_ffi_axon_call(ffiClient.getRuntime(), ptr, -3063300301043247780L, paramsBuf)
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			MoltenContextExtra.ADAPTER.decode(resultBuf)
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	/**
	 * Encodes the callback exactly as fetchPlans does; the reply is decoded and discarded.
	 */
	public fun fetchSkus(callback: SkusCallback) {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchSkus"))
			val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
			val resultBuf = try {
				ffiClient.molten_ffi_axon_call(ffiClient.getRuntime(), ptr, -5648207801638144324L, paramsBuf)
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			MoltenContextExtra.ADAPTER.decode(resultBuf)
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	/**
	 * Within this class this runs only from the finally blocks, when callCounter drops to 0. A
	 * failure while freeing is reported the same way as a failed call.
	 */
	override fun freeRustArcPtr() {
		// No reference is taken here, because the counter is already 0 when this runs and the CAS
		// loops in other methods refuse to start from 0.
		val ffiClient = MoltenFfiLibAxon
		try {
			// Passes the stored pointer with a fixed Long specific to freeing.
			ffiClient.molten_ffi_axon_free(ffiClient.getRuntime(), pointer, -1350388922462502912L)
		} catch (e: RuntimeException) {
			throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
		}
	}

	/**
	 * Synchronous read; the params carry only the hook extra, and the reply's ret is converted
	 * with into().
	 */
	public fun getCachedPlans(): GetPlansResponse? {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCachedPlans"))
			val paramsBuf = MoltenContextExtra(extra).encode()
			val resultBuf = try {
				// The reply is decoded as GetPlansFuncReturn, so it has no error branch; a failure
				// can only surface as the RuntimeException path.
				ffiClient.molten_ffi_axon_call(ffiClient.getRuntime(), ptr, -8358055924555141388L, paramsBuf)
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			val res = GetPlansFuncReturn.ADAPTER.decode(resultBuf)
			// A response with no ret gives null rather than an error.
			return res.ret?.let { it.into() }
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	/**
	 * Mirrors getCachedPlans with its own reply type; an absent ret also gives null.
	 */
	public fun getCachedSkus(): GetSkusResponse? {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCachedSkus"))
			val paramsBuf = MoltenContextExtra(extra).encode()
			val resultBuf = try {
				ffiClient.molten_ffi_axon_call(ffiClient.getRuntime(), ptr, -1868941816536014306L, paramsBuf)
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			// Like getCachedPlans, this reply type has no error branch.
			val res = FuncReturnX2763c4c602913b34.ADAPTER.decode(resultBuf)
			// A present ret is converted with into() before it is returned.
			return res.ret?.let { it.into() }
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	/**
	 * Hands out the raw pointer without touching callCounter, so the value stays usable only while
	 * this object still holds references.
	 */
	internal fun into(): Long {
		return pointer
	}

	/**
	 * Sends the callback like fetchPlans, with no reload flag, and discards the decoded reply.
	 */
	public fun loadInvoicesFromCache(callback: InvoicesCallback) {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "loadInvoicesFromCache"))
			val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
			val resultBuf = try {
				ffiClient.molten_ffi_axon_call(ffiClient.getRuntime(), ptr, 3756492088043282603L, paramsBuf)
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			MoltenContextExtra.ADAPTER.decode(resultBuf)
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	/**
	 * The listener is converted with into() and passed to the native side, which keeps it beyond
	 * this call.
	 */
	public fun registerPlansListener(listener: PlansChangedListener): String {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "registerPlansListener"))
			val paramsBuf = ListenerParams(listener.into(), extra).encode()
			val resultBuf = try {
				ffiClient.molten_ffi_axon_call(ffiClient.getRuntime(), ptr, 3238913364073506059L, paramsBuf)
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			val res = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(resultBuf)
			// Returns ret straight from the reply, with no null check or conversion.
			return res.ret
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	/**
	 * Sends the listenerId String with the hook extra; the decoded reply is discarded, so an
	 * unknown id raises nothing here.
	 */
	public fun unregisterPlansListener(listenerId: String) {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "unregisterPlansListener"))
			val paramsBuf = FuncParamsXfe116215a30fd63d(listenerId, extra).encode()
			val resultBuf = try {
				ffiClient.molten_ffi_axon_call(ffiClient.getRuntime(), ptr, -5439765650857874733L, paramsBuf)
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			MoltenContextExtra.ADAPTER.decode(resultBuf)
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	/**
	 * Suspends like fetchPlanOrderStatus, but its reply carries only an optional error.
	 */
	@Throws(AxonCommonError::class)
	public suspend fun verifyAndroidReceipt(purchaseToken: String, subscriptionId: String, googleOrderId: String) {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "verifyAndroidReceipt"))
			// The three strings are encoded in parameter order, followed by the hook extra.
			val paramsBuf = PurchaseFuncParams(purchaseToken, subscriptionId, googleOrderId, extra).encode()
			val resultBuf = try {
				suspendCoroutine<ByteArray> { cont ->
					val contProxy = ContProxy(cont).into()
					ffiClient.molten_ffi_axon_async_call(contProxy, ffiClient.getRuntime(), ptr, 2230322179069806542L, paramsBuf)
				}
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			// A null err means success, and the method then returns Unit.
			val res = FuncResultErrOnly.ADAPTER.decode(resultBuf)
			if (res.err != null) {
				throw res.err!!.err.into()
			}
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	/**
	 * Suspends until the native side resumes the continuation and also passes callback, which is
	 * converted with into().
	 */
	public suspend fun verifyIosReceipt(transactionId: String, originalTransactionId: String, productId: String, jws: String, appAccountToken: String, callback: VerifyReceiptCallback) {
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
			val ffiClient = MoltenFfiLibAxon
			val extra = ffiClient.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "verifyIosReceipt"))
			// The five strings go in parameter order, then the converted callback, then the hook
			// extra.
			val paramsBuf = FuncParamsX0f33c9bf0e7bb5c0(transactionId, originalTransactionId, productId, jws, appAccountToken, callback.into(), extra).encode()
			val resultBuf = try {
				suspendCoroutine<ByteArray> { cont ->
					val contProxy = ContProxy(cont).into()
					ffiClient.molten_ffi_axon_async_call(contProxy, ffiClient.getRuntime(), ptr, -4451766920685492443L, paramsBuf)
				}
			} catch (e: RuntimeException) {
				throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
			}
			// The reply is decoded as MoltenContextExtra and discarded, so no error from the
			// response is thrown here; only the RuntimeException path can fail the call.
			MoltenContextExtra.ADAPTER.decode(resultBuf)
		} finally {
			if (callCounter.decrementAndGet() == 0L) {
				freeRustArcPtr()
			}
		}
	}

	public companion object
}
