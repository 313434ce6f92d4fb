// Stand-in for a library part type (R8-merged; the library is not named) that SdkMonitorUtils
// combines two at a time into the composites DebugTitleBarUpdater and LazyRowContentLambda.
package ke;

public interface DrawBehindLambda {
}
