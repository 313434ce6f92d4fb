/*
 * Singleton that answers several callbacks. Each websocket channel event forwards its channel id
 * to i.a. A domain check decides whether a URI's host matches an item's domain. Pull strategy
 * results are cached on success and logged on failure. It also has helpers that split comma lists,
 * turn empty HTML tags into text and add line breaks to a NodeWriter.
 */
package app.pull;

import android.support.v4.media.PullUtilsKtKt;
import com.bytedance.common.push.interfaze.ApiCallback;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.wschannel.i;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.event.a_2;
import com.bytedance.common.wschannel.model.ServiceConnectEvent;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.frameworks.baselib.network.http.impl.b;
import com.bytedance.frameworks.baselib.network.http.impl.e;

import html.HtmlElement;
import markdown.Node;
import result.PullResult;
import render.NodeWriter;
import pullsupport.PullSupport;
import push.badge.PullStrategy;
import app.wschannel.task.WsEventListener;

import java.net.URI;
import java.util.ArrayList;
import java.util.Locale;

public class PullServiceImpl implements WsEventListener, b, ApiCallback {
   /**
    * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
    */
   public static volatile PullServiceImpl instance;

   public static PullServiceImpl getInstance() {
      if (instance == null) {
         synchronized (PullServiceImpl.class) {
            if (instance == null) {
               instance = new PullServiceImpl();
            }
         }
      }
      return instance;
   }

   /**
    * Pieces are added trimmed and empty pieces are skipped, e.g. "a,b ,,c" gives [a, b, c]; a null
    * or empty text gives an empty list.
    */
   public static ArrayList splitToList(String text) {
      ArrayList list = new ArrayList();
      if (!StringUtils.isEmpty(text)) {
         String[] parts = text.split(",");
         for (String it : parts) {
            if (!StringUtils.isEmpty(it)) {
               list.add(it.trim());
            }
         }
      }
      return list;
   }

   // Text that stands in for an HTML tag without content, or null if there is none.
   public static String htmlTagToText(HtmlElement tag) {
      String name = tag.name;
      if ("br".equals(name)) {
         return "\n";
      }
      if ("img".equals(name)) {
         String alt = tag.attributes().get("alt");
         // A missing or empty alt becomes U+FFFC, the object replacement character.
         return (alt == null || alt.length() == 0) ? (char) 65532 + "" : alt;
      } else if ("iframe".equals(name)) {
         // Iframes become a single non-breaking space.
         return "\u00a0";
      } else {
         return null;
      }
   }

   @Override
   public void onReceiveMsg(WsChannelMsg wsChannelMsg) {
      i.a(wsChannelMsg.getChannelId());
   }

   @Override
   public void onServiceConnectEvent(ServiceConnectEvent serviceConnectEvent) {
      i.a(serviceConnectEvent.getChannelId());
   }

   // Checks whether the host of the URI matches the item's domain.
   @Override
   public boolean c(e domainItem, URI uri) {
      // Both values are lowercased with Locale.US so the match ignores case without locale
      // effects; a null domain or host returns false.
      String domain = domainItem.e;
      String host = uri.getHost();
      if (domain != null && host != null) {
         String hostLower = host.toLowerCase(Locale.US);
         String domainLower = domain.toLowerCase(Locale.US);
         // On an exact match, true comes from e.a(0, host) or from either pattern e.o or e.p; a
         // pattern error is printed and the suffix checks below still run.
         if (hostLower.equals(domainLower)) {
            if (e.a(0, hostLower)) {
               return true;
            }
            try {
               if (e.o.matcher(hostLower).matches() || e.p.matcher(hostLower).matches()) {
                  return true;
               }
            } catch (Throwable th) {
               th.printStackTrace();
            }
         }
         if (e.a(0, hostLower)) {
            // Domain ".example.com" with host "example.com" is one character longer, starts with a
            // dot and ends with the host, so it matches if e.a(1, domain) holds.
            if (domainLower.length() == hostLower.length() + 1 && domainLower.startsWith(".") && domainLower.endsWith(hostLower) && e.a(1, domainLower)) {
               return true;
            }
            // Host "api.example.com" is longer than ".example.com" and ends with it, so it matches
            // if e.a(1, domain) holds; a ".local" domain needs only the suffix.
            return hostLower.length() > domainLower.length() && hostLower.endsWith(domainLower) && ((domainLower.startsWith(".") && e.a(1, domainLower)) || domainLower.equals(".local"));
         } else {
            // When e.a(0, host) is false, only the ".local" domain matches, whatever the host.
            return domainLower.equals(".local");
         }
      } else {
         return false;
      }
   }

   @Override
   public void onConnectEvent(a_2 event) {
      i.a(event.c);
   }

   @Override
   public void onConnectionStateChanged(int channelId, ConnectionState connectionState, boolean z) {
      i.a(channelId);
   }

   @Override
   public void onSuccess(Object obj) {
      // The result must be a PullStrategy or the cast throws.
      PullStrategy pullStrategy = (PullStrategy) obj;
      PullUtilsKtKt.logInfo("V3PullServiceImpl", "[startPullForColdLaunch]success request pull strategy");
      PullSupport.getInstance().getPullSettingsService().savePullStrategyToCache(pullStrategy);
   }

   public void pullIfAllowed(Node node, NodeWriter pullable) {
      // Line breaks are added only when the writer reports a next element for the node.
      if (pullable.hasNext(node)) {
         pullable.ensureLineBreak();
         pullable.forceLineBreak();
      }
   }

   public void pullForced(Node node, NodeWriter pullable) {
      pullable.ensureLineBreak();
   }

   @Override
   public void onFailed(PullResult pullResult) {
      // Failure is only logged; nothing is retried or cached.
      PullUtilsKtKt.logError("V3PullServiceImpl", "[startPullForColdLaunch]failed request pull strategy：" + pullResult);
   }
}
