/*
 * Builds a lookup table from protobuf-lite MethodToInvoke ordinals to fixed case numbers 1 to 7. A
 * switch can then test these stable small numbers instead of ordinals, which depend on the enum's
 * declaration order at runtime.
 */
package wellenex;

import com.google.protobuf.GeneratedMessageLite;

/** Maps GeneratedMessageLite.MethodToInvoke constants to switch case indices. */
public abstract class MethodToInvokeSwitchMap3 {
    /**
     * Sized by the runtime enum length. Any slot not assigned below stays 0, which none of the
     * case numbers 1 to 7 uses.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke =
            new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the runtime enum
        // (NoSuchFieldError) skips only its slot and the remaining slots are still filled.
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[
                            GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] =
                    1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[
                            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] =
                    2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[
                            GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] =
                    3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[
                            GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] =
                    4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[
                            GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] =
                    5;
        } catch (NoSuchFieldError e) {
        }
        // For example, GET_MEMOIZED_IS_INITIALIZED maps to 6 wherever it sits in the enum's
        // declaration order.
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[
                            GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED
                                    .ordinal()] =
                    6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[
                            GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED
                                    .ordinal()] =
                    7;
        } catch (NoSuchFieldError e) {
        }
    }
}
