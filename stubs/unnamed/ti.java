// Stand-in for a dismiss-logging listener as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class ti {
    public final fQ logger;
    public final oE message;
    public final rt.a callback;
    public final int kind;

    public ti(fQ logger, oE message, rt.a callback, int kind) {
        this.logger = logger;
        this.message = message;
        this.callback = callback;
        this.kind = kind;
    }
}
