/*
 * Maps each UDRadius ordinal to a case number from 1 to 8, filled once in a static initializer.
 */
package app.ui.radius;

import com.norriren.component.universe_design.radius.UDRadius;

public abstract class RadiusSwitchMap {
    public static final int[] $SwitchMap$com$norriren$component$universe_design$radius$UDRadius;

    static {
        // Sized by the enum's constant count; a constant not assigned below stays 0.
        int[] map = new int[UDRadius.values().length];
        map[UDRadius.NONE.ordinal()] = 1;
        map[UDRadius.XS.ordinal()] = 2;
        map[UDRadius.S.ordinal()] = 3;
        map[UDRadius.M.ordinal()] = 4;
        map[UDRadius.L.ordinal()] = 5;
        map[UDRadius.XL.ordinal()] = 6;
        map[UDRadius.XXL.ordinal()] = 7;
        map[UDRadius.ROUND.ordinal()] = 8;
        $SwitchMap$com$norriren$component$universe_design$radius$UDRadius = map;
    }
}
