// Stand-in for a script engine's evaluation context as CallableObject is applied in it; not the library, never run in this app.
package unnamed;

public final class EvaluationContext {
}
