/*
 * Mutable holder of six public fields, with no methods or logic.
 */
package io.ktor.client.plugins;

import kotlin.jvm.functions.Function2;

public final class d0_2 {
    public b0_2 a;
    public b0_2 b;
    public c0_2 c;
    public Function2 d;
    public a0_2 e;
    public int f;
}
