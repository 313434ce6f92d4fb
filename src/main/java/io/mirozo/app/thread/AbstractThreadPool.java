/*
 * Declares an empty abstract class with no fields or methods.
 */
package io.mirozo.app.thread;

public abstract class AbstractThreadPool {
}
