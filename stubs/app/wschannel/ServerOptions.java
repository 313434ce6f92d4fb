// Stand-in for the web-socket channel SDK's server options (an SDK class R8 moved to app.wschannel):
// the defaults the in-process server starts with.
package app.wschannel;

public final class ServerOptions {
}
