/*
 * View ID constants, compared against getId() results or passed to findViewById; every value
 * shares the 0x7f09 prefix.
 */
package io.mirozo.app.home;

public final class R$id {
    public static int container=0x7f09008f;
    public static int main=0x7f090124;
    public static int roleIndicator=0x7f0901c9;
    public static int tvContent=0x7f090251;
    public static int tvRole=0x7f090252;
    public static int widget_root=0x7f09026b;
    private R$id() {}
}
