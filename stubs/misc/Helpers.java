// Stand-in for folded library helpers: boundary proxies, path strings, state checks.
package misc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

public class Helpers {
    public static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return handler == null ? null : type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler));
    }

    public static String pathString(List path) {
        return "/" + String.join("/", path);
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
