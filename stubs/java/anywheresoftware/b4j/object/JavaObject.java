// Stand-in for the JavaObject library: methods and constructors called by name through reflection.
package anywheresoftware.b4j.object;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The module's context: its activity when one shows, else its service or application. */
    public JavaObject InitializeContext(BA ba) {
        Activity activity = ba.currentActivity();
        setObject(activity != null ? activity : ba.context);
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c, args)) {
                setObject(c.newInstance(args == null ? new Object[0] : args));
                return this;
            }
        }
        throw new NoSuchMethodException(className + " constructor");
    }

    public Object GetField(String name) throws Exception {
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        return cls.getField(name).get(target instanceof Class ? null : target);
    }

    /** An object of the interface whose every call raises "event_event(methodName, args)" on the module. */
    public Object CreateEvent(final BA ba, String interfaceName, String event, final Object defaultReturn)
            throws ClassNotFoundException {
        final String sub = event.toLowerCase(BA.cul) + "_event";
        Class<?> type = Class.forName(interfaceName);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object result = ba.raiseEvent(proxy, sub, method.getName(), args);
            return result == null ? defaultReturn : result;
        });
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && fits(m, args)) {
                try {
                    return m.invoke(target instanceof Class ? null : target, args == null ? new Object[0] : args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject result = new JavaObject();
        result.setObject(RunMethod(name, args));
        return result;
    }

    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        int count = args == null ? 0 : args.length;
        if (types.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            Class<?> type = types[i];
            if (type.isPrimitive()) {
                type = java.lang.invoke.MethodType.methodType(type).wrap().returnType();
            }
            if (args[i] != null && !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
