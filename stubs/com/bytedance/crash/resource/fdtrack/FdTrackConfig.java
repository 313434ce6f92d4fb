// Stand-in for the crash SDK's fd-tracking settings (server settings that can't be had here): how
// often the open fds are counted and the counts at which tracking steps up; set by whoever starts
// the tracker.
package com.bytedance.crash.resource.fdtrack;

public class FdTrackConfig {
    public long intervalMs;
    public int lowCount;
    public int highCount;
}
