/*
 * Maps Android contexts to ClassLoaderContextWrapper instances and back. wrapContext returns an
 * existing wrapper unchanged. Otherwise it looks up a cache whose keys are weak context references
 * and whose values are weak wrapper references, creating and caching a new wrapper on a miss or a
 * cleared reference. When host info has been set, a new wrapper also gets a themed context built
 * from that package and theme. setHostInfo and the cache share one lock. unwrapContext removes one
 * wrapper layer, checking for WelleNexContext or ClassLoaderContextWrapper depending on
 * WeakCacheFlags.enabled.
 */
package wellenex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class ContextWrapperUtils {
   public static final Object lock;
   public static final WeakHashMap wrapperCache;
   public static HostPackageInfo hostInfo;

   static {
      wrapperCache = new WeakHashMap<>();
      lock = new Object();
   }

   public static void setHostInfo(int theme, String packageName) {
      synchronized (lock) {
         hostInfo = new HostPackageInfo(packageName, theme);
      }
   }

   public static Context unwrapContext(Context context) {
      WeakHashMap resolverContexts = ContextResolver.wrappedContexts;
      boolean useTtContext = WeakCacheFlags.enabled;
      boolean isWrapped = true;
      // A context that isn't of the checked type is returned as is.
      if (useTtContext ? !(context instanceof WelleNexContext) : !(context instanceof ClassLoaderContextWrapper)) {
         isWrapped = false;
      }

      if (isWrapped) {
         if (useTtContext) {
            context = ((WelleNexContext)context).getBaseContext();
         } else {
            context = ((ClassLoaderContextWrapper)context).getBaseContext();
         }
      }

      return context;
   }

   public static ClassLoaderContextWrapper wrapContext(Context context) {
      if (context instanceof ClassLoaderContextWrapper) {
         return (ClassLoaderContextWrapper)context;
      }
      ClassLoaderContextWrapper wrapper;
      synchronized (lock) {
         WeakHashMap cache = wrapperCache;
         Reference reference = (WeakReference)cache.get(context);
         if (reference == null) {
            wrapper = null;
         } else {
            wrapper = (ClassLoaderContextWrapper)reference.get();
         }

         if (wrapper == null) {
            wrapper = new ClassLoaderContextWrapper(context);
            // The value is also weak, so a cached wrapper does not keep its key context reachable;
            // a collected wrapper is rebuilt on the next call.
            cache.put(context, new WeakReference<>(wrapper));

            try {
               HostPackageInfo info = hostInfo;
               if (info != null) {
                  Context packageContext = wrapper.createPackageContext(info.packageName, 3);
                  wrapper.themedContext = new ContextThemeWrapper(packageContext, hostInfo.themeResId);
               }
            } catch (PackageManager.NameNotFoundException e) {
               Log2.log("ClsLdrContextWrapper");
            }
         }
      }

      return wrapper;
   }
}
