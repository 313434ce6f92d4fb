/*
 * Holds two static, non-final int id fields for the activity package.
 */
package androidx.activity;

public abstract class R$id {
    public static int report_drawn = 2131296707;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131296868;
}
