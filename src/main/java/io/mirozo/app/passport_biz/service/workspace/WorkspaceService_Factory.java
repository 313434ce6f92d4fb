/*
 * Dagger factory for WorkspaceService. create() hands out one shared factory object, while get()
 * and newInstance() construct a new WorkspaceService on every call, so this factory keeps no
 * service.
 */
package io.mirozo.app.passport_biz.service.workspace;

import dagger.internal.Factory;

public final class WorkspaceService_Factory implements Factory<WorkspaceService> {

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first used, through create(), with no explicit locking.
         */
        static final WorkspaceService_Factory INSTANCE = new WorkspaceService_Factory();

        private InstanceHolder() {
        }
    }

    public static WorkspaceService_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WorkspaceService newInstance() {
        return new WorkspaceService();
    }

    @Override
    public WorkspaceService get() {
        return newInstance();
    }
}
