package io.mirozo.app.android;

import account.AccountEntryPoint;

import android.support.v4.media.session.h_2;

import base.BaseModule;

import billing.api.BillingInstanceProvider;

import com.bytedance.crash.monitor.m;

import core.CoreModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import features.FeaturesModule;

import holder.EnsureHolder;

import io.mirozo.app.assistant.api.di.AssistantServiceEntrypoint$AssistantServiceEntryPoint;
import io.mirozo.app.assistant.api.di.AssistantServiceEntrypoint$AssistantTabProviderEntryPoint;
import io.mirozo.app.applogapi.AppLogEventSink;
import io.mirozo.app.applogapi.AppLogProxy;
import io.mirozo.app.appdebugger.api.AppDebuggerApi;
import io.mirozo.app.appdebugger.api.AppDebuggerEntryPoint;
import io.mirozo.app.billing.BillingInstance;
import io.mirozo.app.billing.api.BillingService;
import io.mirozo.app.deeplink.DeepLinkManager;
import io.mirozo.app.device.IDeviceIdService;
import io.mirozo.app.home.HomeInstance;
import io.mirozo.app.home.api.di.HomeServiceEntrypoint$ChatPageProviderEntryPoint;
import io.mirozo.app.home.api.di.HomeServiceEntrypoint$ChatScreenProviderEntryPoint;
import io.mirozo.app.home.api.di.HomeServiceEntrypoint$HomeServiceEntryPoint;
import io.mirozo.app.home.di.HomeInstanceProvider;
import io.mirozo.app.home.notification.TaskNotificationManager;
import io.mirozo.app.monitor.MonitorInstance;
import io.mirozo.app.monitor.api.MonitorService;
import io.mirozo.app.network.NetworkInstance;
import io.mirozo.app.network.api.NetworkService;
import io.mirozo.app.notification.NotificationManager;
import io.mirozo.app.openclaw.api.di.OpenClawServiceEntrypoint$OpenClawServiceEntryPoint;
import io.mirozo.app.passport_api.IPassportGlobalApi;
import io.mirozo.app.passport_biz.service.logout.di.LogoutModule;
import io.mirozo.app.passport_biz.service.workspace.di.WorkspaceModule;
import io.mirozo.app.passport_infra.service.ILogoutService;
import io.mirozo.app.passport_infra.service.IWorkspaceService;
import io.mirozo.app.rust.jvm.RustInstance;
import io.mirozo.app.rust.jvm.RustViewModel;
import io.mirozo.app.user.di.PassportDependencyEntryPoint;
import io.mirozo.app.user.di.UserEntryPoint;
import io.mirozo.app.user.di.UserModule;

import javax.inject.Singleton;

import media.MediaEntryPoint;
import media.MediaProviderEntryPoint;

import monitor.api.MonitorProvider;

import network.NetworkServiceEntryPoint;

import app.network2.NetworkProvider;

import app.notification.TaskNotificationComponent;

import org.slf4j.helpers.i;

import passport.PassportApiHolder;

import passportservice.LogoutServiceEntryPoint;
import passportservice.WorkspaceServiceEntryPoint;

import permission.ContextPermissionHelper;

import rust.RustInstanceEntryPoint;
import rust.RustViewModelEntryPoint;

import services.ServicesModule;

import session.SessionProvider;

import token.TokenEntryPoint;

import usersession.SessionEntryPoint;

import wiring.WiringModule;

@Component(
    modules = {
      MiroZoApplication_HiltComponents$ActivityRetainedCBuilderModule.class,
      MiroZoApplication_HiltComponents$ServiceCBuilderModule.class,
      CoreModule.class,
      ApplicationContextModule.class,
      i.class,
      CoreModule.class,
      BaseModule.class,
      i.class,
      ServicesModule.class,
      m.class,
      com.bytedance.lark.nortavan_android.i.class,
      ServicesModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      EnsureHolder.class,
      LogoutModule.class,
      CoreModule.class,
      h_2.class,
      i.class,
      ContextPermissionHelper.class,
      FeaturesModule.class,
      m.class,
      h_2.class,
      UserModule.class,
      WiringModule.class,
      WorkspaceModule.class
    }
)
@Singleton
public abstract class MiroZoApplication_HiltComponents$SingletonC
    implements
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent,
        MiroZoApplicationComponent,
        AppDebuggerEntryPoint,
        MediaEntryPoint,
        MediaProviderEntryPoint,
        AssistantServiceEntrypoint$AssistantServiceEntryPoint,
        AssistantServiceEntrypoint$AssistantTabProviderEntryPoint,
        TokenEntryPoint,
        BillingInstanceProvider,
        DeepLinkManager.DeepLinkManagerEntryPoint,
        SessionProvider,
        HomeServiceEntrypoint$ChatPageProviderEntryPoint,
        HomeServiceEntrypoint$ChatScreenProviderEntryPoint,
        HomeServiceEntrypoint$HomeServiceEntryPoint,
        HomeInstanceProvider,
        TaskNotificationComponent,
        SessionEntryPoint,
        MonitorProvider,
        NetworkServiceEntryPoint,
        NetworkProvider,
        AccountEntryPoint,
        OpenClawServiceEntrypoint$OpenClawServiceEntryPoint,
        PassportApiHolder,
        LogoutServiceEntryPoint,
        WorkspaceServiceEntryPoint,
        RustInstanceEntryPoint,
        RustViewModelEntryPoint,
        PassportDependencyEntryPoint,
        UserEntryPoint {
  // These provision methods back the entry point interfaces above, letting code outside injection
  // pull a dependency from the graph. A call returns the shared instance only when the binding is
  // @Singleton-scoped; otherwise each call may build a new object, so do not assume identity
  // across calls. Each return type needs a binding reachable from this component, or the graph
  // does not build.
  @Override
  public abstract AppLogEventSink miroZoAppLog();

  @Override
  public abstract AppDebuggerApi appDebuggerApi();

  @Override
  public abstract AppLogProxy applogProxy();

  @Override
  public abstract BillingInstance billingInstance();

  @Override
  public abstract BillingService billingService();

  @Override
  public abstract HomeInstance homeInstance();

  @Override
  public abstract IDeviceIdService iDeviceIdService();

  @Override
  public abstract ILogoutService iLogoutService();

  @Override
  public abstract IPassportGlobalApi iPassportGlobalApi();

  @Override
  public abstract IWorkspaceService iWorkspaceService();

  // Fills @Inject fields on the already-created application object; it does not construct it.
  @Override
  public abstract void injectMiroZoApplication(MiroZoApplication application);

  @Override
  public abstract MonitorInstance monitorInstance();

  @Override
  public abstract MonitorService monitorService();

  @Override
  public abstract NetworkInstance networkInstance();

  @Override
  public abstract NetworkService networkService();

  @Override
  public abstract NotificationManager notificationManager();

  @Override
  public abstract RustInstance rustInstance();

  @Override
  public abstract RustViewModel rustViewModel();

  @Override
  public abstract TaskNotificationManager taskNotificationManager();
}
