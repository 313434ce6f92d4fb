/*
 * Immutable value holding the picker's selection limit, grid column count and whether the original
 * option is allowed, with value-style equality, hashing, copying and component accessors.
 */
package io.mirozo.app.photopicker.picker;

import androidx.annotation.NonNull;

public final class PhotoPickerConfiguration {
    /**
     * Defaults: at most 50 selected, 4 columns, original option allowed.
     */
    public PhotoPickerConfiguration() {
        this(50, 4, true);
    }

    public PhotoPickerConfiguration(int maxSelection, int columnCount, boolean allowOriginalOption) {
        this.maxSelection = maxSelection;
        this.columnCount = columnCount;
        this.allowOriginalOption = allowOriginalOption;
    }

    public final int component1() {
        return this.maxSelection;
    }

    public final int component2() {
        return this.columnCount;
    }

    public final boolean component3() {
        return this.allowOriginalOption;
    }

    @NonNull
    public final PhotoPickerConfiguration copy(int maxSelection, int columnCount, boolean allowOriginalOption) {
        return new PhotoPickerConfiguration(maxSelection, columnCount, allowOriginalOption);
    }

    @NonNull
    @Override
    public String toString() {
        return "PhotoPickerConfiguration(maxSelection=" + this.maxSelection + ", columnCount=" + this.columnCount + ", allowOriginalOption=" + this.allowOriginalOption + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31; for (50, 4, true) this
        // gives 50*31+4 = 1554, then 1554*31 + 1231 = 49405.
        int result = Integer.hashCode(this.maxSelection);
        result = result * 31 + Integer.hashCode(this.columnCount);
        result = result * 31 + Boolean.hashCode(this.allowOriginalOption);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof PhotoPickerConfiguration)) return false;
        PhotoPickerConfiguration it = (PhotoPickerConfiguration) other;
        if (this.maxSelection != it.maxSelection) return false;
        if (this.columnCount != it.columnCount) return false;
        return this.allowOriginalOption == it.allowOriginalOption;
    }

    public final int maxSelection;

    public final int columnCount;

    public final boolean allowOriginalOption;
}
