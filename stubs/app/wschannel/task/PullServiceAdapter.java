// Stand-in for the web-socket channel SDK's adapter of the app's pull service: hands the server
// the PullServiceImpl it wraps.
package app.wschannel.task;

import app.pull.PullServiceImpl;

public final class PullServiceAdapter {
    public final PullServiceImpl service;

    public PullServiceAdapter(PullServiceImpl service) {
        this.service = service;
    }
}
