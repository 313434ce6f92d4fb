/*
 * Stateless three-string function that forwards its arguments, in order, to
 * defaultFollowUpMerge$lambda0. Non-String arguments throw ClassCastException.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function3;

public final class FollowUpMergeFunction implements Function3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return FollowUpOperations.defaultFollowUpMerge$lambda0((String) first, (String) second, (String) third);
    }
}
