/*
 * Passes newly typed or inserted text through EmojiCompat once it is loaded, and otherwise returns
 * the text unchanged. While EmojiCompat is in a state the code treats as not ready, the filter
 * registers an init callback. When loading completes, the callback reprocesses the view's whole
 * text and restores the selection. The callback holds only weak references, so a pending
 * registration does not keep the view or the filter alive.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * InputFilter which uses EmojiCompat to ensure the text containing emojis is
 * spanned to emojis defined in the loaded font.
 */
public final class EmojiInputFilter implements InputFilter {

    /**
     * Created lazily by filter while EmojiCompat is not ready. Once loading finishes, it refreshes
     * text that was typed before then.
     */
    public static final class EmojiInitCallback extends EmojiCompat.InitCallback {
        public final WeakReference<TextView> mViewRef;
        public final WeakReference<InputFilter> mEmojiInputFilterRef;

        public EmojiInitCallback(final TextView textView, final EmojiInputFilter emojiInputFilterRef) {
            mViewRef = new WeakReference<>(textView);
            mEmojiInputFilterRef = new WeakReference<>(emojiInputFilterRef);
        }

        @Override
        public void onInitialized() {
            final TextView textView = mViewRef.get();
            final InputFilter emojiInputFilter = mEmojiInputFilterRef.get();
            // If the view or the filter has been garbage collected, there is nothing left to
            // refresh.
            if (emojiInputFilter == null || textView == null) {
                return;
            }

            final InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                return;
            }

            // The refresh runs only if this exact filter instance is still installed on the view.
            // The method returns at the first match, whether or not the view is attached.
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] == emojiInputFilter) {
                    if (textView.isAttachedToWindow()) {
                        final CharSequence text = textView.getText();

                        // since the input filter only applies to newly added ones, lets refresh
                        // everything
                        final EmojiCompat emojiCompat = EmojiCompat.get();
                        final CharSequence result = emojiCompat.process(text, 0, text == null ? 0
                                : text.length());
                        //noinspection StringEquality
                        if (text != result) {
                            // Selection is read from the processed text before setText, because
                            // setText would reset it. A negative value means that end of the
                            // selection is absent.
                            final int selectionStart = Selection.getSelectionStart(result);
                            final int selectionEnd = Selection.getSelectionEnd(result);
                            // pass result forward to TextView
                            textView.setText(result);

                            // give selection back since it would be reset with call to setText
                            if (result instanceof Spannable) {
                                final Spannable spannable = (Spannable) result;

                                // Both ends present restores the range. With only one end, a
                                // cursor is placed at that offset; for example, start 3 and end -1
                                // puts the cursor at 3.
                                if (selectionStart >= 0 && selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionStart, selectionEnd);
                                } else if (selectionStart >= 0) {
                                    Selection.setSelection(spannable, selectionStart);
                                } else if (selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionEnd);
                                }
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    public final TextView mTextView;
    /**
     * Kept in a field so that repeated filter calls register the same callback object rather than
     * a new one each time.
     */
    public EmojiInitCallback mInitCallback;

    public EmojiInputFilter(final TextView textView) {
        mTextView = textView;
    }

    @Override
    public CharSequence filter(
            final CharSequence source,
            final int start,
            final int end,
            final Spanned dest,
            final int dstart,
            final int dend
    ) {
        // The do/while(false) lets each break jump to the shared return of the unchanged source.
        do {
            if (mTextView.isInEditMode()) {
                // bail out, do not process in editor
                break;
            }

            final EmojiCompat emojiCompat = EmojiCompat.get();
            final int emojiReplaceStrategy = emojiCompat.getLoadState();
            // States 0 and 3 register for a later refresh, state 1 processes now, and any other
            // state leaves the input untouched.
            switch (emojiReplaceStrategy) {
                case 0:
                case 3: {
                    // not ready yet, refresh the text once initialization completes
                    if (mInitCallback == null) {
                        mInitCallback = new EmojiInitCallback(mTextView, this);
                    }
                    emojiCompat.registerInitCallback(mInitCallback);
                    return source;
                }
                case 1: {
                    // ready, process below
                    break;
                }
                default: {
                    return source;
                }
            }

            // Matches a whole-content set into an empty view, where the source is the view's own
            // text inserted at 0..0. That text is passed through unprocessed.
            if ((dend == 0 && dstart == 0 && dest.length() == 0) && source == mTextView.getText()) {
                // the whole content of the view is being set, leave it as is
                break;
            }

            if (source == null) {
                // nothing to process
                break;
            }

            CharSequence text = source;
            // Only the slice being inserted is processed, and the return value replaces
            // source[start, end]. For example, source "abcd" with start 1 and end 3 processes just
            // "bc".
            if (start != 0 || end != source.length()) {
                text = text.subSequence(start, end);
            }
            final CharSequence result = emojiCompat.process(text, 0, text.length());
            return result;
        } while (false);
        return source;
    }
}
