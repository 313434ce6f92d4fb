/*
 * Turns a boolean result into a serialized FlaggedStruct message and hands it to the stored sink.
 */
package wellenex;

public final class ResultCallbackAdapter implements GeolocationNotifier {
    public final Marker3 marker;
    public final MessageSink sink;
    public final long requestId;

    public ResultCallbackAdapter(Marker3 marker, MessageSink sink, long j) {
        this.marker = marker;
        this.sink = sink;
        this.requestId = j;
    }

    @Override
    public final void onResult(boolean z) {
        FlaggedStruct flaggedStruct = new FlaggedStruct();
        flaggedStruct.hasFlag = z;
        // The header is built from the fixed values 2 and 2 together with the stored requestId.
        BufferView message = flaggedStruct.serializeWithHeader(this.marker, new BufferCallback(2, 2, this.requestId));
        this.sink.accept(message);
    }
}
