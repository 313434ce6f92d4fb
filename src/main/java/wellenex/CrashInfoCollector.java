/*
 * Supplies crash tags and user data for reports and wires a crash filter into the crash SDK found
 * on the classpath. The shared enabled flag gates both getters: while it is false they return null
 * instead of a map. installCrashHooks probes the SDK with reflection and collects the methods it
 * needs; only when every lookup succeeded and the SDK reports itself initialized does it register
 * one proxy, backed by CrashFilterHandler, as attached user data for the all crash type and as the
 * crash filter. Failures at each stage are logged and swallowed.
 */
package wellenex;

import TT_J.TT_N;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashFilter;
import com.bytedance.crash.Npth;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.base.JsonConfig;

public abstract class CrashInfoCollector {
    /**
     * Starts false; getTags and getUserData return null until it is set to true.
     */
    public static final AtomicBoolean enabled;

    static {
        new HashMap<>();
        new HashMap<>();
        enabled = new AtomicBoolean(false);
    }

    public static HashMap getTags() {
        if (!CrashInfoCollector.enabled.get()) {
            return null;
        }
        HashMap map = new HashMap();
        // An exception while filling is logged and the possibly partial map is still returned.
        try {
            TT_N.ZO(9, map);
            map.toString();
            Log2.log("TT_WEBVIEW");
        } catch (Exception e) {
            String.valueOf(e);
            Log2.log("TT_WEBVIEW");
        }
        return map;
    }

    public static HashMap getUserData() {
        if (!CrashInfoCollector.enabled.get()) {
            return null;
        }
        HashMap map = new HashMap();
        // The cast throws ClassCastException if the value is not a String, and nothing in this
        // method catches it.
        map.put("wellenex", (String) TT_N.O(14));
        map.toString();
        Log2.log("TT_WEBVIEW");
        return map;
    }

    // Registers a proxy crash filter with the crash SDK through reflection, once the SDK is initialized.
    public static void installCrashHooks() {
        Boolean isInit = Boolean.FALSE;
        // Passes Boolean.FALSE, the value isInit holds at this point, with the key; the result is
        // handed to CrashFilterHandler.
        boolean allowRenderExitException = JsonConfig.getBooleanByKey("crash_reporter_anr_enable", isInit);
        Class nPTHClass = null;
        Class iCrashFilterClass = null;
        Class attUserDataClass = null;
        Method setCrashFilterMethod = null;
        Method addTagsMethod = null;
        Method addUserDataMethod = null;
        Class crashTypeClass = null;
        Method getCrashTypeNameMethod = null;
        Object allCrashType = null;
        // Any exception here skips the remaining lookups, leaving their variables null so the
        // check below declines to install.
        try {
            // Touching the SDK members fails here when the crash SDK is missing.
            int npthProbe = Npth.a;
            nPTHClass = Npth.class;
            isInit = (Boolean) Npth.class.getMethod("isInit").invoke(null);
            iCrashFilterClass = ICrashFilter.class;
            attUserDataClass = AttachUserData.class;
            CrashType foo = CrashType.LAUNCH;
            crashTypeClass = CrashType.class;

            getCrashTypeNameMethod = CrashType.class.getMethod("getName");

            // Finds the CrashType constant whose getName() returns "all"; without one,
            // allCrashType stays null and no hook is installed.
            for (Object x : CrashType.class.getEnumConstants()) {
                if (getCrashTypeNameMethod.invoke(x).equals("all")) {
                    allCrashType = x;
                    break;
                }
            }
            // Methods are matched by name only; if a name is overloaded, the last one seen wins,
            // and getDeclaredMethods returns them in no guaranteed order.
            for (Method m : Npth.class.getDeclaredMethods()) {
                String n = m.getName();
                switch (n) {
                    case "setCrashFilter":
                        setCrashFilterMethod = m;
                        break;
                    case "addTags":
                        addTagsMethod = m;
                        break;
                    case "addAttachUserData":
                        addUserDataMethod = m;
                        break;
                }
            }
        } catch (Exception e) {
            String.valueOf(e);
            Log2.log("TT_WEBVIEW");
        }
        // Installation needs every lookup to have succeeded and isInit to be true;
        // getCrashTypeNameMethod needs no separate check because allCrashType can only be found
        // through it.
        if (nPTHClass != null && iCrashFilterClass != null && attUserDataClass != null && setCrashFilterMethod != null && addTagsMethod != null && addUserDataMethod != null && crashTypeClass != null && isInit && allCrashType != null) {
            try {
                CrashFilterHandler crashFilterHandler = new CrashFilterHandler(addTagsMethod, getCrashTypeNameMethod, allowRenderExitException);
                // One proxy implements both interfaces, so the same handler answers user-data and
                // filter calls.
                Object crashFilterProxy = Proxy.newProxyInstance(CrashInfoCollector.class.getClassLoader(), new Class[] {
                        attUserDataClass, iCrashFilterClass}, crashFilterHandler);
                // Registers the proxy as user data for all crash types, then as the filter; if the
                // first call throws, the filter is never set and the method returns after logging.
                addUserDataMethod.invoke(null, crashFilterProxy, allCrashType);
                setCrashFilterMethod.invoke(null, crashFilterProxy);
            } catch (Exception e) {
                String.valueOf(e);
                Log2.log("TT_WEBVIEW");
                return;
            }

            Log2.log("TT_WEBVIEW");
            return;
        }
        // Reached when any precondition failed; only logs.
        isInit.booleanValue();
        Log2.log("TT_WEBVIEW");
    }
}
