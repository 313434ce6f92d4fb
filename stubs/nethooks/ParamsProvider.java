// Stand-in for TTNet's request hook: common parameters added to requests and the outcome of API
// calls (the app implements it in NetworkInstance).
package nethooks;

import java.util.Map;

public interface ParamsProvider<T> {
    String addCommonParams(String url, boolean isApi);

    Map<String, String> addCommonParamsByLevel(String url, boolean isApi, int level);

    void handleApiError(String url, Throwable e, long time, T info);

    void handleApiOk(String url, long time, T info);

    void onTryInit();

    String addRequestVertifyParams(String url, boolean isAddCommonParam, Object... extra);

    Map<String, String> getCommonParamsByLevel(int level);

    void putCommonParams(Map<String, String> params, boolean isApi);
}
