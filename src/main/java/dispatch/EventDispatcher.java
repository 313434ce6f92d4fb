package dispatch;

import event.DispatchEvent;

/**
 * Takes an event handed to it on a worker thread (app.exitinfo.DispatchTask type 1).
 */
public interface EventDispatcher {
    void dispatch(DispatchEvent event);
}
