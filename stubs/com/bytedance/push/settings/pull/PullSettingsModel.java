// Stand-in for the push SDK's pull settings model (the pull settings service hands it out): the
// scenes a pull is allowed in and the least time between two pulls; as long as no settings came,
// no scene is allowed.
package com.bytedance.push.settings.pull;

import java.util.ArrayList;
import java.util.List;

public class PullSettingsModel {
    public List<String> allowScene = new ArrayList<>();
    public List<String> allowBranchScene = new ArrayList<>();
    public List<String> allowLoopScene = new ArrayList<>();
    public List<String> allowLoopBranchScene = new ArrayList<>();
    public long backgroundMinIntervalInMill;
    public long foregroundMinIntervalInMill;
}
