/*
 * Immutable value object of three flags for a permission launcher: whether to show a rationale
 * dialog, whether to show a settings dialog, and whether the rationale is limited to once. It
 * follows the Kotlin data-class shape, with componentN accessors for destructuring, a copy method,
 * and field-by-field equals and hashCode.
 */
package io.mirozo.app.permission.launcher;

public final class PermissionLauncherOptions {
    public final boolean rationaleOnce;
    public final boolean showRationaleDialog;
    public final boolean showSettingsDialog;

    /**
     * Default set: rationale dialog on, settings dialog on, rationaleOnce off.
     */
    public PermissionLauncherOptions() {
        this(true, true, false);
    }

    public PermissionLauncherOptions(boolean showRationaleDialog, boolean showSettingsDialog, boolean rationaleOnce) {
        this.showRationaleDialog = showRationaleDialog;
        this.showSettingsDialog = showSettingsDialog;
        this.rationaleOnce = rationaleOnce;
    }

    /**
     * componentN order matches the constructor parameter order, so destructuring yields the
     * rationale, settings and once flags in that order.
     */
    public final boolean component1() {
        return this.showRationaleDialog;
    }

    public final boolean component2() {
        return this.showSettingsDialog;
    }

    public final boolean component3() {
        return this.rationaleOnce;
    }

    /**
     * Every flag must be passed explicitly, because this copy has no defaults to keep current
     * values.
     */
    public final PermissionLauncherOptions copy(boolean showRationaleDialog, boolean showSettingsDialog, boolean rationaleOnce) {
        return new PermissionLauncherOptions(showRationaleDialog, showSettingsDialog, rationaleOnce);
    }

    public String toString() {
        return "PermissionLauncherOptions(showRationaleDialog=" + this.showRationaleDialog + ", showSettingsDialog=" + this.showSettingsDialog + ", rationaleOnce=" + this.rationaleOnce + ")";
    }

    public int hashCode() {
        // Uses the Boolean.hashCode values, 1231 for true and 1237 for false, folded with 31. For
        // the defaults: (1231*31 + 1231)*31 + 1237 = 39392*31 + 1237 = 1222389.
        return ((this.showRationaleDialog ? 1231 : 1237) * 31 + (this.showSettingsDialog ? 1231 : 1237)) * 31 + (this.rationaleOnce ? 1231 : 1237);
    }

    /**
     * Equal only to another PermissionLauncherOptions with the same three flags; null fails the
     * instanceof test and gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionLauncherOptions)) {
            return false;
        }
        PermissionLauncherOptions permissionLauncherOptions = (PermissionLauncherOptions) obj;
        return this.showRationaleDialog == permissionLauncherOptions.showRationaleDialog && this.showSettingsDialog == permissionLauncherOptions.showSettingsDialog && this.rationaleOnce == permissionLauncherOptions.rationaleOnce;
    }
}
