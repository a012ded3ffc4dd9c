/*
 * Single factory method that builds a call builder from request data, options and a channel.
 */
package unnamed;

public interface CallFactory {
   Call.CallBuilder createCall(RequestData request, CallOptions options, Channel channel);
}
