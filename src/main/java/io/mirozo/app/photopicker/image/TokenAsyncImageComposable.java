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

/**
 * Restart lambda that reruns TokenAsyncImage with the arguments captured at the first call.
 */
public final class TokenAsyncImageComposable implements Function2 {
    public final float $alpha;
    public final Alignment $alignment;
    public final int $changed;
    public final int $changed1;
    public final String $cacheKey;
    public final boolean $crossfade;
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

    public TokenAsyncImageComposable(String str, String str2, String str3, Modifier modifier, Painter painter, Painter painter2, Painter painter3, Function1 valueCallback2, Function1 valueCallback22, Function1 valueCallback23, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, boolean z, int i, int i2, int i3) {
        this.$token = str;
        this.$cacheKey = str2;
        this.$url = str3;
        this.$modifier = modifier;
        this.$placeholder = painter;
        this.$error = painter2;
        this.$loading = painter3;
        this.$onError = valueCallback2;
        this.$onSuccess = valueCallback22;
        this.$onLoading = valueCallback23;
        this.$alignment = alignment;
        this.$contentScale = contentScale;
        this.$alpha = f;
        this.$colorFilter = colorFilter;
        this.$crossfade = z;
        this.$changed = i;
        this.$changed1 = i2;
        this.$default = i3;
    }

    // Recomposes TokenAsyncImage with the captured arguments
    @Override // callbacks.Action2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags;
        // Sets the lowest changed bit before the call. In Compose, that bit asks a restarted group
        // to recompose rather than skip.
        updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The argument order must match TokenAsyncImage's parameters, including onError,
        // onSuccess, onLoading. $default is passed unchanged, so parameters left at their defaults
        // stay defaulted, and obj2 is not used.
        TokenAsyncImageKt.TokenAsyncImage(this.$token, this.$cacheKey, this.$url, this.$modifier, this.$placeholder, this.$error, this.$loading, this.$onError, this.$onSuccess, this.$onLoading, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, this.$crossfade, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$default);
        return Unit.INSTANCE;
    }
}
