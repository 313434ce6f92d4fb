/*
 * Empty abstract class with no members, so it adds no behaviour.
 */
package io.mirozo.app.thread;

public abstract class ThreadNameBuilder {
}
