// Stand-in for a firebase-inappmessaging-display internal as the unused library files touch it (a button's label and colour); not the library, never run in this app.
package unnamed;

public class ButtonStyle {
    public final Label label = new Label();
    public String backgroundColor;

    public static class Label {
        public String text;
        public String textColor;
    }
}
