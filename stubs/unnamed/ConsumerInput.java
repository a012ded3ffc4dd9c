// Stand-in for a library value as the unused SingletonCallback takes it; not the library, never run in this app.
package unnamed;

public class ConsumerInput {
}
