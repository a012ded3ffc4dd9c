// Stand-in for a Firebase Authentication internal as the unused library files touch it (a parsed JSON object); not the library, never run in this app.
package unnamed;

import java.util.HashMap;

public class JsonMap extends HashMap<String, Object> {
}
