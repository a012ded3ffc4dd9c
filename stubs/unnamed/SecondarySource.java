// Stand-in for the second of the two sources a library holder of kind 5 takes, a type that R8-merged code passes along; not the library. No code in the build reads its members.
package unnamed;

public final class SecondarySource {
}
