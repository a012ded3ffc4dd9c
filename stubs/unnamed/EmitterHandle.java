// Stand-in for RxJava 2's the emitter handle a Single's source signals through as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface EmitterHandle {
}
