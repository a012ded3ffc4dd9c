// Stand-in for the service a library holder of kind 13 keeps, a type that R8-merged code passes along; not the library. No code in the build reads its members.
package unnamed;

public final class ServiceHolder {
}
