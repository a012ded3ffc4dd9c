// Stand-in for Firebase Authentication's token response, a type that R8-merged code passes along; not the library. No code in the build reads its members.
package unnamed;

public final class EventPayload {
}
