// Stand-in for play-services-cloudmessaging's request failure (a message and its cause) as R8-merged code builds it; not the library.
package unnamed;

public class ServiceError extends Exception {
    public ServiceError(String message, Throwable cause) {
        super(message, cause);
    }
}
