/*
 * Declares an empty final class with no fields or methods.
 */
package io.mirozo.app.thread;

public final class ThreadPoolHolder {
}
