/*
 * Starts SliderPlayerActivity for the banner page now shown, passing that page's channel and its
 * live URL. FLAG_ACTIVITY_CLEAR_TOP makes an existing instance in the task receive the intent, and
 * the activities above it are finished.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SliderPlayerActivity;

public final class SNSSliderPlayClickListener implements View.OnClickListener {

    public final SNSActivity.BannerAdapter holder;

    public SNSSliderPlayClickListener(SNSActivity.BannerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        final SNSActivity.BannerAdapter holder = this.holder;
        try{
            intent = new Intent(view.getContext(), SliderPlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The slider's current page index is used as the channels index. If it is out of
            // range, the IndexOutOfBoundsException is caught and nothing opens.
            intent.putExtra("channel", holder.channels.get(holder.activity.bannerSlider.getCurrentPagePosition()));
            intent.putExtra("finalUrl", holder.channels.get(holder.activity.bannerSlider.getCurrentPagePosition()).getLive_url());

            view.getContext().startActivity(intent);
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }
}
