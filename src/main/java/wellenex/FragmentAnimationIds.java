/*
 * Holds resource identifiers for fragment open, close and fade animations as mutable static ints.
 */
package wellenex;

public abstract class FragmentAnimationIds {
	public static int fragment_close_enter = 2130903040;
	public static int fragment_close_exit = 2130903041;
	public static int fragment_fade_enter = 2130903042;
	public static int fragment_fade_exit = 2130903043;
	public static int fragment_open_enter = 2130903044;
	public static int fragment_open_exit = 2130903045;
}
