// Stand-in for firebase-inappmessaging's holder of the current counter as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class CounterHolder {
    public Counter current;
}
