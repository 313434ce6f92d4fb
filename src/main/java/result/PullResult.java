package result;

/**
 * Outcome of a pull check or request: code is its result code (-1 when refused) and message says
 * why. A settings check allows with code 1 and tells which parts are due; a strategy run or a
 * request succeeds with status 1 (errorCode and errorMessage say why not). requestTime is the time
 * the request was made.
 */
public class PullResult {
    public int code;
    public String message;
    public int status;
    public int errorCode;
    public String errorMessage;
    public long requestTime;
    public boolean allowRequestLocalPush;
    public boolean allowRequestRedBadge;

    public boolean isAllow() {
        return code == 1;
    }

    public boolean isSuccess() {
        return status == 1;
    }

    public boolean isAllowRequestLocalPush() {
        return allowRequestLocalPush;
    }

    public boolean isAllowRequestRedBadge() {
        return allowRequestRedBadge;
    }

    @Override
    public String toString() {
        return "PullResult{code=" + code + ", message=" + message + "}";
    }
}
