package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.SliderPlayerActivity;

/** Opens the player for one link of the opened match. */
public final class CricfyTitleClickListener implements View.OnClickListener {
    public final CricfySportsActivity.TitleAdapter adapter;
    public final int position;

    public CricfyTitleClickListener(CricfySportsActivity.TitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(v.getContext(), SliderPlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("channel", adapter.titleItems.get(position));
            intent.putExtra("finalUrl", adapter.titleItems.get(position).getLive_url());
            v.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
