// Stand-in for jd-alexander's LikeButton (not served by any registry): an image button that
// toggles between liked and not liked on each click and tells its listener; it shows the plain
// placeholder heart_off unliked and heart_on liked (as the library's own two drawables) until the
// app sets another drawable.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import co.solridor.myfirstapp.R;

import unnamed.LikeListener;

public class LikeButton extends ImageView {
    private boolean liked;
    private LikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setImageResource(R.drawable.heart_off);
        setOnClickListener(view -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.onLiked();
                } else {
                    listener.onUnliked();
                }
            }
        });
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? R.drawable.heart_on : R.drawable.heart_off);
    }

    public void setLikeDrawableRes(int resId) {
        setImageResource(resId);
    }

    public void setOnLikeListener(LikeListener listener) {
        this.listener = listener;
    }
}
