// Stand-in for the value that FieldMessage holds as the R8-merged MessageBuilder and the settings messages touch it; not the library, never run in this app.
package unnamed;

public final class FieldValue {
    public final Object value;

    public FieldValue(Object value) {
        this.value = value;
    }
}
