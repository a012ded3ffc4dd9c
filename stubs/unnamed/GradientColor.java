// Stand-in for Lottie's GradientColor (the library is not served): the colours and their positions that GradientStrokeRenderer's shaders take.
package unnamed;

public class GradientColor {
    public int[] colors;
    public float[] positions;
}
