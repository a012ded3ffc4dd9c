/*
 * Declares TypedListener<T>, a listener interface that adds no members to BaseListener<T>, so
 * implementing it means implementing BaseListener for the same type.
 */
package unnamed;

public interface TypedListener<T> extends BaseListener<T> {}
