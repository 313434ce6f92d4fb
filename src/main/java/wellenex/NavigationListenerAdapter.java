/*
 * Forwards navigation and page events to a listener on the support-library boundary, reached
 * through a proxy built from an InvocationHandler. Each on* callback checks the advertised
 * feature, then queues a runnable on the executor carrying this adapter, the info and an event
 * code. The dispatch* methods make the boundary calls, wrapping NavigationInfo or PageInfo in a
 * boundary adapter and an InvocationHandler so it can cross to the other side. The
 * supported-feature list is fetched once at construction and reused for every check.
 */
package wellenex;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.WebViewNavigationListenerBoundaryInterface;

public final class NavigationListenerAdapter implements NavigationListener {
    /**
     * Proxy that implements the boundary interface over the given handler; every dispatch goes
     * through it.
     */
    public final WebViewNavigationListenerBoundaryInterface boundary;
    public final String[] supportedFeatures;
    /**
     * Runs every forwarded event; the on* methods return right after queuing, so the executor
     * decides the delivery thread and order.
     */
    public final Executor executor;

    /**
     * The handler is cast to the boundary interface before getSupportedFeatures is called, so the
     * feature list comes from the other side.
     */
    public NavigationListenerAdapter(Executor executor, InvocationHandler invocationHandler) {
        this.boundary = (WebViewNavigationListenerBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewNavigationListenerBoundaryInterface.class, invocationHandler);
        this.supportedFeatures = this.boundary.getSupportedFeatures();
        this.executor = executor;
    }

    /**
     * Recovers the handler from behind the boundary proxy.
     */
    @Override
    public final InvocationHandler getInvocationHandler() {
        return Proxy.getInvocationHandler(this.boundary);
    }

    // Events are forwarded only when the boundary side supports the navigation listener feature.
    @Override
    public final void onNavigationRedirected(NavigationInfo navigationInfo) {
        if (!BoundaryInterfaceReflectionUtil.containsFeature(this.supportedFeatures, "WEB_VIEW_NAVIGATION_LISTENER_V1")) {
            return;
        }
        // Event code 1 marks a redirect; started uses 0 and completed uses 2.
        this.executor.execute(new NavigationEventRunnable(this, navigationInfo, 1));
    }

    @Override
    public final void onNavigationStarted(NavigationInfo navigationInfo) {
        if (!BoundaryInterfaceReflectionUtil.containsFeature(this.supportedFeatures, "WEB_VIEW_NAVIGATION_LISTENER_V1")) {
            return;
        }
        this.executor.execute(new NavigationEventRunnable(this, navigationInfo, 0));
    }

    /**
     * Wraps the info in NavigationBoundaryAdapter and an InvocationHandler for the boundary call;
     * the started and redirected dispatchers do the same.
     */
    public final void dispatchNavigationCompleted(NavigationInfo navigationInfo) {
        this.boundary.onNavigationCompleted(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new NavigationBoundaryAdapter(navigationInfo)));
    }

    public final void dispatchNavigationRedirected(NavigationInfo navigationInfo) {
        this.boundary.onNavigationRedirected(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new NavigationBoundaryAdapter(navigationInfo)));
    }

    public final void dispatchNavigationStarted(NavigationInfo navigationInfo) {
        this.boundary.onNavigationStarted(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new NavigationBoundaryAdapter(navigationInfo)));
    }

    @Override
    public final void onNavigationCompleted(NavigationInfo navigationInfo) {
        if (!BoundaryInterfaceReflectionUtil.containsFeature(this.supportedFeatures, "WEB_VIEW_NAVIGATION_LISTENER_V1")) {
            return;
        }
        this.executor.execute(new NavigationEventRunnable(this, navigationInfo, 2));
    }

    @Override
    public final void onPageDeleted(PageInfo pageInfo) {
        if (!BoundaryInterfaceReflectionUtil.containsFeature(this.supportedFeatures, "WEB_VIEW_NAVIGATION_LISTENER_V1")) {
            return;
        }
        // Page events use DispatchRunnable with code 0 for deletion, 1 for the load event and 2
        // for DOMContentLoaded.
        this.executor.execute(new DispatchRunnable(this, pageInfo, 0));
    }

    @Override
    public final void onPageLoadEventFired(PageInfo pageInfo) {
        if (!BoundaryInterfaceReflectionUtil.containsFeature(this.supportedFeatures, "WEB_VIEW_NAVIGATION_LISTENER_V1")) {
            return;
        }
        this.executor.execute(new DispatchRunnable(this, pageInfo, 1));
    }

    /**
     * Page dispatchers wrap PageInfo in PageBoundaryAdapter instead of the navigation adapter.
     */
    public final void dispatchPageDomContentLoaded(PageInfo pageInfo) {
        this.boundary.onPageDOMContentLoadedEventFired(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new PageBoundaryAdapter(pageInfo)));
    }

    public final void dispatchPageDeleted(PageInfo pageInfo) {
        this.boundary.onPageDeleted(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new PageBoundaryAdapter(pageInfo)));
    }

    public final void dispatchPageLoadEventFired(PageInfo pageInfo) {
        this.boundary.onPageLoadEventFired(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new PageBoundaryAdapter(pageInfo)));
    }

    @Override
    public final void onPageDOMContentLoadedEventFired(PageInfo pageInfo) {
        if (!BoundaryInterfaceReflectionUtil.containsFeature(this.supportedFeatures, "WEB_VIEW_NAVIGATION_LISTENER_V1")) {
            return;
        }
        this.executor.execute(new DispatchRunnable(this, pageInfo, 2));
    }

    /**
     * The long value is passed to the boundary unchanged, alongside the wrapped page.
     */
    public final void dispatchFirstContentfulPaint(PageInfo pageInfo, long j) {
        this.boundary.onFirstContentfulPaint(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new PageBoundaryAdapter(pageInfo)), j);
    }

    @Override
    public final void onFirstContentfulPaint(PageInfo pageInfo, long j) {
        if (!BoundaryInterfaceReflectionUtil.containsFeature(this.supportedFeatures, "WEB_VIEW_NAVIGATION_LISTENER_V1")) {
            return;
        }
        // First contentful paint uses its own runnable type because it also carries the long
        // value.
        this.executor.execute(new org.chromium.android_webview.u0(this, pageInfo, j));
    }
}
