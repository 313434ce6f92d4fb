package com.bytedance.retrofit2;

import java.util.Map;

/* Puts the value into the request's map, keyed by the configured class. */
public final class ClassFieldSetter extends ParameterHandler {
    public final Class type;

    public ClassFieldSetter(Class type) {
        this.type = type;
    }

    @Override
    public final void apply(RequestTemplate requestTemplate, Object value) {
        Map map = requestTemplate.tags;
        Class cls = this.type;
        // cls.cast throws ClassCastException for a non-null value of another type; null passes.
        map.put(cls, cls.cast(value));
    }
}
