/*
 * Flushes the owner's store over the range from startIndex to endIndex as a background task; an
 * IOException goes to the owner's reportError instead of propagating, and runTask returns -1 on
 * both outcomes.
 */
package unnamed;

import java.io.IOException;

public final class CacheFlushTask extends AsyncTask {
	public final CacheOwner owner;
	public final int startIndex;
	public final int endIndex;

	public CacheFlushTask(String name, CacheOwner owner, int startIndex, int endIndex) {
		super(name, true);
		this.owner = owner;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	@Override
	public final long runTask() {
		int start = this.startIndex;
		int end = this.endIndex;
		CacheOwner owner = this.owner;
		owner.getClass();
		try {
			owner.store.flushRange(start, end, true);
		} catch (IOException e) {
			owner.reportError(2, 2, e);
		}

		return -1L;
	}
}
