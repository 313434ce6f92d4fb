/*
 * Dagger factory for UserDependency, which needs no inputs. create always returns the one factory
 * held in InstanceHolder, while get and newInstance construct a new UserDependency on every call.
 */
package io.mirozo.app.rust.jvm;

import dagger.internal.Factory;

public final class UserDependency_Factory implements Factory<UserDependency> {

    /**
     * The static field is set when InstanceHolder is first initialised. JVM class initialisation
     * makes this single creation thread-safe.
     */
    public static final class InstanceHolder {
        static final UserDependency_Factory INSTANCE = new UserDependency_Factory();

        private InstanceHolder() {
        }
    }

    public static UserDependency_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserDependency newInstance() {
        return new UserDependency();
    }

    @Override // javax.inject.Provider
    public UserDependency get() {
        return newInstance();
    }
}
