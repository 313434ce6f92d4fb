/*
 * Compose restart block for UidTokenAsyncImage. It stores one call's arguments with its changed
 * and default bitmasks, and each invoke with a Composer reruns UidTokenAsyncImage with the same
 * values. It matches the TokenAsyncImage block except that there is no crossfade argument.
 */
package io.mirozo.app.photopicker.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class UidTokenAsyncImageComposable implements Function2 {
    public final float $alpha;
    public final Alignment $alignment;
    /**
     * Changed bitmask for the first parameter group; bit 0 is set on each rerun.
     */
    public final int $changed;
    /**
     * Changed bitmask for the remaining parameters; only normalized by updateChangedFlags.
     */
    public final int $changed1;
    public final String $cacheKey;
    /**
     * Records which parameters used their defaults; forwarded as is.
     */
    public final int $default;
    public final Painter $error;
    public final Painter $loading;
    public final Modifier $modifier;
    public final String $token;
    public final String $url;
    public final ColorFilter $colorFilter;
    public final Function1 $onError;
    public final Function1 $onLoading;
    public final Painter $placeholder;
    public final Function1 $onSuccess;
    public final ContentScale $contentScale;

    /**
     * Parameter order mirrors UidTokenAsyncImage's signature, which lets invoke forward each
     * stored field in place.
     */
    public UidTokenAsyncImageComposable(String token, String cacheKey, String url, Modifier modifier, Painter placeholder, Painter error, Painter loading, Function1 onError, Function1 onSuccess, Function1 onLoading, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int changed, int changed1, int defaultFlags) {
        this.$token = token;
        this.$cacheKey = cacheKey;
        this.$url = url;
        this.$modifier = modifier;
        this.$placeholder = placeholder;
        this.$error = error;
        this.$loading = loading;
        this.$onError = onError;
        this.$onSuccess = onSuccess;
        this.$onLoading = onLoading;
        this.$alignment = alignment;
        this.$contentScale = contentScale;
        this.$alpha = alpha;
        this.$colorFilter = colorFilter;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultFlags;
    }

    // Recomposes UidTokenAsyncImage with the captured arguments
    @Override // callbacks.Action2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is the only argument read; the second is ignored.
        Composer composer = (Composer) obj;
        int updateChangedFlags;
        // Setting bit 0 forces the restarted body to run instead of being skipped, and
        // updateChangedFlags rewrites the mask for the restarted call.
        updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The Composer and both bitmasks follow colorFilter, with the defaults mask last, matching
        // the callee's parameter layout.
        UidTokenAsyncImageKt.UidTokenAsyncImage(this.$token, this.$cacheKey, this.$url, this.$modifier, this.$placeholder, this.$error, this.$loading, this.$onError, this.$onSuccess, this.$onLoading, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$default);
        return Unit.INSTANCE;
    }
}
