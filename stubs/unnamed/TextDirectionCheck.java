// Stand-in for androidx.core's TextDirectionHeuristicCompat as the renamed BidiFormatter holds it; not the library, never run in this app.
package unnamed;

public interface TextDirectionCheck {
}
