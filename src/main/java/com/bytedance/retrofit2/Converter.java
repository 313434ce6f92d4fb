/*
 * Converts one value into another, for example a buffered body into a String.
 */
package com.bytedance.retrofit2;

public interface Converter {
    Object convert(Object value);
}
