/*
 * Empty abstract base type with one type parameter and no members of its own.
 */
package unnamed;

public abstract class AbstractHolder<T> {}
