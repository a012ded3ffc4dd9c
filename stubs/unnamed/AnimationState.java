// Stand-in for the per-view animation state (androidx.core's ViewPropertyAnimatorCompat) that material's view helpers keep; not the library, never run in this app.
package unnamed;

public class AnimationState {
}
