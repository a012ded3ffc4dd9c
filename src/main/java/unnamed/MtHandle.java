/*
 * Wraps a single HandleFactory in an immutable holder with no behavior of its own.
 */
package unnamed;

public final class MtHandle {
	public final HandleFactory handle;

	public MtHandle(HandleFactory handle) {
		this.handle = handle;
	}
}
