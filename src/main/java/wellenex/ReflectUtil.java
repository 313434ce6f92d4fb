/*
 * For every public method of sourceClass, including inherited ones, finds a public method with the
 * same name and exact parameter types on a class loaded by name. Hits go into a map keyed by
 * method name alone. Lookup failures are caught per method, so callers must test for absent keys.
 */
package wellenex;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class ReflectUtil {
  /** Maps the name of each public method of sourceClass to the same-signature method of the named class. */
  public static HashMap findMatchingMethods(Class sourceClass, String className) {
    Method targetMethod;
    HashMap map = new HashMap();
    System.currentTimeMillis();
    ArrayList missing = new ArrayList();
    ArrayList duplicates = new ArrayList();
    try {
      // If the class cannot be loaded, the outer catch returns the still-empty map.
      Class<?> targetClass = Class.forName(className);
      int length = sourceClass.getMethods().length;
      // getMethods returns methods in no guaranteed order, so when overloads share a name, which
      // one ends up in the map can vary.
      for (Method sourceMethod : sourceClass.getMethods()) {
        try {
          String name = sourceMethod.getName();
          Class[] parameterTypes = sourceMethod.getParameterTypes();
          if (parameterTypes.length == 0) {
            targetMethod = targetClass.getMethod(name);
          } else if (parameterTypes.length == 1) {
            targetMethod = targetClass.getMethod(name, parameterTypes[0]);
          } else if (parameterTypes.length == 2) {
            targetMethod = targetClass.getMethod(name, parameterTypes[0], parameterTypes[1]);
          } else if (parameterTypes.length == 3) {
            targetMethod =
                targetClass.getMethod(name, parameterTypes[0], parameterTypes[1], parameterTypes[2]);
          } else if (parameterTypes.length == 4) {
            targetMethod = targetClass.getMethod(
                name,
                parameterTypes[0],
                parameterTypes[1],
                parameterTypes[2],
                parameterTypes[3]);
          } else if (parameterTypes.length == 5) {
            targetMethod = targetClass.getMethod(
                name,
                parameterTypes[0],
                parameterTypes[1],
                parameterTypes[2],
                parameterTypes[3],
                parameterTypes[4]);
          } else if (parameterTypes.length == 6) {
            targetMethod = targetClass.getMethod(
                name,
                parameterTypes[0],
                parameterTypes[1],
                parameterTypes[2],
                parameterTypes[3],
                parameterTypes[4],
                parameterTypes[5]);
          } else {
            // Methods with more than seven parameters get null and are skipped silently, without
            // being recorded as missing.
            targetMethod =
                parameterTypes.length == 7
                    ? targetClass.getMethod(
                        name,
                        parameterTypes[0],
                        parameterTypes[1],
                        parameterTypes[2],
                        parameterTypes[3],
                        parameterTypes[4],
                        parameterTypes[5],
                        parameterTypes[6])
                    : null;
          }
          if (targetMethod != null) {
            // Keys are names only, so a later overload replaces an earlier one and its name is
            // noted as a duplicate.
            if (map.containsKey(sourceMethod.getName())) {
              duplicates.add(name);
            }
            map.put(sourceMethod.getName(), targetMethod);
          }
        } catch (Exception e) {
          // getMethod throws NoSuchMethodException when the target lacks the exact signature.
          // Return types are never compared.
          missing.add(sourceMethod.getName());
        }
      }
      System.currentTimeMillis();
      if (!missing.isEmpty()) {
        missing.toString();
      }
      if (!duplicates.isEmpty()) {
        duplicates.toString();
      }
    } catch (Exception e) {
      sourceClass.getName();
      e.toString();
    }
    return map;
  }
}
