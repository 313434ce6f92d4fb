/*
 * Adds b, c and d to the value zzbn.zzt computes from a.
 */
package wellenex;

import com.google.android.gms.internal.clearcut.zzbn;

public abstract class SizeCalculator {
    public static int computeSize(int a, int b, int c, int d) {
        return zzbn.zzt(a) + b + c + d;
    }
}
