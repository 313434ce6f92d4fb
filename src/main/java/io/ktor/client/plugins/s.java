package io.ktor.client.plugins;

import kotlin.jvm.functions.Function1;

/**
 * Contract with a key getter and two methods, one taking a Function1 block and one taking a plugin
 * with a scope.
 */
public interface s {
    io.ktor.util.a_2 getKey();

    Object a(Function1 block);

    void b(Object plugin, io.ktor.client.a_2 scope);
}
