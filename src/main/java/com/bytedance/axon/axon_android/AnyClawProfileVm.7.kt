package com.bytedance.axon.axon_android

import axon.proto.FuncParamsHeartbeatInterval
import axon.proto.FuncParamsObserverId
import axon.proto.FuncParamsProfileUpdateListener
import axon.proto.FuncParamsScheduleUpdateListener
import axon.proto.FuncResultProfileConfig
import axon.proto.MoltenContextExtra
import kotlin.coroutines.suspendCoroutine

public open class AnyClawProfileVm : RustArcClass() {
  public companion object

  /**
   * 注册 Profile 更新监听器。
   *
   * @param observerId 观察者 ID。
   * @param callback 用于处理更新通知的回调函数。
   */
  public fun registerProfileUpdateListener(observerId: String, callback: ProfileUpdateCallback): Unit {
    run {
      // 调用期间增加引用计数，防止原生对象被提前释放
      do {
        val count = callCounter.get()
        // Zero is terminal: once the count reaches zero the native pointer has been or is being
        // freed, so no call may revive it.
        if (count == 0L) {
          throw IllegalStateException("$this object has already been destroyed")
        }
        // Refuse to increment at the ceiling instead of wrapping to a negative count, which would
        // break the zero test used for freeing.
        if (count == Long.MAX_VALUE) {
          throw IllegalStateException("$this call counter would overflow")
        }
      } while (!callCounter.compareAndSet(count, count + 1))

      try {
        val extra = MoltenFfiLibAxon.buildExtra(
          InvokeHookInfo(
            module = "axon",
            serviceCode = 4818237499998158279L,
            apiVersion = 1725644231,
            apiMD5 = null,
            path = "registerProfileUpdateListener",
          ),
        )
        // The callback is converted with into before encoding, so it crosses into native code
        // together with the observer ID and call context.
        val paramsBuf = FuncParamsProfileUpdateListener(
          observerId,
          into(callback),
          extra,
        ).encode()

        val result = try {
          MoltenFfiLibAxon.molten_ffi_axon_call(
            MoltenFfiLibAxon.runtime,
            pointer,
            2637114989391986589L,
            paramsBuf,
          )
        } catch (e: RuntimeException) {
          // A native failure that carries no message is reported as a Rust panic. In either case
          // the reported error replaces the original RuntimeException.
          val msg = e.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
          throw DefaultCallStatusErrorHandler.report(UnhandledException(msg))
        }
        MoltenContextExtra.ADAPTER.decode(result)
      } finally {
        // Dropping the count back to zero means no caller or owner still holds the native object,
        // so whichever call leaves last frees it. This is why the count is incremented before any
        // native work and always released in finally.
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
          InvokeHookInfo(
            module = "axon",
            serviceCode = 4818237499998158279L,
            apiVersion = 1725644231,
            apiMD5 = null,
            path = "registerScheduleUpdateListener",
          ),
        )
        val paramsBuf = FuncParamsScheduleUpdateListener(
          observerId,
          into(callback),
          extra,
        ).encode()

        val result = try {
          // The coroutine stays suspended until the native side resumes the continuation wrapped
          // by ContProxy. The finally block runs only after that resume, so the native object
          // stays alive for the whole asynchronous call.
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
          InvokeHookInfo(
            module = "axon",
            serviceCode = 4818237499998158279L,
            apiVersion = 1725644231,
            apiMD5 = null,
            path = "unregisterProfileUpdateListener",
          ),
        )
        val paramsBuf = FuncParamsObserverId(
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
          InvokeHookInfo(
            module = "axon",
            serviceCode = 4818237499998158279L,
            apiVersion = 1725644231,
            apiMD5 = null,
            path = "unregisterScheduleUpdateListener",
          ),
        )
        val paramsBuf = FuncParamsObserverId(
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
    // run's last expression, the converted config, becomes the return value, and the finally block
    // still releases the count after it is computed.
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
          InvokeHookInfo(
            module = "axon",
            serviceCode = 4818237499998158279L,
            apiVersion = 1725644231,
            apiMD5 = null,
            path = "updateHeartbeatInterval",
          ),
        )
        val paramsBuf = FuncParamsHeartbeatInterval(
          intervalMin,
          extra,
        ).encode()

        val result = try {
          // Same suspension and lifetime rules as the schedule listener registration apply here.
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
        val res = FuncResultProfileConfig.ADAPTER.decode(result)
        // An error in the result takes precedence and is converted and thrown before the return
        // value is read.
        if (res.err != null) {
          throw into(res.err!!.err)
        }
        // Without an error, the result is expected to carry a return value, and the non-null
        // assertion throws if it does not.
        into(res.ret!!.ret)
      } finally {
        if (callCounter.decrementAndGet() == 0L) {
          freeRustArcPtr()
        }
      }
    }
  }
}
