// Stand-in for Firebase Realtime Database's path validation as R8-merged code touches it; not the library.
package unnamed;

public final class PathValidator {
    private PathValidator() {
    }

    /** A child path may not hold '.', '#', '$', '[' or ']'. */
    public static void validatePath(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid path: " + path + ". Paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** At the root a path may also start with ".info". */
    public static void validateRootPath(String path) {
        validatePath(path.startsWith(".info") ? path.substring(".info".length()) : path);
    }
}
