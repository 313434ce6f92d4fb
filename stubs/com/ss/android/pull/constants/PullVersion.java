// Stand-in for the push SDK's pull API versions: V0 and V1 show badges directly, later ones go
// through the pull service.
package com.ss.android.pull.constants;

public enum PullVersion {
    V0(0), V1(1), V2(2);

    /** The number the pull events report as pull_version. */
    public final int version;

    PullVersion(int version) {
        this.version = version;
    }
}
