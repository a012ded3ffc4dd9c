// Stand-in for media3's Cue under the name R8 gave it (ag), as the R8-merged ObjectMapper touches it (its fields and bundle keys); not the library, never run in this app.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public class ag {
    public static final String s = "0";
    public static final String t = "17";
    public static final String u = "1";
    public static final String v = "2";
    public static final String x = "14";
    public static final String y = "4";
    public static final String z = "5";
    public static final String A = "6";
    public static final String B = "7";
    public static final String C = "8";
    public static final String D = "9";
    public static final String E = "10";
    public static final String F = "11";
    public static final String G = "12";
    public static final String H = "13";
    public static final String I = "15";
    public static final String J = "16";
    public static final String K = "18";
    public static final String L = "19";

    public CharSequence a;
    public Layout.Alignment b;
    public Layout.Alignment c;
    public Bitmap d;
    public float e;
    public int f;
    public int g;
    public float h;
    public int i;
    public float j;
    public float k;
    public boolean l;
    public int m;
    public int n;
    public float o;
    public int p;
    public float q;
    public int r;
}
