/*
 * Accepts only the integers 0, 1 and 2 as valid protobuf enum numbers, through one shared
 * stateless instance.
 */
package wellenex;

import com.google.protobuf.Internal;

public final class EnumRangeVerifier2 implements Internal.EnumVerifier {

    public static final EnumRangeVerifier2 INSTANCE = new EnumRangeVerifier2();

    @Override
    public boolean isInRange(int value) {
        return ((value == 0) ||
                (value == 1) ||
                (value == 2));
    }

}
