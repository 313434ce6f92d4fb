// Stand-in for the push SDK's pull settings model (the pull settings service hands it out).
package com.bytedance.push.settings.pull;

public class PullSettingsModel {
}
