/*
 * Glide listener that swaps between a channel's poster and its name. A loaded poster clears the
 * name text, and a failed load shows ChannelInfo's name in its place.
 */
package co.solridor.myfirstapp;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import unnamed.ChannelInfo;

public final class PosterTitleTarget implements RequestListener<Drawable> {

    public final TextView nameView;
    public final ChannelInfo item;

    public PosterTitleTarget(TextView nameView, ChannelInfo item) {
        this.nameView = nameView;
        this.item = item;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Poster loaded, so clear the text
        nameView.setText("");
        // Returning false lets Glide still set the resource, or the error drawable on failure, on
        // the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Poster failed, so show the title text
        String name = item.getName();
        nameView.setText(name);
        return false;
    }
}
