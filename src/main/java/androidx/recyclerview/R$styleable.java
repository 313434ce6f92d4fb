/*
 * Attribute ID arrays for styled attribute lookup, plus index constants that pick entries out of
 * the RecyclerView array.
 */
package androidx.recyclerview;

public abstract class R$styleable {
    /**
     * Each RecyclerView_ value is a position in the RecyclerView array and in the TypedArray that
     * obtainStyledAttributes returns for it, so spanCount = 10 reads the eleventh entry.
     */
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    /**
     * With no initializer this holds 0 and so points at the first entry of the RecyclerView array.
     */
    public static int RecyclerView_android_orientation;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
    /**
     * Arrays other than RecyclerView get no index constants in this class.
     */
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968625, 2130969227};
    public static int[] FontFamily = {2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969114, 2130969115};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969106, 2130969116,
            2130969117, 2130969118, 2130969861};
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = {16843173, 16844052};
    /**
     * The order of these IDs must stay in step with the RecyclerView_ indices above, or each index
     * reads another attribute.
     */
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969238, 2130969553, 2130969614, 2130969636};
}
