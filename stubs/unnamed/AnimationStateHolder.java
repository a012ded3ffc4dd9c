// Stand-in for the animation state that holds the clicked item, as CollapseAnimatorListener reads it; not the library, never run in this app.
package unnamed;

public class AnimationStateHolder extends AnimationState {
    public ClickableItem item;
}
