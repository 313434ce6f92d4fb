// Stand-in for the APM SDK's CPU-state kind; the callers only print it.
package com.bytedance.apm6.cpu.exception;

public enum StateType {
}
