/*
 * Base for components that need one explicit initialize step before use, with both creation and
 * initialization counted on the inherited owner.
 */
package unnamed;

public abstract class InitializingBase extends ComponentBase {

    public boolean initialized;

    public InitializingBase(RemoteLogger instrumentation) {
        super(instrumentation);
        owner.createdCount++;
    }

    public abstract void doInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // doInitialize runs before the flag is set, so checkInitialized would throw inside it. If
        // doInitialize throws, the flag and counter stay unchanged and initialize may be called
        // again.
        this.doInitialize();
        owner.initializedCount++;
        this.initialized = true;
    }
}
