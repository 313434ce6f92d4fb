// Stand-in for the web-socket channel SDK's server callbacks (an SDK class R8 moved to app.wschannel):
// the hooks the in-process server calls; this stand-in has none.
package app.wschannel;

public final class ServerCallbacks {
}
