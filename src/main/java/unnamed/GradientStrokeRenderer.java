/*
 * Draws a Lottie gradient stroke. The constructor maps the stroke data onto the base stroke's
 * paint settings and subscribes to three keyframe animations: colors, start point and end point.
 * draw builds or reuses a linear or radial shader from their current values and then hands off to
 * the base draw, and addValueCallback lets a caller replace the color stops. Shaders are cached
 * under a key built from the three animations' rounded progress, so a new shader is made only when
 * a rounded step changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeRenderer extends BaseStrokeContent {
    /**
     * Multiplier that turns progress into the integer steps used in cache keys; with a composition
     * scale below 32 it is 0, so every key is 17 and one shader per gradient type is reused.
     */
    public final int cacheScale;
    public ColorStopsAnimation colorStopsAnimation;
    public final LongKeyCache<LinearGradient> linearCache;
    public final String name;
    public final KeyframeAnimation gradientColors;
    public final GradientType gradientType;
    public final RectF gradientBounds = new RectF();
    public final KeyframeAnimation startPoint;
    public final LongKeyCache<RadialGradient> radialCache = new LongKeyCache<>();
    public final KeyframeAnimation endPoint;
    public final boolean hidden;

    /**
     * A join ordinal above 2 passes a null join, and any cap ordinal above 1 becomes SQUARE.
     */
    public GradientStrokeRenderer(LottieDrawable lottieDrawable, BaseLayer baseLayer, GradientStrokeData strokeData) {
        // Cap and join types map onto paint styles by their ordinal
        super(lottieDrawable, baseLayer,
                strokeData.capType.ordinal() == 0 ? Paint.Cap.BUTT
                        : strokeData.capType.ordinal() == 1 ? Paint.Cap.ROUND : Paint.Cap.SQUARE,
                strokeData.joinType.ordinal() == 0 ? Paint.Join.MITER
                        : strokeData.joinType.ordinal() == 1 ? Paint.Join.ROUND
                        : strokeData.joinType.ordinal() == 2 ? Paint.Join.BEVEL : null,
                strokeData.miterLimit, strokeData.opacity, strokeData.width, strokeData.dashPattern, strokeData.dashOffset);
        this.linearCache = new LongKeyCache<>();
        this.name = strokeData.name;
        this.gradientType = strokeData.gradientType;
        this.hidden = strokeData.hidden;
        this.cacheScale = (int) (lottieDrawable.composition.getScale() / 32.0f);
        AnimatedValue createAnimation = strokeData.gradientColorsData.createAnimation();
        this.gradientColors = (KeyframeAnimation) createAnimation;
        // Each animation registers this renderer as its update listener and is added to the layer,
        // so the layer drives its progress and this renderer hears each change.
        createAnimation.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation);
        AnimatedValue createAnimation2 = strokeData.startPointData.createAnimation();
        this.startPoint = (KeyframeAnimation) createAnimation2;
        createAnimation2.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation2);
        AnimatedValue createAnimation3 = strokeData.endPointData.createAnimation();
        this.endPoint = (KeyframeAnimation) createAnimation3;
        createAnimation3.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation3);
    }

    @Override
    public final void addValueCallback(LottieValueCallback lottieValueCallback, Object obj) {
        super.addValueCallback(lottieValueCallback, obj);
        // Only GRADIENT_COLOR_STOPS is handled here; the old override is removed from the layer
        // first, so at most one is attached, and a null callback leaves none.
        if (obj == LottieProperty.GRADIENT_COLOR_STOPS) {
            ColorStopsAnimation colorstopsanimation = this.colorStopsAnimation;
            if (colorstopsanimation != null) {
                this.layer.removeAnimation(colorstopsanimation);
            }
            if (lottieValueCallback == null) {
                this.colorStopsAnimation = null;
                return;
            }
            ColorStopsAnimation valuecallbackkeyframeanimation = new ColorStopsAnimation(lottieValueCallback, null);
            this.colorStopsAnimation = valuecallbackkeyframeanimation;
            valuecallbackkeyframeanimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorStopsAnimation);
        }
    }

    public final int[] resolveColors(int[] array) {
        ColorStopsAnimation colorstopsanimation = this.colorStopsAnimation;
        if (colorstopsanimation != null) {
            // Override values replace the keyframe colors: with equal lengths they are written
            // into the given array itself, which in draw is the current GradientColor's colors;
            // otherwise a new array of the override's length is returned.
            Integer[] colorStops = (Integer[]) colorstopsanimation.getValue();
            if (array.length == colorStops.length) {
                for (int i = 0; i < array.length; i++) {
                    array[i] = colorStops[i].intValue();
                }
            } else {
                array = new int[colorStops.length];
                for (int i = 0; i < colorStops.length; i++) {
                    array[i] = colorStops[i].intValue();
                }
            }
        }
        // Without an override, the input comes back unchanged.
        return array;
    }

    public final int computeCacheKey() {
        // With cacheScale 2, start progress 0.5 gives step 1, end progress 0.25 gives round(0.5)=1
        // and colors progress 0 gives step 0. The hash becomes 527, then 527*31*1=16337, and the
        // zero colors step leaves it at 16337.
        int startPointProgress = Math.round(this.startPoint.progress * this.cacheScale);
        int endPointProgress = Math.round(this.endPoint.progress * this.cacheScale);
        int colorsProgress = Math.round(this.gradientColors.progress * this.cacheScale);
        int hash = startPointProgress != 0 ? 527 * startPointProgress : 17;
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        return colorsProgress != 0 ? hash * 31 * colorsProgress : hash;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha) {
        Shader linearGradient;
        // A hidden stroke draws nothing, not even the base stroke.
        if (this.hidden) return;
        getBounds(this.gradientBounds, matrix, false);
        if (this.gradientType == GradientType.LINEAR) {
            long computeCacheKey = computeCacheKey();
            linearGradient = (LinearGradient) this.linearCache.get(null, computeCacheKey);
            if (linearGradient == null) {
                PointF pointF = (PointF) this.startPoint.getValue();
                PointF pointF2 = (PointF) this.endPoint.getValue();
                GradientColor gradientColor = (GradientColor) this.gradientColors.getValue();
                // Linear: runs from the start point to the end point and is clamped beyond both.
                linearGradient = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, resolveColors(gradientColor.colors), gradientColor.positions, Shader.TileMode.CLAMP);
                this.linearCache.put((LinearGradient) linearGradient, computeCacheKey);
            }
        } else {
            long cacheKey = computeCacheKey();
            linearGradient = (RadialGradient) this.radialCache.get(null, cacheKey);
            if (linearGradient == null) {
                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                GradientColor value = (GradientColor) this.gradientColors.getValue();
                // Radial: centred on the start point, with a radius equal to its distance from the
                // end point; for example, start (0,0) and end (3,4) give radius 5.
                linearGradient = new RadialGradient(startPoint.x, startPoint.y, (float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y), resolveColors(value.colors), value.positions, Shader.TileMode.CLAMP);
                this.radialCache.put((RadialGradient) linearGradient, cacheKey);
            }
        }
        // The shader's points are untransformed, so the current matrix is applied through
        // setLocalMatrix on every draw, including cache hits.
        linearGradient.setLocalMatrix(matrix);
        this.paint.setShader(linearGradient);
        super.draw(canvas, matrix, alpha);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
