package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class EsItemClickListener2 implements View.OnClickListener {
    public final ESActivity.TeluguAdapter holder;
    public final ESActivity.TeluguViewHolder state;
    public final int position;

    public EsItemClickListener2(ESActivity.TeluguAdapter teluguAdapter, ESActivity.TeluguViewHolder teluguViewHolder, int position) {
        this.holder = teluguAdapter;
        this.state = teluguViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            ESActivity.TeluguAdapter teluguAdapter = this.holder;
            // The first item opens the full list, the others play the movie.
            if (this.state.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), MultipleMovieDetails.class);
                intent.putExtra("SourceName", "Einthusan Telugu Movies");
                intent.putExtra("apiUrl", teluguAdapter.activity.teluguPath);
                view.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", teluguAdapter.activity.teluguItems.get(position));
                intent.putExtra("finalUrl", teluguAdapter.helper.decrypt(teluguAdapter.activity.teluguItems.get(position).getVideo()));
                view.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
