/*
 * Builds a lookup table at class load that maps each UDLinearGradientDrawable.Orientation ordinal
 * to one of the numbers 1 through 8.
 */
package com.norriren.component.universe_design.gradient;

public abstract class OrientationSwitchMap {

    // Maps each orientation's ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$com$norriren$component$universe_design$gradient$UDLinearGradientDrawable$Orientation;

    static {
        // The table is sized by the enum's value count, so any ordinal is a valid index, and an
        // orientation not listed below keeps 0.
        int[] map = new int[UDLinearGradientDrawable.Orientation.values().length];
        map[UDLinearGradientDrawable.Orientation.TO_BOTTOM.ordinal()] = 1;
        map[UDLinearGradientDrawable.Orientation.TO_BOTTOM_LEFT.ordinal()] = 2;
        map[UDLinearGradientDrawable.Orientation.TO_LEFT.ordinal()] = 3;
        map[UDLinearGradientDrawable.Orientation.TO_TOP_LEFT.ordinal()] = 4;
        map[UDLinearGradientDrawable.Orientation.TO_TOP.ordinal()] = 5;
        map[UDLinearGradientDrawable.Orientation.TO_TOP_RIGHT.ordinal()] = 6;
        map[UDLinearGradientDrawable.Orientation.TO_RIGHT.ordinal()] = 7;
        map[UDLinearGradientDrawable.Orientation.TO_BOTTOM_RIGHT.ordinal()] = 8;
        // The field is assigned only after all eight entries are filled.
        $SwitchMap$com$norriren$component$universe_design$gradient$UDLinearGradientDrawable$Orientation = map;
    }
}
