package io.ktor.client.plugins;

/**
 * Mutable holder with one public String field and no behavior.
 */
public final class r0_2 {
    public String a;
}
