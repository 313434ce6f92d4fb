/*
 * Protobuf lite enum of reasons for disabling something; each constant carries the wire number
 * that getNumber returns.
 */
package wellenex;

import com.google.protobuf.Internal;

public enum DisableReason implements Internal.EnumLite {
    USER_ACTION (0),
    PERMISSIONS_INCREASE (1),
    RELOAD (2),
    UNSUPPORTED_REQUIREMENT (3),
    SIDELOAD_WIPEOUT (4),
    UNKNOWN_FROM_SYNC (5),
    NOT_VERIFIED (6),
    GREYLIST (7),
    CORRUPTED (8),
    REMOTE_INSTALL (9),
    EXTERNAL_EXTENSION (10),
    UPDATE_REQUIRED_BY_POLICY (11),
    CUSTODIAN_APPROVAL_REQUIRED (12),
    BLOCKED_BY_POLICY (13),
    /**
     * Numbering jumps from 13 to 16, so no constant here has number 14 or 15 and the number
     * differs from the ordinal from this point on.
     */
    REINSTALL (16),
    NOT_ALLOWLISTED (17),
    NOT_ASH_KEEPLISTED (18),
    PUBLISHED_IN_STORE_REQUIRED_BY_POLICY (19),
    UNSUPPORTED_MANIFEST_VERSION (20),
    UNSUPPORTED_DEVELOPER_EXTENSION (21),
    UNKNOWN (22);

    public final int number;

    private DisableReason(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return this.number;
    }

}
