// Stand-in for a runner that records when it last ran as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class TimedRunner {
    public long lastRunAt;
}
