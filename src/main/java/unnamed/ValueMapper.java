package unnamed;

/**
 * Mapper that returns its owner for any input, ignoring the Boolean argument and limit.
 */
public final class ValueMapper implements Mapper {
    public final int limit;
    public final ResultSource owner;

    public ValueMapper(ResultSource owner, int limit) {
        this.limit = limit;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        int limit = this.limit;
        ResultSource owner = this.owner;
        Boolean flag = (Boolean) obj;
        return owner;
    }
}
