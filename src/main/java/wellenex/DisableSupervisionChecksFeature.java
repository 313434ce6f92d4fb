/*
 * Config feature with id disable_supervision_checks; applying it calls TT_N.VZ(4, false) and
 * always reports success.
 */
package wellenex;

import TT_J.TT_N;

public final class DisableSupervisionChecksFeature implements ConfigFeature {
    @Override
    public final boolean apply() {
        TT_N.VZ(4, false);
        return true;
    }

    @Override
    public final String getId() {
        return "disable_supervision_checks";
    }
}
