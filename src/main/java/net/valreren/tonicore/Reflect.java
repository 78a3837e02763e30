package net.valreren.tonicore;

import java.lang.reflect.Proxy;
import java.util.function.Function;

/** Implements game interfaces that are only known at run time. */
public final class Reflect {
    private Reflect() {}

    /** A proxy of {@code iface} whose calls hand their arguments (an empty array for none) to
     *  {@code body}; equals, hashCode and toString answer as for a plain object. */
    public static Object proxy(Class<?> iface, Function<Object[], Object> body) {
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return iface.getName() + "@" + Integer.toHexString(System.identityHashCode(self));
                }
            }
            return body.apply(args == null ? new Object[0] : args);
        });
    }
}
