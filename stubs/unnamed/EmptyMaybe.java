// Stand-in for RxJava 2's MaybeEmpty as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class EmptyMaybe extends MaybeValue<Object> {
    public static final EmptyMaybe INSTANCE = new EmptyMaybe();

    private EmptyMaybe() {
        super(null);
    }
}
