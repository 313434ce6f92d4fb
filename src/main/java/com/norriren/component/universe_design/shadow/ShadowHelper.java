/*
 * Declares an empty final class with no fields or methods.
 */
package com.norriren.component.universe_design.shadow;

public final class ShadowHelper {

}
