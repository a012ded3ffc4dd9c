// Stand-in for okhttp's Interceptor as ConnectInterceptor implements it; not the library, never run in this app.
package unnamed;

public interface CallInterceptor {
    HttpResponse intercept(InterceptorChain chain);
}
