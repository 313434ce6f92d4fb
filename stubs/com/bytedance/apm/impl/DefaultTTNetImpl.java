// Stand-in for the APM SDK's HTTP service over TTNet. The APM stand-in sends no reports, so the
// service is only handed to the start configuration.
package com.bytedance.apm.impl;

public class DefaultTTNetImpl {
}
