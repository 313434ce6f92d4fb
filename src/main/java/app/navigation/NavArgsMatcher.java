package app.navigation;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class NavArgsMatcher implements Function1 {
    public final int kind;
    public final Bundle bundle;

    public NavArgsMatcher(int i, Bundle bundle) {
        this.kind = i;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        Bundle bundle;
        int i = this.kind;
        // The argument must be a String; anything else throws ClassCastException before the switch
        // runs.
        String str = (String) obj;
        switch (i) {
            case 0:
                bundle = this.bundle;
                z = !bundle.containsKey(str);
                break;
            default:
                bundle = this.bundle;
                z = !bundle.containsKey(str);
                break;
        }
        // The result is boxed to fit the Object return of Function1.
        return Boolean.valueOf(z);
    }
}
