package org.chromium.mojo.bindings;

/**
 * Stand-in for the bundled engine's mojo SerializationException (the engine's mojo bindings are not
 * shipped here): a value that can't be encoded.
 */
public class SerializationException extends RuntimeException {
    public SerializationException(String message) {
        super(message);
    }
}
