/*
 * Static int resource IDs for the fast-scroll dimensions; each value names a resource to look up,
 * not a size in pixels.
 */
package androidx.recyclerview;

public abstract class R$dimen {
    public static int fastscroll_default_thickness = 2131165759;
    public static int fastscroll_margin = 2131165760;
    public static int fastscroll_minimum_range = 2131165761;
}
