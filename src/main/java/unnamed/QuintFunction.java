/*
 * Generic interface with five input type parameters and a result type, declaring no methods.
 */
package unnamed;

public interface QuintFunction<P1, P2, P3, P4, P5, R> {
}
