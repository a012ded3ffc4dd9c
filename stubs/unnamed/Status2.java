// Stand-in for gRPC's Status as callbacks receive it; not the library.
package unnamed;

public final class Status2 {
}
