// Stand-in support: reaches Robolectric's Bluetooth shadows by reflection, so the device stand-in
// compiles with the app (Robolectric is a test library) and does nothing outside Robolectric.
package standin.device;

import java.lang.reflect.Method;

final class Robo {

    private Robo() {
    }

    static boolean available() {
        try {
            Class.forName("org.robolectric.shadow.api.Shadow");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    static Object shadowOf(Object instance) {
        try {
            Class<?> shadow = Class.forName("org.robolectric.shadow.api.Shadow");
            return shadow.getMethod("extract", Object.class).invoke(null, instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Robolectric shadow of " + instance, e);
        }
    }

    /** Calls the public method name of target whose parameter count is args.length. */
    static Object call(Object target, String name, Object... args) {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length && fits(m.getParameterTypes(), args)) {
                try {
                    return m.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name + " on " + target.getClass().getName(), e);
                }
            }
        }
        throw new IllegalStateException("no method " + name + " on " + target.getClass().getName());
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) {
                continue;
            }
            Class<?> t = types[i];
            if (t.isPrimitive()) {
                if (t == int.class && !(args[i] instanceof Integer)) return false;
                if (t == boolean.class && !(args[i] instanceof Boolean)) return false;
                continue;
            }
            if (!t.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
