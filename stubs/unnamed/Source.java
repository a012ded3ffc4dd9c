// Stand-in for media3's DataSource (adding a transfer listener) as the renamed ListenerSource implements it; not the library, never run in this app.
package unnamed;

public interface Source {
    void addListener(Listener listener);
}
