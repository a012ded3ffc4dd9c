package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SliderPlayerActivity;

import unnamed.Channel;

/**
 * Plays the channel of the slide on the home slider's current page in the slider player, passing the channel
 * and its live URL.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final MainActivity.BannerAdapter adapter;

    public BannerClickListener(MainActivity.BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        try {
            Channel channel = adapter.slides.get(adapter.activity.slider.getCurrentPagePosition());
            Intent intent = new Intent(view.getContext(), SliderPlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("channel", channel);
            intent.putExtra("finalUrl", channel.getLive_url());
            view.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
