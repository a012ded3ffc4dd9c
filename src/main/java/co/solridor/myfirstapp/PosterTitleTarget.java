package co.solridor.myfirstapp;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import unnamed.ChannelInfo;
import unnamed.ImageTarget;
import unnamed.LoadError;

public final class PosterTitleTarget implements ImageTarget<Drawable> {

    public final TextView nameView;
    public final ChannelInfo item;

    public PosterTitleTarget(TextView nameView, ChannelInfo item) {
        this.nameView = nameView;
        this.item = item;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        // Poster loaded, so clear the text
        nameView.setText("");
    }

    @Override
    public void onLoadFailed(LoadError error) {
        // Poster failed, so show the title text
        String name = item.getName();
        nameView.setText(name);
    }
}
