/*
 * Declares an abstract base that implements h0_2 and adds no members.
 */
package com.google.common.util.concurrent;

public abstract class s implements h0_2 {}
