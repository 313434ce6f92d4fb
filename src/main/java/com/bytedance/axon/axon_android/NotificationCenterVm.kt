package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX52da6695ad341a75
import axon.proto.FuncParamsCallback
import axon.proto.FuncParamsTabSource
import axon.proto.FuncParamsObserver
import axon.proto.FuncParamsXd316f5500be4d0da
import axon.proto.FuncParamsXdb4c0e127da77451
import axon.proto.NoticeParams
import axon.proto.FuncReturnInteger
import axon.proto.MoltenContextExtra

open class NotificationCenterVm(pointer: Long) : RustArcClass(pointer) {

    fun markAsRead(noticeIds: List<String>, callback: MarkReadCallback) {
        // 调用期间增加引用计数，防止 Rust 对象被提前释放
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
            val mPointer = pointer
            val companion = MoltenFfiLibAxon
            val moltenContextExtra = companion.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "markAsRead")
            )
            val paramsProto = NoticeParams(
                noticeIds,
                callback.into(),
                moltenContextExtra,
            )
            val _paramsBytes = paramsProto.encode()
            val _result = try {
                companion.molten_ffi_axon_call(
                    companion.runtime,
                    mPointer,
                    -8044714586399468295L,
                    _paramsBytes
                )
            } catch (error: RuntimeException) {
                val message = error.message
                if (message === null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
                }
            }
            val resultProto = MoltenContextExtra.ADAPTER.decode(_result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    fun removeObserver(observerId: String) {
        // 调用期间增加引用计数，防止 Rust 对象被提前释放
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
            val mPointer = pointer
            val companion = MoltenFfiLibAxon
            val moltenContextExtra = companion.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "removeObserver")
            )
            val paramsProto = FuncParamsXdb4c0e127da77451(
                observerId,
                moltenContextExtra,
            )
            val _paramsBytes = paramsProto.encode()
            val _result = try {
                companion.molten_ffi_axon_call(
                    companion.runtime,
                    mPointer,
                    4904423216224578259L,
                    _paramsBytes
                )
            } catch (error: RuntimeException) {
                val message = error.message
                if (message === null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
                }
            }
            val resultProto = MoltenContextExtra.ADAPTER.decode(_result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    fun clearAllUnread(tab: NoticeContentType, sourceToken: String?, callback: ClearUnreadCallback) {
        // 调用期间增加引用计数，防止 Rust 对象被提前释放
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
            val mPointer = pointer
            val companion = MoltenFfiLibAxon
            val moltenContextExtra = companion.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "clearAllUnread")
            )
            val paramsProto = FuncParamsTabSource(
                tab.into(),
                sourceToken,
                callback.into(),
                moltenContextExtra,
            )
            val _paramsBytes = paramsProto.encode()
            val _result = try {
                companion.molten_ffi_axon_call(
                    companion.runtime,
                    mPointer,
                    4743475901124190707L,
                    _paramsBytes
                )
            } catch (error: RuntimeException) {
                val message = error.message
                if (message === null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
                }
            }
            val resultProto = MoltenContextExtra.ADAPTER.decode(_result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    fun addObserver(observerId: String, observer: NotificationObserver) {
        // 调用期间增加引用计数，防止 Rust 对象被提前释放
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
            val mPointer = pointer
            val companion = MoltenFfiLibAxon
            val moltenContextExtra = companion.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "addObserver")
            )
            val paramsProto = FuncParamsObserver(
                observerId,
                observer.into(),
                moltenContextExtra,
            )
            val _paramsBytes = paramsProto.encode()
            val _result = try {
                companion.molten_ffi_axon_call(
                    companion.runtime,
                    mPointer,
                    -5697976559147173764L,
                    _paramsBytes
                )
            } catch (error: RuntimeException) {
                val message = error.message
                if (message === null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
                }
            }
            val resultProto = MoltenContextExtra.ADAPTER.decode(_result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    override fun freeRustArcPtr() {
        try {
            val companion = MoltenFfiLibAxon
            companion.molten_ffi_axon_free(
                companion.runtime,
                pointer,
                4727452897636253696L
            )
        } catch (error: RuntimeException) {
            val message = error.message
            if (message === null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            } else {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
            }
        }
    }

    fun getUnreadCountSync(): Int {
        // 调用期间增加引用计数，防止 Rust 对象被提前释放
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
            val mPointer = pointer
            val companion = MoltenFfiLibAxon
            val moltenContextExtra = companion.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getUnreadCountSync")
            )
            val paramsProto = MoltenContextExtra(moltenContextExtra)
            val _paramsBytes = paramsProto.encode()
            val _result = try {
                companion.molten_ffi_axon_call(
                    companion.runtime,
                    mPointer,
                    -4859426315296409295L,
                    _paramsBytes
                )
            } catch (error: RuntimeException) {
                val message = error.message
                if (message === null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
                }
            }
            val resultProto = FuncReturnInteger.ADAPTER.decode(_result)
            val kotlinReturnVal: Int = resultProto.ret
            return kotlinReturnVal
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    fun fetchUnreadCount(callback: UnreadCountCallback) {
        // 调用期间增加引用计数，防止 Rust 对象被提前释放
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
            val mPointer = pointer
            val companion = MoltenFfiLibAxon
            val moltenContextExtra = companion.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchUnreadCount")
            )
            val paramsProto = FuncParamsXd316f5500be4d0da(
                callback.into(),
                moltenContextExtra,
            )
            val _paramsBytes = paramsProto.encode()
            val _result = try {
                companion.molten_ffi_axon_call(
                    companion.runtime,
                    mPointer,
                    -3558377854847908169L,
                    _paramsBytes
                )
            } catch (error: RuntimeException) {
                val message = error.message
                if (message === null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
                }
            }
            val resultProto = MoltenContextExtra.ADAPTER.decode(_result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    fun loadNotificationListFromCache(callback: NotificationListCallback) {
        // 调用期间增加引用计数，防止 Rust 对象被提前释放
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
            val mPointer = pointer
            val companion = MoltenFfiLibAxon
            val moltenContextExtra = companion.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "loadNotificationListFromCache")
            )
            val paramsProto = FuncParamsCallback(
                callback.into(),
                moltenContextExtra,
            )
            val _paramsBytes = paramsProto.encode()
            val _result = try {
                companion.molten_ffi_axon_call(
                    companion.runtime,
                    mPointer,
                    -6132484215157146545L,
                    _paramsBytes
                )
            } catch (error: RuntimeException) {
                val message = error.message
                if (message === null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
                }
            }
            val resultProto = MoltenContextExtra.ADAPTER.decode(_result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    fun fetchNotificationList(tab: NoticeContentType, reload: Boolean, callback: NotificationListCallback) {
        // 调用期间增加引用计数，防止 Rust 对象被提前释放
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
            val mPointer = pointer
            val companion = MoltenFfiLibAxon
            val moltenContextExtra = companion.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchNotificationList")
            )
            val paramsProto = FuncParamsX52da6695ad341a75(
                tab.into(),
                reload,
                callback.into(),
                moltenContextExtra,
            )
            val _paramsBytes = paramsProto.encode()
            val _result = try {
                companion.molten_ffi_axon_call(
                    companion.runtime,
                    mPointer,
                    7034032839017886267L,
                    _paramsBytes
                )
            } catch (error: RuntimeException) {
                val message = error.message
                if (message === null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
                }
            }
            val resultProto = MoltenContextExtra.ADAPTER.decode(_result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    internal fun into(): Long {
        return this.pointer
    }

    companion object {
    }
}
