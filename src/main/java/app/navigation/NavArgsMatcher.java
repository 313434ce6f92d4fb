/*
 * Kotlin one-argument function that takes a key string and answers, as a boxed Boolean, whether
 * the held Bundle lacks that key.
 */
package app.navigation;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class NavArgsMatcher implements Function1 {
    public final int kind;
    public final Bundle bundle;

    public NavArgsMatcher(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean missing;
        Bundle bundle;
        int i = this.kind;
        String key = (String) arg;
        // Both kind branches run the same containsKey test, so the result depends only on the key.
        // A non-String argument fails at the cast above.
        switch (i) {
            case 0:
                bundle = this.bundle;
                missing = !bundle.containsKey(key);
                break;
            default:
                bundle = this.bundle;
                missing = !bundle.containsKey(key);
                break;
        }
        // The result is boxed to fit the Object return of Function1.
        return Boolean.valueOf(missing);
    }
}
