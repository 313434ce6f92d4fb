// Stand-in for the WebSocket channel SDK's queued command (an SDK class R8 moved to "app.ws"):
// its type becomes the what of the Message sent to WsChannelService.
package app.ws;

public final class WsCommand {
    public int type;
}
