// Stand-in for play-services-measurement's remote service interface as the unused BaseStub touches it; not the library, never run in this app.
package unnamed;

public interface RemoteService {
}
