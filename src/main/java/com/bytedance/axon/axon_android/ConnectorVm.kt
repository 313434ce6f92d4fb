/*
 * Wraps a native Rust object, held as a Long pointer, and forwards each public call to the
 * MoltenFfiLibAxon library as an encoded protobuf message. Each forwarding member first raises the
 * inherited callCounter with a compare-and-set loop. It then builds a context extra from an
 * InvokeHookInfo and encodes its parameters. From there it either calls molten_ffi_axon_call and
 * decodes the returned bytes at once, or suspends in suspendCoroutine until the native side
 * resumes it through a ContProxy callback. Decoded results are checked for an err field, which
 * becomes a thrown exception; otherwise the ret value is converted to the Kotlin type with into().
 * In a finally block each call lowers callCounter again, and the call that brings it to zero
 * releases the native object through freeRustArcPtr.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsConnectorAuth
import axon.proto.FuncParamsX2bd849c091caf621
import axon.proto.FuncParamsX2f8ce2038da36047
import axon.proto.ConnectorParams
import axon.proto.FuncParamsX6b7c5e8dacbaaea2
import axon.proto.ThirdPartyConnectorsFuncParams
import axon.proto.FuncParamsXdb4c0e127da77451
import axon.proto.ObserverIdParams
import axon.proto.FuncParamsServerUrlHeaders
import axon.proto.ObserverParams
import axon.proto.FuncParamsMcpServer
import axon.proto.ServerUrlCodeParams
import axon.proto.ConnectorIdParams
import axon.proto.McpFuncResult
import axon.proto.FuncResultX3d9df8717ceadcde
import axon.proto.FuncResultX4408e1072712d0af
import axon.proto.FuncResultX24aac30cecafbf65
import axon.proto.FuncResultXad2d73138e78f9eb
import axon.proto.FuncResultXca96c9a884977041
import axon.proto.FuncResultXd408bb57c027e66f
import axon.proto.FuncResultErrOnly
import axon.proto.FuncReturnLong
import axon.proto.FuncReturnConnectorStates
import axon.proto.MoltenContextExtra

import kotlin.coroutines.suspendCoroutine

/**
 * The forwarding methods below repeat the same counter guard, encoding, native call and release
 * steps, differing in funcId, parameter message and result adapter, so a change to the shared
 * steps has to be made in each of them.
 */
open class ConnectorVm : RustArcClass {
  /**
   * Passes the native pointer to RustArcClass; the pointer and callCounter used by every method
   * here come from that base class.
   */
  constructor(pointer: Long) : super(pointer) {}


  /**
   * Sends the server description to native code and suspends until it answers; the McpServer
   * returned is decoded from the reply, not the request object passed in.
   */
  @Throws(AxonCommonError::class)
  suspend fun addCustomMcpServer(request: McpServer): McpServer {
    // Compare-and-set loop: reads the counter, rejects 0 and Long.MAX_VALUE, and retries if
    // another thread changed the value between get and compareAndSet. For example, reading 1 and
    // succeeding stores 2; if a concurrent change made it 3, compareAndSet fails, the loop rereads
    // 3 and tries to store 4. Because the check and the increment happen as one atomic step, a
    // counter that has reached 0 is never raised again.
    do {
      val count = callCounter.get()
      // Zero means a previous call has already dropped the counter to 0 and released the native
      // object through freeRustArcPtr, so the pointer must not be used again.
      if (count == 0L) {
        throw IllegalStateException("$this object has already been destroyed")
      }
      // Refusing at Long.MAX_VALUE keeps count + 1 from wrapping to Long.MIN_VALUE, which would
      // break the zero test that decides when to free.
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException("$this call counter would overflow")
      }
    } while (!callCounter.compareAndSet(count, count + 1L))
    // Everything after a successful increment runs inside try, so the finally below lowers the
    // counter once for every increment, whether the call returns normally or throws.
    try {
      // Reads the pointer into a local once; the native call below receives this same value.
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      // fnId and fnParamsId hold the same values in every forwarding method of this class and go
      // only into InvokeHookInfo; funcId differs per method and is what is passed to the native
      // call.
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = 7048222460176997987L
      var fnName = "addCustomMcpServer"
      // buildExtra turns the hook info (module string, the two ids, null and the method name) into
      // the context extra that is packed as the last field of the parameter message.
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      // request.into() converts the Kotlin McpServer into its protobuf form; updateCustomMcpServer
      // builds the same message type and differs only in funcId.
      val paramsPb = FuncParamsMcpServer(
          request.into(),
          coroutineContextExtra
      )
      // encode() produces the protobuf bytes handed across the native boundary together with the
      // runtime, pointer, funcId and callback.
      val paramsBytes = paramsPb.encode()
      val futId = try {
        // suspendCoroutine parks this coroutine; ContProxy wraps the continuation and into() turns
        // it into the callback value passed to the native side. The async call only starts the
        // work, and the coroutine stays suspended until that continuation is resumed with the
        // reply bytes.
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        // A RuntimeException thrown while starting or awaiting the native call is wrapped in
        // UnhandledException, using the text "Rust panic" when the exception has no message, and
        // whatever DefaultCallStatusErrorHandler.report returns is thrown.
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      // futId holds the reply bytes the continuation was resumed with; they decode into a result
      // that has an optional err and an optional ret.
      val ret = McpFuncResult.ADAPTER.decode(futId)
      // err is checked first: its inner err is converted with into() and thrown, so ret is read
      // only when err is null.
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
      // The !! relies on the reply carrying ret whenever err is absent; a reply with neither ends
      // in a NullPointerException rather than an AxonCommonError.
      return ret.ret!!.ret.into()
    } finally {
      // decrementAndGet returns the new value, so only the caller whose decrement lands on 0 frees
      // the native object; for example, with the counter at 2 during this call it drops back to 1
      // and nothing is freed.
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * Sends the connector id and code and suspends for a McpCompleteOAuthResult;
   * completeMcpOauthForCustomServer decodes the same result type but identifies the request by
   * server URL.
   */
  @Throws(AxonCommonError::class)
  suspend fun completeMcpOauth(connectorId: String, code: String): McpCompleteOAuthResult {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = 2783618568078103095L
      var fnName = "completeMcpOauth"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      // The message carries connectorId then code, in that order, followed by the context extra;
      // swapping the two strings would send each in the other's field.
      val paramsPb = FuncParamsX2bd849c091caf621(
          connectorId,
          code,
          coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      // On success ret.ret is converted into McpCompleteOAuthResult; a set err is converted and
      // thrown as in addCustomMcpServer.
      val ret = FuncResultXd408bb57c027e66f.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
      return ret.ret!!.ret.into()
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * Follows completeMcpOauth step for step except for funcId and the ServerUrlCodeParams message,
   * which puts serverUrl where completeMcpOauth puts connectorId.
   */
  @Throws(AxonCommonError::class)
  suspend fun completeMcpOauthForCustomServer(serverUrl: String, code: String): McpCompleteOAuthResult {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = 5956263016452985399L
      var fnName = "completeMcpOauthForCustomServer"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = ServerUrlCodeParams(
          serverUrl,
          code,
          coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = FuncResultXd408bb57c027e66f.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
      return ret.ret!!.ret.into()
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * Not a suspend function: it makes a synchronous native call, returns nothing and checks no err
   * field, so whatever native code produces for the connection reaches Kotlin only through the
   * callback handle sent with the parameters.
   */
  fun connectThirdPartyConnector(
      connector: ThirdPartyConnectorKey,
      authCode: String,
      callback: ThirdPartyConnectorConnectCallback,
  ) {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -5546062110129622628L
      val fnName = "connectThirdPartyConnector"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      // connector and callback are both converted with into() before encoding, in the order
      // connector, authCode, callback, context extra.
      val paramsPb = FuncParamsConnectorAuth(
          connector.into(), authCode, callback.into(), coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val nativeRet = try {
        // molten_ffi_axon_call runs synchronously and returns the reply bytes directly; no
        // continuation is involved, so this method can be called outside a coroutine.
        lib.molten_ffi_axon_call(lib.runtime, pointer, funcId, paramsBytes)
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      // Unlike the suspend methods, the reply is decoded as MoltenContextExtra and no error field
      // is inspected.
      val ret = MoltenContextExtra.ADAPTER.decode(nativeRet)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
  }

  /**
   * Identifies the server to native code by the serverUrl and serverName pair, encoded in the same
   * message type that toggleMcpServer uses; it completes with Unit when the reply has no err.
   */
  @Throws(AxonCommonError::class)
  suspend fun deleteMcpServer(serverUrl: String, serverName: String) {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -7578736845784168493L
      var fnName = "deleteMcpServer"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = FuncParamsX2f8ce2038da36047(
          serverUrl,
          serverName,
          coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      // Only err is inspected in FuncResultErrOnly; when it is null the method returns after the
      // finally block runs.
      val ret = FuncResultErrOnly.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * Suspending call for a single ThirdPartyConnectorKey; unlike connectThirdPartyConnector it
   * takes no callback and reports failure by throwing the converted err.
   */
  @Throws(AxonCommonError::class)
  suspend fun disconnectThirdPartyConnector(connector: ThirdPartyConnectorKey) {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -2663563348499572364L
      var fnName = "disconnectThirdPartyConnector"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = FuncParamsX6b7c5e8dacbaaea2(
          connector.into(),
          coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = FuncResultErrOnly.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * The reply is checked only for err, so success yields Unit and the caller receives no data from
   * this call itself.
   */
  @Throws(AxonCommonError::class)
  suspend fun fetchInstalledMcpServers() {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = 7277313698628778197L
      var fnName = "fetchInstalledMcpServers"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      // With no arguments of its own, the parameter message holds just the context extra, as in
      // fetchMcpConnectorList and the connectorStates getter.
      val paramsPb = MoltenContextExtra(coroutineContextExtra)
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = FuncResultErrOnly.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * Suspends until the reply arrives and returns its ret converted into McpConnectorListResponse,
   * or throws the converted err.
   */
  @Throws(AxonCommonError::class)
  suspend fun fetchMcpConnectorList(): McpConnectorListResponse {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -1799954159207716408L
      var fnName = "fetchMcpConnectorList"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = MoltenContextExtra(coroutineContextExtra)
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      // Decoded with its own result adapter; the err-then-ret order is the same as in the other
      // suspend methods.
      val ret = FuncResultXca96c9a884977041.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
      return ret.ret!!.ret.into()
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * Synchronous and returning Unit: each key in connectors is converted with into() in list order,
   * an empty list is encoded and sent as is, and the callback handle travels in the same message.
   */
  fun fetchThirdPartyConnectorStates(
      connectors: List<ThirdPartyConnectorKey>,
      callback: ThirdPartyConnectorStateCallback,
  ) {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = 7428931833164010763L
      val fnName = "fetchThirdPartyConnectorStates"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      // The converted keys, the converted callback and the context extra are encoded in that order
      // into ThirdPartyConnectorsFuncParams.
      val paramsPb = ThirdPartyConnectorsFuncParams(
          connectors.map { it.into() }, callback.into(), coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val nativeRet = try {
        lib.molten_ffi_axon_call(lib.runtime, pointer, funcId, paramsBytes)
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = MoltenContextExtra.ADAPTER.decode(nativeRet)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
  }

  /**
   * Called from the finally blocks once callCounter has reached 0; the method itself neither
   * checks nor changes the counter, so that condition must hold before it runs.
   */
  override fun freeRustArcPtr() {
    try {
      val lib = MoltenFfiLibAxon
      // Frees the native object by passing the runtime, the pointer and a fixed constant that
      // matches none of the fnId or funcId values above; a RuntimeException from the native side
      // is reported and rethrown the same way as in the forwarding calls.
      lib.molten_ffi_axon_free(lib.runtime, pointer, 5747179606603988992L)
    } catch (e: RuntimeException) {
      throw DefaultCallStatusErrorHandler.report(
          UnhandledException(e.message ?: "Rust panic")
      )
    }
  }

  /**
   * Sends only the connector id and suspends for the reply.
   */
  @Throws(AxonCommonError::class)
  suspend fun getMcpAuthUrl(connectorId: String): String {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -8545024322665736708L
      var fnName = "getMcpAuthUrl"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = ConnectorIdParams(
          connectorId,
          coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = FuncResultX24aac30cecafbf65.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
      // Returned without into(), since the decoded field is already the String this method
      // returns.
      return ret.ret!!.ret
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * Each read of this property performs a full synchronous native call; nothing is cached, so two
   * reads can return different states, and each read needs the object not yet destroyed.
   */
  val connectorStates: ConnectorStates
    get() {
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
        val pointer = pointer
        val lib = MoltenFfiLibAxon
        val fnId = 4818237499998158279L
        val fnParamsId = 1725644231
        val funcId = -701670698827696605L
        // fnName here is getConnectorStates, not the property name; it only goes into the hook
        // info.
        val fnName = "getConnectorStates"
        val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
        val paramsPb = MoltenContextExtra(coroutineContextExtra)
        val paramsBytes = paramsPb.encode()
        val nativeRet = try {
          lib.molten_ffi_axon_call(lib.runtime, pointer, funcId, paramsBytes)
        } catch (e: RuntimeException) {
          throw DefaultCallStatusErrorHandler.report(
              UnhandledException(e.message ?: "Rust panic")
          )
        }
        val ret = FuncReturnConnectorStates.ADAPTER.decode(nativeRet)
        // No err branch: ret.ret is converted straight into ConnectorStates.
        return ret.ret.into()

      } finally {
        if (callCounter.decrementAndGet() == 0L) {
          freeRustArcPtr()
        }
      }
    }

  /**
   * Hands out the raw pointer without touching callCounter, so the value stays usable only while
   * the counter keeps the native object alive.
   */
  internal fun into(): Long {
    return pointer

  }

  /**
   * Registers the observer, converted with into(), together with the notifyWithCache flag, and
   * returns the Long decoded from the native reply; unregisterMcpServersObserver takes a Long
   * observerId.
   */
  fun registerMcpServersObserver(
      observer: McpServersObserver, notifyWithCache: Boolean
  ): Long {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -8422217116426017124L
      val fnName = "registerMcpServersObserver"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = ObserverParams(
          observer.into(), notifyWithCache, coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val nativeRet = try {
        lib.molten_ffi_axon_call(lib.runtime, pointer, funcId, paramsBytes)
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      // No error field is checked on FuncReturnLong; its ret is returned unchanged.
      val ret = FuncReturnLong.ADAPTER.decode(nativeRet)
      return ret.ret

    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
  }

  /**
   * Same flow as registerMcpServersObserver with a different funcId, encoding a
   * ThirdPartyConnectorSyncObserver into the same ObserverParams message; unregisterSyncObserver
   * takes a Long observerId.
   */
  fun registerSyncObserver(
      observer: ThirdPartyConnectorSyncObserver, notifyWithCache: Boolean
  ): Long {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -1367156640863974645L
      val fnName = "registerSyncObserver"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = ObserverParams(
          observer.into(), notifyWithCache, coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val nativeRet = try {
        lib.molten_ffi_axon_call(lib.runtime, pointer, funcId, paramsBytes)
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = FuncReturnLong.ADAPTER.decode(nativeRet)
      return ret.ret

    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
  }

  /**
   * Synchronous call whose failure arrives as plain text: a set err is wrapped in StringException
   * instead of being converted with into().
   */
  @Throws(StringException::class)
  fun setConnectorEnabled(connectorType: ConnectorType, enabled: Boolean) {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = 3424094044112935894L
      val fnName = "setConnectorEnabled"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = ConnectorParams(
          connectorType.into(), enabled, coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val nativeRet = try {
        lib.molten_ffi_axon_call(lib.runtime, pointer, funcId, paramsBytes)
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = FuncResultX3d9df8717ceadcde.ADAPTER.decode(nativeRet)
      if (ret.err != null) {
        // ret.err!!.err goes straight into StringException, so the exception text is exactly what
        // native code returned.
        throw StringException(ret.err!!.err)
      }
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
  }

  /**
   * Suspends for the reply and returns its Boolean ret as is; a set err is converted and thrown
   * instead.
   */
  @Throws(AxonCommonError::class)
  suspend fun toggleMcpServer(serverUrl: String, serverName: String): Boolean {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -5522584209060560268L
      var fnName = "toggleMcpServer"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = FuncParamsX2f8ce2038da36047(
          serverUrl,
          serverName,
          coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = FuncResultX4408e1072712d0af.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
      return ret.ret!!.ret
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * Sends only observerId and the context extra; the reply is decoded as MoltenContextExtra and no
   * err field is checked.
   */
  fun unregisterMcpServersObserver(observerId: Long) {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -6498521027873270371L
      val fnName = "unregisterMcpServersObserver"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = ObserverIdParams(
          observerId, coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val nativeRet = try {
        lib.molten_ffi_axon_call(lib.runtime, pointer, funcId, paramsBytes)
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = MoltenContextExtra.ADAPTER.decode(nativeRet)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
  }

  /**
   * Same steps as unregisterMcpServersObserver with its own funcId; both encode an
   * ObserverIdParams message.
   */
  fun unregisterSyncObserver(observerId: Long) {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -7952841050728098403L
      val fnName = "unregisterSyncObserver"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = ObserverIdParams(
          observerId, coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val nativeRet = try {
        lib.molten_ffi_axon_call(lib.runtime, pointer, funcId, paramsBytes)
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = MoltenContextExtra.ADAPTER.decode(nativeRet)
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }
  }

  /**
   * Sends the whole McpServer in the same FuncParamsMcpServer message as addCustomMcpServer; only
   * funcId differs, and the McpServer returned comes from the reply.
   */
  @Throws(AxonCommonError::class)
  suspend fun updateCustomMcpServer(request: McpServer): McpServer {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = -6071692616556634525L
      var fnName = "updateCustomMcpServer"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      val paramsPb = FuncParamsMcpServer(
          request.into(),
          coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      val ret = McpFuncResult.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
      return ret.ret!!.ret.into()
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  /**
   * Sends serverUrl with the headers map and suspends for a McpValidateServerResult; an empty map
   * is encoded and sent like any other.
   */
  @Throws(AxonCommonError::class)
  suspend fun validateCustomMcpServer(serverUrl: String, headers: Map<String, String>): McpValidateServerResult {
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
      val pointer = pointer
      val lib = MoltenFfiLibAxon
      val fnId = 4818237499998158279L
      val fnParamsId = 1725644231
      val funcId = 6946482784282268776L
      var fnName = "validateCustomMcpServer"
      val coroutineContextExtra = lib.buildExtra(InvokeHookInfo("axon", fnId, fnParamsId, null, fnName))
      // The headers map is placed in the message as given, without conversion, between serverUrl
      // and the context extra.
      val paramsPb = FuncParamsServerUrlHeaders(
          serverUrl,
          headers,
          coroutineContextExtra
      )
      val paramsBytes = paramsPb.encode()
      val futId = try {
        suspendCoroutine<ByteArray> { cont ->
          val callback = ContProxy(cont).into()
          val runtime = lib.runtime
          lib.molten_ffi_axon_async_call(callback, runtime, pointer, funcId, paramsBytes)
        }
      } catch (e: RuntimeException) {
        throw DefaultCallStatusErrorHandler.report(
            UnhandledException(e.message ?: "Rust panic")
        )
      }
      // On success ret.ret is converted into McpValidateServerResult; a set err is converted and
      // thrown first.
      val ret = FuncResultXad2d73138e78f9eb.ADAPTER.decode(futId)
      if (ret.err != null) {
        throw ret.err!!.err.into()
      }
      return ret.ret!!.ret.into()
    } finally {
      if (callCounter.decrementAndGet() == 0L) {
        freeRustArcPtr()
      }
    }

  }

  companion object {}

}
