/*
 * Holds one untyped field, a, whose meaning is set by the constructor: a case-insensitive map from
 * names to value lists, a deque, or a hash set of types already visited. A walks types once each
 * through that set and hands each one to a hook per kind (B, C, D, E, F), which subclasses
 * override. The map methods create a name's list on first use through n, call y for each new name
 * and z for each value before it is stored. The logging methods print the state from t() only in
 * debug mode. Every method casts a, so callers must use only the methods that match the
 * constructor they chose.
 */
package com.google.common.reflect

import android.net.Uri
import app.monitor.util.SdkMonitorUtils as ApmEnvironment
import apmconfig.ApmSettings
import app.log.ApmLogger
import bridge.NativeRecord
import com.bytedance.apm6.cpu.exception.StateType
import com.bytedance.crash.jni.NativeBridge
import app.log.StreamTextSink as TextRecord
import app.log.TextSink as Record
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Collections

abstract class s {

    /**
     * The shared storage. Each method casts it to the type it expects, so using a method that does
     * not match the constructor fails with a cast exception.
     */
    @JvmField
    var a: Any? = null

    constructor(value: Any?) {
        a = value
    }

    // Kind 2 backs a string-values map, kind 5 a deque, anything else a set of visited types.
    constructor(kind: Int) {
        when (kind) {
            2 -> a = io.ktor.util.CaseInsensitiveMap<Any>()
            5 -> a = ArrayDeque<Any?>()
            else -> a = HashSet<Any?>()
        }
    }

    /**
     * Leaves a null, so any method that casts a to a non-null type throws until a is assigned.
     */
    constructor()

    // Visits each type once; a type whose visit fails is forgotten again.
    open fun A(vararg types: Type?) {
        // The set guards against cycles: a hook that calls A again on a type already in the set
        // does nothing for that type.
        val visited = this.a as HashSet<Type>
        for (type in types) {
            if (type != null && visited.add(type)) {
                try {
                    if (type is TypeVariable<*>) {
                        E(type)
                    } else if (type is WildcardType) {
                        F(type)
                    } else if (type is ParameterizedType) {
                        D(type)
                    } else if (type is Class<*>) {
                        B(type)
                    } else {
                        if (type !is GenericArrayType) {
                            val text = type.toString()
                            // The added 14 is the length of the "Unknown type: " prefix, so the
                            // builder is sized to fit the whole message.
                            val length = text.length + 14
                            val message = StringBuilder(length).append("Unknown type: ").append(text).toString()
                            throw AssertionError(message)
                        }
                        C(type)
                    }
                } catch (failure: Throwable) {
                    // Removing the type lets a later call visit it again; the original failure is
                    // then rethrown unchanged.
                    visited.remove(type)
                    throw failure
                }
            }
        }
    }

    open fun B(type: Class<*>) {}

    open fun C(type: GenericArrayType) {}

    open fun D(type: ParameterizedType) {}

    open fun a(): Boolean {
        return true
    }

    open fun b(name: String): List<String>? {
        // Returns null for a name never added; with the kind 2 map, lookups ignore case.
        return (a as Map<String, List<String>>)[name]
    }

    open fun clear() {
        (a as MutableMap<String, List<String>>).clear()
    }

    open fun contains(name: String): Boolean {
        return (a as Map<String, List<String>>).containsKey(name)
    }

    open fun entries(): Set<Map.Entry<String, List<String>>> {
        val set = (a as Map<String, List<String>>).entries
        return Collections.unmodifiableSet(set)
    }

    open fun g(name: String, value: String) {
        // z runs before n, so a value that z rejects leaves no new entry for the name.
        z(value)
        n(name).add(value)
    }

    open fun h(name: String, values: Iterable<String>) {
        // The list is created before any value is checked, so h("x", emptyList()) still leaves "x"
        // mapped to an empty list.
        val list = n(name)
        for (value in values) {
            z(value)
        }
        // Every value is checked before any is added, so one rejected value means none are stored.
        list.addAll(values)
    }

    open fun isEmpty(): Boolean {
        return (a as Map<String, List<String>>).isEmpty()
    }

    open fun j(stringValues: io.ktor.util.StringValues) {
        // Appends to any values already stored under each name; it does not replace them.
        stringValues.forEach { name, values -> h(name, values) }
    }

    open fun k(message: String) {
        if (ApmEnvironment.isDebugMode()) {
            // The base t() throws UnsupportedOperationException, so in debug mode these logging
            // methods need a subclass that overrides t.
            ApmLogger.log("APM-CPU", "[" + t() + "]: " + message)
        }
    }

    open fun n(name: String): MutableList<String> {
        val map = this.a as MutableMap<String, MutableList<String>>
        var list = map[name]
        if (list == null) {
            list = ArrayList()
            // y runs only the first time a name is seen, before its list is stored.
            y(name)
            map[name] = list
        }
        return list
    }

    open fun names(): Set<String> {
        return (a as Map<String, List<String>>).keys
    }

    open fun o(name: String): String? {
        val list = b(name)
        if (list != null) {
            // Gives null for a missing name and also for a name with an empty list.
            return list.firstOrNull()
        }
        return null
    }

    open fun q(settings: ApmSettings, flag: Boolean) {
        if (ApmEnvironment.isDebugMode()) {
            ApmLogger.log("APM-CPU", "enter : " + t())
        }
    }

    open fun r(isForeground: Boolean) {
        if (ApmEnvironment.isDebugMode()) {
            ApmLogger.log("APM-CPU", "onLifeCycleChange when state is : " + t())
        }
    }

    open fun s() {
        if (ApmEnvironment.isDebugMode()) {
            ApmLogger.log("APM-CPU", "stop detect when state is : " + t())
        }
    }

    open fun x(name: String, value: String) {
        z(value)
        val list = n(name)
        // Replaces all earlier values; a value rejected by z leaves the old values in place.
        list.clear()
        list.add(value)
    }

    open fun y(name: String) {
    }

    open fun z(value: String) {
    }

    open fun E(variable: TypeVariable<*>) {}

    open fun F(wildcard: WildcardType) {}

    abstract fun c(ch: Char)

    abstract fun d(value: Int)

    abstract fun e(value: Long)

    abstract fun f(value: String)

    abstract fun i(chars: CharArray)

    open fun m(result: Any?) {}

    open fun p(uri: Uri): String = throw UnsupportedOperationException()

    open fun t(): StateType = throw UnsupportedOperationException()

    abstract fun u()

    open fun v(): s = throw UnsupportedOperationException()

    companion object {
        const val b_2 = 0

        // Prefers the native record for the handle; falls back to a text record.
        @JvmStatic
        fun l(i: Int, text: String): Record {
            // A zero handle means no native record is available.
            val handle = NativeBridge.a0(i, text)
            val nativeRecord: NativeRecord? = if (handle != 0L) {
                NativeRecord(handle)
            } else {
                null
            }
            if (nativeRecord != null) {
                return nativeRecord
            }
            return TextRecord(text, 2)
        }

        @JvmStatic
        fun w(builder: StringBuilder?) {
            if (builder != null) {
                // Empties the builder in place so it can be reused; null is ignored.
                builder.delete(0, builder.length)
            }
        }
    }
}
