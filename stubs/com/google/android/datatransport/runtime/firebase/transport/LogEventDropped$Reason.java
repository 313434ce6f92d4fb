// Stand-in for the reason why the event transport library (Firebase datatransport, not on Maven Central) dropped
// logged events, under the name app/transport/EventDropRecord uses; only the value it names.
package com.google.android.datatransport.runtime.firebase.transport;

public enum LogEventDropped$Reason {
    REASON_UNKNOWN
}
