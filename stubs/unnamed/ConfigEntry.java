// Stand-in for the library entry type that ConfigHolder holds (its library is not told by the code); not the library, never run in this app.
package unnamed;

public final class ConfigEntry {
}
