/*
 * Abstract base declaring ten abstract methods over map entries, objects and Message2 values,
 * typed by T bounded by As.a<T>; subclasses supply every body.
 */
package unnamed;

import java.util.Map;

public abstract class wq<T extends As.a<T>> {
    public abstract void a(Map.Entry entry);

    public abstract Bx.e b(Container container, Message2 message, int i);

    public abstract As<T> c(Object obj);

    public abstract As<T> d(Object obj);

    public abstract boolean e(Message2 message);

    public abstract void f(Object obj);

    public abstract Object g(Object obj);

    public abstract void h(Object obj);

    public abstract void i(Object obj);

    public abstract void j(Map.Entry entry);
}
