// Stand-in for Lottie's GradientType (the library is not served) as GradientStrokeRenderer picks a shader by it.
package unnamed;

public enum GradientType {
    LINEAR,
    RADIAL
}
