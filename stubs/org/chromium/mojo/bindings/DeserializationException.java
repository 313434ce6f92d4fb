package org.chromium.mojo.bindings;

/**
 * Stand-in for the bundled engine's mojo DeserializationException (the engine's mojo bindings are
 * not shipped here): a message that can't be decoded.
 */
public class DeserializationException extends RuntimeException {
    public DeserializationException(String message) {
        super(message);
    }
}
