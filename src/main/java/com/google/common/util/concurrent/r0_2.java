/*
 * k completes this future with obj, storing null as the o.h marker, and returns true only if this
 * call set the state.
 */
package com.google.common.util.concurrent;

public final class r0_2 extends h_2 {

    public final boolean k(Object obj) {
        Object value = obj == null ? o.h : obj;
        if (o.g.c(this, null, value)) {
            o.d(this);
            return true;
        }
        return false;
    }
}
