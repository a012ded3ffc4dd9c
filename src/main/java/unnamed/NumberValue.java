/*
 * Immutable DataSource node that holds a long in the context of a SnapshotData. withContext copies
 * the number into a new node with another context, and compareValues orders two numbers. Equality,
 * the hash code and the hash representation all combine the number with its context.
 */
package unnamed;

public final class NumberValue extends DataSource {
    public final long number;

    public NumberValue(Long l, SnapshotData dataSnapshot) {
        super(dataSnapshot);
        this.number = l.longValue();
    }

    @Override // unnamed.DataSource
    public final SnapshotData withContext(SnapshotData dataSnapshot) {
        return new NumberValue(Long.valueOf(this.number), dataSnapshot);
    }

    @Override // unnamed.DataSource
    public final DataSource.Type getType() {
        return DataSource.Type.Number;
    }

    @Override // unnamed.DataSource
    public final Object getValue() {
        return Long.valueOf(this.number);
    }

    @Override // unnamed.DataSource
    public final int compareValues(DataSource other) {
        // Only another NumberValue may be passed in; any other DataSource throws
        // ClassCastException.
        long otherNumber = ((NumberValue) other).number;
        // Reading the field makes sure HashUtils is initialised.
        char[] hexDigits = HashUtils.HEX_DIGITS;
        long ownNumber = this.number;
        // Three-way compare: 3 against 7 gives -1, equal values give 0 and a larger value gives 1.
        return ownNumber < otherNumber ? -1 : ownNumber == otherNumber ? 0 : 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NumberValue)) {
            return false;
        }
        NumberValue numberValue = (NumberValue) obj;
        // Two nodes are equal only when both the number and the snapshot match.
        return this.number == numberValue.number && snapshot.equals(numberValue.snapshot);
    }

    @Override
    public final int hashCode() {
        long j = this.number;
        // Folds the high and low 32 bits together, as Long.hashCode does (1L << 32 folds to 1),
        // then adds the snapshot's hash.
        return this.snapshot.hashCode() + ((int) (j ^ (j >>> 32)));
    }

    @Override // unnamed.DataSource
    public final String hashRepresentation(SnapshotData.HashMode mode) {
        // The priority hash for the mode, then "number:", then the number as formatted by
        // HashUtils.
        return DatabaseHelper.newBuilder(DatabaseHelper.concat(priorityHash(mode), "number:")).append(HashUtils.toHashString(this.number)).toString();
    }
}
