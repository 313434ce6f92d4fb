/*
 * Finds and calls a method named getSubReason on an object by reflection, searching the object's
 * own class first and then each superclass in turn. The parameter types are taken from the
 * arguments' runtime classes, so the lookup uses boxed types such as Integer, not primitive ones.
 * The static block fills a map from wrapper and primitive classes to primitive classes that lives
 * only within the block.
 */
package app.exitinfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class ReflectHelper {

    static {
        HashMap<Class, Class> map = new HashMap<>();
        map.put(Boolean.class, Boolean.TYPE);
        map.put(Byte.class, Byte.TYPE);
        map.put(Character.class, Character.TYPE);
        map.put(Short.class, Short.TYPE);
        map.put(Integer.class, Integer.TYPE);
        map.put(Float.class, Float.TYPE);
        map.put(Long.class, Long.TYPE);
        map.put(Double.class, Double.TYPE);
        map.put(Boolean.TYPE, Boolean.TYPE);
        map.put(Byte.TYPE, Byte.TYPE);
        map.put(Character.TYPE, Character.TYPE);
        map.put(Short.TYPE, Short.TYPE);
        map.put(Integer.TYPE, Integer.TYPE);
        map.put(Float.TYPE, Float.TYPE);
        map.put(Long.TYPE, Long.TYPE);
        map.put(Double.TYPE, Double.TYPE);
    }

    /**
     * With no arguments, both the parameter types and the call arguments are null, which
     * reflection treats as empty, so only a no-argument getSubReason can match.
     */
    public static Object invokeSubReason(Object instance, Object... args2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object[] args;
        Class searchClass = instance.getClass();
        Class[] parameterTypes;
        if (args2.length > 0) {
            parameterTypes = new Class[args2.length];
            for (int i = 0; i < args2.length; i++) {
                Object arg = args2[i];
                parameterTypes[i] = arg == null ? null : arg.getClass();
            }
        } else {
            parameterTypes = null;
        }
        Method method = findSubReasonMethod(searchClass, parameterTypes);
        if (args2.length <= 0) {
            args = null;
        } else {
            args = new Object[args2.length];
            for (int i = 0; i < args2.length; i++) {
                args[i] = args2[i];
            }
        }
        // Exceptions thrown by getSubReason itself arrive wrapped in InvocationTargetException.
        return method.invoke(instance, args);
    }

    public static Method findSubReasonMethod(Class<?> searchClass,
            Class<?>... parameterTypes) throws NoSuchMethodException {
        Method method;
        try {
            // getDeclaredMethod sees private members, but only those declared on this exact class;
            // a miss recurses to the superclass, and once Object's null superclass is reached a
            // new NoSuchMethodException is thrown.
            method = searchClass.getDeclaredMethod("getSubReason", parameterTypes);
        } catch (NoSuchMethodException ex) {
            if (searchClass.getSuperclass() != null) {
                return findSubReasonMethod(searchClass.getSuperclass(), parameterTypes);
            }
            throw new NoSuchMethodException();
        } catch (Throwable e) {
            // Any other failure, such as a SecurityException, is also rethrown as a plain
            // NoSuchMethodException without its cause.
            throw new NoSuchMethodException();
        }
        if (method == null) {
            throw new NoSuchMethodException();
        }
        // Allows invoke to call a getSubReason that is private or otherwise not accessible.
        method.setAccessible(true);
        return method;
    }
}
