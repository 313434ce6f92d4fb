package com.norriren.component.universe_design.shadow;

/**
 * Both arrays list ids in ascending order, as styleable arrays are; keep that order when adding
 * entries.
 */
public abstract class ShadowAttrs {

    // Styleable attribute ids of the shadow layout.
    public final static int[] shadowAttrIds = {
        2130969865,
        2130969866,
        2130969867,
        2130969868
    };

    // Styleable attribute ids of the framework margin layout attributes.
    public final static int[] androidAttrIds = {
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        16844091,
        16844092,
    };

}
