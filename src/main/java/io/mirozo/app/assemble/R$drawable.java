/*
 * Holds one mutable static int that code reads as the drawable resource id named
 * service_not_available.
 */
package io.mirozo.app.assemble;

public final class R$drawable {
    public static int service_not_available = 2131231331;

    private R$drawable() {
    }
}
