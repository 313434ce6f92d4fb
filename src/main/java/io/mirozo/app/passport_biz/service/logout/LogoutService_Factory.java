/*
 * Dagger factory for LogoutService. create() returns one shared factory object, while get() and
 * newInstance() build a new LogoutService on every call, so no service instance is cached here.
 */
package io.mirozo.app.passport_biz.service.logout;

import dagger.internal.Factory;

public final class LogoutService_Factory implements Factory<LogoutService> {

    public static final class InstanceHolder {
        /**
         * Holder idiom: INSTANCE is built when InstanceHolder is first used, which is the first
         * create() call.
         */
        static final LogoutService_Factory INSTANCE = new LogoutService_Factory();

        private InstanceHolder() {
        }
    }

    public static LogoutService_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LogoutService newInstance() {
        return new LogoutService();
    }

    @Override
    public LogoutService get() {
        return newInstance();
    }
}
