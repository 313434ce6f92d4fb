package io.ktor.client.plugins;

/**
 * Empty final class, with no fields or methods and no state.
 */
public final class p0_2 {
}
