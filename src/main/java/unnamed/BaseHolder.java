/*
 * Abstract message base that gives subclasses a protected HF0 state field.
 */
package unnamed;

public abstract class BaseHolder extends BaseMessage implements ConfigOrBuilder {
    protected HF0 state;

    public BaseHolder() {
        int defaultState = HF0.c;
        throw null;
    }
}
