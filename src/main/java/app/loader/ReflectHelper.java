/*
 * Finds a method named setPermissions by reflection, matching runtime argument classes against
 * parameter types while treating boxed and primitive forms as equal. findMethod scans a class's
 * declared methods and climbs to the superclass when none fits. It then makes the match
 * accessible. The static table, filled when the class loads, supplies the boxed-to-primitive
 * matching.
 */
package app.loader;

import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class ReflectHelper {
    // Maps boxed and primitive classes to their primitive class.
    public static final HashMap primitiveTypes = new HashMap();

    // Finds the declared "setPermissions" method of the class or its superclasses whose parameters accept the given argument types.
    public static Method findMethod(Class clazz, Class... argTypes) throws NoSuchMethodException {
        Method method = null;
        // The loop is labelled so that a parameter mismatch jumps to the next candidate method
        // rather than the next parameter.
        search:
        for (Method candidate : clazz.getDeclaredMethods()) {
            if (candidate.getName().equals("setPermissions")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                if (parameterTypes == null) {
                    if (argTypes == null || argTypes.length == 0) {
                        method = candidate;
                        break;
                    }
                } else if (argTypes == null) {
                    if (parameterTypes.length == 0) {
                        method = candidate;
                        break;
                    }
                } else if (parameterTypes.length == argTypes.length) {
                    for (int i2 = 0; i2 < parameterTypes.length; i2++) {
                        // A parameter accepts an argument if it is assignable, or if both map to
                        // the same primitive in the table. For example, argument Integer and
                        // parameter int both map to int and match, while Integer against long maps
                        // to int versus long and fails.
                        if (!parameterTypes[i2].isAssignableFrom(argTypes[i2]) && (!primitiveTypes.containsKey(parameterTypes[i2]) || !((Class) primitiveTypes.get(parameterTypes[i2])).equals(primitiveTypes.get(argTypes[i2])))) {
                            continue search;
                        }
                    }
                    method = candidate;
                    break;
                }
            }
        }
        // With no match here the search recurses into the superclass, and it throws only once a
        // class with no superclass is reached.
        if (method == null) {
            if (clazz.getSuperclass() != null) {
                return findMethod(clazz.getSuperclass(), argTypes);
            }
            throw new NoSuchMethodException();
        }
        // setAccessible lets a non-public match be invoked from outside its class.
        method.setAccessible(true);
        return method;
    }

    static {
        Class cls = Boolean.TYPE;
        primitiveTypes.put(Boolean.class, cls);
        primitiveTypes.put(Byte.class, Byte.TYPE);
        primitiveTypes.put(Character.class, Character.TYPE);
        primitiveTypes.put(Short.class, Short.TYPE);
        primitiveTypes.put(Integer.class, Integer.TYPE);
        primitiveTypes.put(Float.class, Float.TYPE);
        primitiveTypes.put(Long.class, Long.TYPE);
        primitiveTypes.put(Double.class, Double.TYPE);
        primitiveTypes.put(cls, cls);
        primitiveTypes.put(Byte.TYPE, Byte.TYPE);
        primitiveTypes.put(Character.TYPE, Character.TYPE);
        primitiveTypes.put(Short.TYPE, Short.TYPE);
        primitiveTypes.put(Integer.TYPE, Integer.TYPE);
        primitiveTypes.put(Float.TYPE, Float.TYPE);
        primitiveTypes.put(Long.TYPE, Long.TYPE);
        primitiveTypes.put(Double.TYPE, Double.TYPE);
    }
}
