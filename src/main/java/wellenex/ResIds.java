/*
 * Copies two AppCompat boolean resource ids into mutable static fields.
 */
package wellenex;

import androidx.appcompat.R;

public abstract class ResIds {
    public static int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
    public static int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
}
