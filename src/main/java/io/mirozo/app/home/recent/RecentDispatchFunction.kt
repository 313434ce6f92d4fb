/*
 * Implements one two-argument function whose kind value selects one of twenty-one branches. Each
 * branch casts the untyped arguments to the types it expects, so a kind paired with the wrong
 * arguments fails with ClassCastException. The branches cover note card and text pair callbacks, a
 * search result key, character tests and lookups, coroutine context merging, thread context
 * element handling, and serializers for type arguments. Only branch 18 changes state, writing into
 * the object it receives and returning that same object.
 */
package io.mirozo.app.home.recent

import app.http.TextHolder
import app.http.TypeArgumentProvider
import builtins.NullableSerializers
import kotlin.jvm.functions.Function2
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteCardBounds
import io.mirozo.app.home.search.SearchResultItem
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.v
import kotlinx.serialization.modules.h_2
import serializers.SerializerLookup

class RecentDispatchFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> onNoteCardClick(p1 as Note, p2 as NoteCardBounds)
            1 -> onTextPairClick(p1 as String, p2 as String)
            2 -> onTextPairAction(p1 as String, p2 as String)
            // Joins the fields with underscores, e.g. uid 7, entity type doc, task token t1 and
            // message id m9 give 7_doc_t1_m9.
            3 -> { val uid = p1 as Int; val item = p2 as SearchResultItem; "$uid${'_'}${item.entityType}${'_'}${item.taskToken}${'_'}${item.messageId}" }
            // The Int is cast but unused, and the result is true only for a space character.
            4 -> { p1 as Char; p2 as Int; p1 == ' ' }
            5 -> { p1 as Char; p2 as Int; p1 == ' ' }
            6 -> { p1 as CharSequence; p2 as Int; p1[p2] }
            7 -> { p1 as TextHolder; p2 as Int; p1.text[p2] }
            8 -> { p1 as String; p2 as String; Unit }
            9 -> CombinedContext.a(p1 as String, p2 as CoroutineContext.Element)
            10 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing any element with the same key first makes the new element replace it
                // instead of appearing twice.
                val result = acc.minusKey(element.key)
                val combinedContext = if (result === EmptyCoroutineContext) {
                    element
                } else {
                    // keep the interceptor last in the context
                    val interceptor = result[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(result, element) else {
                        val left = result.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
                combinedContext
            }
            11 -> { p1 as Boolean; p2 as CoroutineContext.Element; p1 }
            12 -> { p1 as CoroutineContext; p2 as CoroutineContext.Element; p1.plus(p2) }
            13 -> { p1 as CoroutineContext; p2 as CoroutineContext.Element; p1.plus(p2) }
            14 -> p1 == p2
            15 -> SafeCollector.e(p1 as Int, p2 as CoroutineContext.Element)
            16 -> {
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1, so the result is 2, and an accumulator of
                    // 0 returns the element itself; elements that are not thread context elements
                    // leave the accumulator unchanged.
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }
            17 -> {
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first thread context element found and ignores later ones.
                found ?: element as? ThreadContextElement<*>
            }
            18 -> {
                val state = p1 as v
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // The previous value goes in at the current index beside its element, then the
                    // index advances, so both arrays stay aligned.
                    val oldValue = element.updateThreadContext(state.a)
                    val index = state.d
                    state.b[index] = oldValue
                    state.d = index + 1
                    state.c[index] = element
                }
                state
            }
            19 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! throws NullPointerException if the lookup returns null.
                val serializers = SerializerLookup.serializersForTypes(h_2.a, types, true)!!
                SerializerLookup.parametrizedSerializer(clazz, serializers, TypeArgumentProvider(types, 1))
            }
            else -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = SerializerLookup.serializersForTypes(h_2.a, types, true)!!
                // Unlike kind 19, this passes 2 to the provider and wraps a non-null serializer as
                // nullable, while a null result stays null.
                SerializerLookup.parametrizedSerializer(clazz, serializers, TypeArgumentProvider(types, 2))
                    ?.let { NullableSerializers.nullable(it) }
            }
        }
    }
}
