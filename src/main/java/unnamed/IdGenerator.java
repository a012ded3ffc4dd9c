package unnamed;

import java.util.UUID;

/**
 * Makes the id of a QR pairing session: a random UUID, new on each call.
 */
public final class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
