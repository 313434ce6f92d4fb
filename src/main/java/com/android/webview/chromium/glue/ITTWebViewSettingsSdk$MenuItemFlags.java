/*
 * Source-only annotation that marks int parameters and methods carrying menu item flags. It is
 * discarded at compile time and adds no runtime check.
 */
package com.android.webview.chromium.glue;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface ITTWebViewSettingsSdk$MenuItemFlags {
}
