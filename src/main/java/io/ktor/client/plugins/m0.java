package io.ktor.client.plugins;

/**
 * Singleton value that prints as HttpTimeoutCapability; every m0 instance compares equal and
 * shares one fixed hash code.
 */
public final class m0 implements io.ktor.client.engine.f {
    public static final m0 a = new m0();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any m0 compares equal, which matches the constant hashCode, so a second instance still
        // works as the same key.
        if (!(other instanceof m0)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2058496954;
    }

    @Override
    public final String toString() {
        return "HttpTimeoutCapability";
    }
}
