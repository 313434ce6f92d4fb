// Stand-in for the APM SDK's listener of main-thread blocks; its callers only register and
// remove it.
package com.bytedance.apm.block;

public interface BlockListener {
}
