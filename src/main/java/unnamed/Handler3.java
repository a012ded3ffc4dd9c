/*
 * Callback interface taking a Drawable2 and ValueBundle, plus one shared default Preconditions2.
 */
package unnamed;

public interface Handler3 {
    public static final Preconditions2 defaultInstance = new Preconditions2();

    void handle(Drawable2 drawable, ValueBundle values);
}
