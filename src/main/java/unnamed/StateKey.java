/*
 * Value key built from a ByteStrings source, an enabled flag and three event slots named pending,
 * failed and complete. equals compares all five fields, and hashCode folds them together.
 */
package unnamed;

public final class StateKey {
    public final boolean enabled;
    public final ByteStrings source;
    public final Slot<Event> pending;
    public final Slot<Event> failed;
    public final Slot<Event> complete;

    public StateKey(ByteStrings source, boolean enabled, Slot<Event> pending, Slot<Event> failed, Slot<Event> complete) {
        this.source = source;
        this.enabled = enabled;
        this.pending = pending;
        this.failed = failed;
        this.complete = complete;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (object != null && StateKey.class == object.getClass()) {
            StateKey other = (StateKey)object;
            if (this.enabled != other.enabled) {
                return false;
            } else if (!this.source.equals(other.source)) {
                return false;
            } else if (!this.pending.equals(other.pending)) {
                return false;
            } else if (!this.failed.equals(other.failed)) {
                return false;
            } else {
                return this.complete.equals(other.complete);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.source.hashCode();
        int enabledHash = this.enabled ? 1 : 0;
        int pendingHash = this.pending.value.hashCode();
        int failedHash = this.failed.value.hashCode();
        int completeHash = this.complete.value.hashCode();
        // Fields are folded with multiplier 31 in a fixed order, so field order matters, and
        // overflow wraps. Example: hashes 1, enabled, 2, 3, 4 give ((32*31+2)*31+3)*31+4 = 955331.
        return ((((i * 31 + enabledHash) * 31 + pendingHash) * 31 + failedHash) * 31 + completeHash);
    }
}
