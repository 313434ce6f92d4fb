/*
 * Holds one mutable static integer resource identifier for a font.
 */
package wellenex;

public abstract class FontIds {
    public static int accent_font = 2131361792;
}
