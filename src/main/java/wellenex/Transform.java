/*
 * Mutable float fields; scaleX, scaleY, skewX and skewY start at 1, and all other fields start at
 * 0.
 */
package wellenex;

public final class Transform {
    public float alpha;
    public float translateX;
    public float translateY;
    public float scaleX = 1;
    public float scaleY = 1;
    public float skewX = 1;
    public float skewY = 1;
    public float scaleX2;
    public float scaleY2;
    public float skewX2;
    public float skewY2;
}
