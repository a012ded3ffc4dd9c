// Stand-in for play-services-measurement's flag interface as the unused ClickIdentifierFlag touches it; not the library, never run in this app.
package unnamed;

public interface ControlFlag {
    boolean isEnabled();
}
