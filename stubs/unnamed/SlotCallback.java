// Stand-in for a library callback as the unused Slot holds it; not the library, never run in this app.
package unnamed;

public interface SlotCallback {
}
