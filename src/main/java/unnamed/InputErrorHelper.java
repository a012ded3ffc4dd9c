/*
 * Keeps the error and helper text views of a TextInputLayout in a row added below it and switches
 * which one is visible. Indicator state 0 means none, 1 the error view and 2 the helper view;
 * currentState is what is shown and pendingState is the target. setIndicatorState moves between
 * states, either by cross-fading the two views inside one frame with an AnimatorSet or by toggling
 * visibility at once, and hideError chooses the state to fall back to. addIndicatorView builds the
 * row lazily, and removeIndicatorView hides it when it holds no views.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;


import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Manages the error and helper text views below a TextInputLayout and animates between them.
 */
public final class InputErrorHelper {
    public LinearLayout container;
    public FrameLayout endFrame;
    public Animator animator;
    /**
     * The distance the incoming indicator slides down from, read from a dimension resource.
     */
    public final float translationY;
    /**
     * childCount is the number of views added through addIndicatorView minus those removed.
     * currentState is set only once a transition has finished, while pendingState is the requested
     * state.
     */
    public int childCount, currentState, pendingState;
    public ColorStateList errorColor;
    public final Context context;
    public CharSequence errorText;
    public CharSequence helperText;
    public ColorStateList helperColor;
    public AppCompatTextView errorView;
    public int helperTextAppearance;
    public boolean helperEnabled;
    public CharSequence hintText;
    public boolean hintAnimationEnabled;
    public final TextInputLayout inputLayout;
    public AppCompatTextView helperView;
    public int hintTextAppearance;
    public Typeface typeface;

    public InputErrorHelper(TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        translationY = context.getResources().getDimensionPixelSize(2131165349);
    }

    public final void addIndicatorView(TextView indicatorView, int index) {
        // The row and its frame are created on the first add only; later calls reuse them.
        if (container == null && endFrame == null) {
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            // The row spans the layout's width (-1, MATCH_PARENT) and wraps its height (-2).
            inputLayout.addView(container, -1, -2);
            endFrame = new FrameLayout(context);

            // Adding layout margins if an EditText already exists.
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(0, -2, 1.0f);
            // Zero width with weight 1 lets the frame take all the width the other row views
            // leave.
            container.addView(endFrame, flp);
            if (inputLayout.getEditText() != null) {
                updateEditTextMargins();
            }
        }

        // Indices 0 and 1 go into the weighted frame, others directly into the container.
        if (index == 0 || index == 1) {
            endFrame.setVisibility(View.VISIBLE);
            endFrame.addView(indicatorView);
        } else {
            LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(-2, -2);
            container.addView(indicatorView, vlp);
        }
        container.setVisibility(View.VISIBLE);
        childCount++;
    }

    public final void updateEditTextMargins() {
        EditText editText;
        if (container != null && inputLayout.getEditText() != null) {
            editText = inputLayout.getEditText();
            Context context1 = context;
            // When LayoutUtils.isRtl returns true, start, top and end padding all come from
            // dimension resources. Otherwise start and end copy the EditText's own start and end
            // padding, and top still uses a resource; bottom padding is always 0.
            boolean isLtrLayout = LayoutUtils.isRtl(context1);
            LinearLayout container = this.container;
            WeakHashMap<View, AnimationState> animationMap = ViewUtils.animationMap;
            int padding = ViewUtils.PaddingHelper.getStartPadding(editText);

            int startPadding = isLtrLayout ? context1.getResources().getDimensionPixelSize(2131165838) : padding;
            int endPadding = context1.getResources().getDimensionPixelSize(2131165837);
            int topPadding = isLtrLayout ? context1.getResources().getDimensionPixelSize(2131165839) : endPadding;
            int endPadding2 = ViewUtils.PaddingHelper.getEndPadding(editText);
            ViewUtils.PaddingHelper.setPaddingRelative(container, startPadding, topPadding,
                    isLtrLayout ? context1.getResources().getDimensionPixelSize(2131165838) : endPadding2, 0);
        }
    }

    /** Cancels the current animator set if it's active */
    public final void cancelAnimations() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Adds animators only when the indicator exists, its flag is true and its index is the old or
     * new state. For example, with old 1 and new 2 the helper call (index 2) adds a 167 ms fade to
     * alpha 1 and a 217 ms slide from -translationY to 0, while the error call (index 1) adds only
     * a fade to 0.
     */
    public final void addFadeAnimators(ArrayList anim, boolean toActive, TextView indicator, int index, int oldState, int newState) {
        if (indicator != null && toActive) {
            if (index == oldState || index == newState) {
                boolean shouldShow = newState == index;
                float alpha = shouldShow ? 1.0f : 0.0f;
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(indicator, View.ALPHA, alpha);
                alphaAnim.setDuration(167L);
                alphaAnim.setInterpolator(MotionUtils.LINEAR_INTERPOLATOR);
                anim.add(alphaAnim);

                if (newState == index) {
                    ObjectAnimator trnsAnim = ObjectAnimator.ofFloat(indicator, View.TRANSLATION_Y, -translationY, 0.0f);
                    trnsAnim.setDuration(217L);
                    trnsAnim.setInterpolator(MotionUtils.LINEAR_OUT_SLOW_IN);
                    anim.add(trnsAnim);
                }
            }
        }
    }

    public final boolean isErrorShowing() {
        boolean result = true;
        // True only while the target state is the error, the error view exists and the error text
        // is non-empty.
        if (pendingState != 1 || errorView == null || TextUtils.isEmpty(errorText)) {
            result = false;
        }
        return result;
    }

    /**
     * Maps a state to its view; 0 and any other value give null.
     */
    public final TextView getIndicatorView(int indicatorState) {
        switch (indicatorState) {
            case 1:
                return errorView;
            case 2:
                return helperView;
        }
        return null;
    }

    public final void hideError() {
        errorText = null;
        // Cancelling a running set fires its onAnimationEnd, which commits currentState, so the
        // check below sees the finished state.
        cancelAnimations();

        // Revert the input indicator state to helper text (default case).
        if (currentState == 1) {
            // Falls back to helper text when it is enabled and non-empty, and otherwise to no
            // indicator. When the error wasn't showing, pendingState keeps its value.
            if (helperEnabled && !TextUtils.isEmpty(helperText)) {
                pendingState = 2;
            } else {
                pendingState = 0;
            }
        }
        // Compares against an empty message, so an error view still holding text counts as a
        // change.
        boolean shouldAnimate = shouldAnimateIndicator(errorView, "");
        setIndicatorState(currentState, pendingState, shouldAnimate);
    }

    public final void removeIndicatorView(TextView indicatorView, int index) {
        if (container == null) {
            return;
        }
        // Removes the view from wherever addIndicatorView put it; when the count reaches 0 the
        // whole row is hidden.
        if ((index == 0 || index == 1) && endFrame != null) {
            endFrame.removeView(indicatorView);
        } else {
            container.removeView(indicatorView);
        }
        childCount--;
        if (childCount == 0) {
            container.setVisibility(View.GONE);
        }
    }

    /** Decides whether to animate the Error label depending on a few factors. */
    public final boolean shouldAnimateIndicator(TextView indicatorView, CharSequence message) {
        WeakHashMap<View, AnimationState> animationMap = ViewUtils.animationMap;
        View inputLayout = this.inputLayout;
        boolean isLaidOut = ViewUtils.LayoutStateHelper.isLaidOut(inputLayout);
        // Animates only a laid-out, enabled layout, and only when the state changes, the view is
        // missing or its text differs from the message.
        boolean result = isLaidOut && inputLayout.isEnabled() && (pendingState != currentState ||
                indicatorView == null || !TextUtils.equals(indicatorView.getText(), message));
        return result;
    }

    public final void setIndicatorState(int oldState, int newState, boolean animate) {
        // Equal states do nothing, not even the layout calls at the end.
        if (oldState != newState) {
            if (animate) {
                AnimatorSet animatorSet = new AnimatorSet();
                // Stored so cancelAnimations can stop this set; onAnimationEnd clears it.
                animator = animatorSet;
                ArrayList<Animator> animators = new ArrayList<Animator>();
                addFadeAnimators(animators, helperEnabled, helperView, 2, oldState, newState);
                // The helper view's fade depends on helperEnabled, and the error view's fade
                // depends on hintAnimationEnabled.
                addFadeAnimators(animators, hintAnimationEnabled, errorView, 1, oldState, newState);
                ErrorListener.playTogether(animatorSet, animators);

                TextView from = getIndicatorView(oldState);
                TextView to = getIndicatorView(newState);

                // Set an AnimatorListenerAdapter.
                AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        // The new state takes effect only here, after the set has ended or been
                        // cancelled.
                        currentState = newState;
                        animator = null;

                        // Hide the outgoing view and clear the error text.
                        if (from != null) {
                            // INVISIBLE rather than GONE keeps the view's space in the frame.
                            // Error text is cleared only after the fade, so it stays visible while
                            // fading out.
                            from.setVisibility(View.INVISIBLE);
                            if (oldState == 1) {
                                TextView errorView = InputErrorHelper.this.errorView;
                                if (errorView != null) {
                                    errorView.setText(null);
                                }
                            }
                        }
                        if (to != null) {
                            // Resets the incoming view so the next transition starts from its rest
                            // position.
                            to.setTranslationY(0.0f);
                            to.setAlpha(1.0f);
                        }
                    }

                    @Override
                    public final void onAnimationStart(Animator animation) {
                        if (to != null) {
                            // The incoming view is made visible at the start so its fade-in can be
                            // seen.
                            to.setVisibility(View.VISIBLE);
                        }
                    }
                };

                // Set the animator listener and start the current animation.
                animatorSet.addListener(listenerAdapter);
                animatorSet.start();
            } else if (oldState != newState) {
                // State 0 has no view to show or hide, so both steps skip it.
                if (newState != 0) {
                    View indicator = getIndicatorView(newState);
                    if (indicator != null) {
                        indicator.setVisibility(View.VISIBLE);
                        indicator.setAlpha(1.0f);
                    }
                }

                if (oldState != 0) {
                    TextView from = getIndicatorView(oldState);
                    if (from != null) {
                        from.setVisibility(View.INVISIBLE);
                        if (oldState == 1) {
                            from.setText(null);
                        }
                    }
                }
                // Without animation, the state is committed at once.
                currentState = newState;
            }
            // These calls run after either path has started or applied the change.
            TextInputLayout inputLayout1 = inputLayout;
            inputLayout1.p();
            inputLayout1.t(animate, false);
            inputLayout1.y();
        }
    }
}
