// Stand-in for play-services-base's pending result as the unused NullResult implements it; not the library, never run in this app.
package unnamed;

public interface Result {
    Failure getError();

    Message2 getResult();

    boolean isPending();
}
