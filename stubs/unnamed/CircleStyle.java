// Stand-in for autoimageslider's page indicator settings (the library is not served) as CircleDrawer reads them: dot radius, stroke, scale, colours, selected page and animation.
package unnamed;

public class CircleStyle {
    public float radius;
    public int strokeWidth;
    public float scaleFactor = 1f;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    public IndicatorAnimation animationType;

    public IndicatorAnimation getAnimationType() {
        return animationType;
    }
}
