/*
 * Pairs a TextView with a TextClassifier. The nested helper gets the classifier from the view's
 * Context through TextClassificationManager, falling back to TextClassifier.NO_OP when that
 * service is unavailable.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextViewClassifierHolder {
    public TextView textView;
    public TextClassifier textClassifier;

    public static final class TextClassifierApi {
        public static TextClassifier getTextClassifier(TextView textView) {
            TextClassifier textClassifier;
            TextClassificationManager textClassificationManager = (TextClassificationManager) textView.getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                textClassifier = textClassificationManager.getTextClassifier();
            } else {
                textClassifier = TextClassifier.NO_OP;
            }
            return textClassifier;
        }
    }
}
