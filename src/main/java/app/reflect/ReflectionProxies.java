/*
 * Helpers for dynamic proxies and feature flags. delegatingHandler wraps a target in a handler
 * that newProxyInstance can use to implement an interface. Each proxied call is resolved by name
 * and parameter types against the target's class loader and invoked there. isFeatureEnabled also
 * accepts a ":dev" variant of a flag on eng and userdebug builds.
 */
package app.reflect;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ReflectionProxies {
    public static <T> T newProxyInstance(Class<T> klassToImplement, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy is defined in this class's loader, so klassToImplement must be an interface
        // visible from that loader.
        Object proxy = Proxy.newProxyInstance(
                ReflectionProxies.class.getClassLoader(),
                new Class[]{klassToImplement},
                handler);
        return klassToImplement.cast(proxy);
    }

    public static boolean isFeatureEnabled(Collection<String> featureFlags, String featureFlag) {
        // For flag "x", an "x" entry always enables it, while "x:dev" enables it only when
        // Build.TYPE is eng or userdebug.
        return featureFlags.contains(featureFlag) || (isDebuggableBuild() && featureFlags.contains(featureFlag + ":dev"));
    }

    public static InvocationHandler delegatingHandler(Object target) {
        if (target == null) {
            return null;
        }
        return new DelegatingInvocationHandler(target);
    }

    private static boolean isDebuggableBuild() {
        String buildType = Build.TYPE;
        return "eng".equals(buildType)
                || "userdebug".equals(buildType);
    }

    private static class DelegatingInvocationHandler implements InvocationHandler {
        private final Object target;

        public DelegatingInvocationHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader classLoader = target.getClass().getClassLoader();
            try {
                Method targetMethod = resolveMethod(method, classLoader);
                return targetMethod.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwraps the target's own exception so callers of the proxy see it rather than
                // the reflection wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    public static Method resolveMethod(Method method, ClassLoader classLoader) throws ClassNotFoundException, NoSuchMethodException {
        // getDeclaredMethod finds only methods declared directly by the named class, not inherited
        // ones.
        Class<?> klass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
        Class<?>[] parameterTypes = method.getParameterTypes();
        return klass.getDeclaredMethod(method.getName(), parameterTypes);
    }

}
