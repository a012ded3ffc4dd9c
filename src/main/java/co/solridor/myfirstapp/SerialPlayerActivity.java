package co.solridor.myfirstapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;
import co.solridor.myfirstapp.utils.AppConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.FirebaseHelper;
import unnamed.Movie;

/**
 * The serial player that SLMActivity opens: plays the item at "selected_episode_index" of the row it hands in
 * (AppConfig.ARG_OBJECT, the row's movies as JSON) and moves through that row as the series player does with
 * episodes: the next item is shown beside the playing one, its button or the end of the playing one starts it, and
 * the end of the last one (or an item without a link) closes the player.
 */
public class SerialPlayerActivity extends BaseActivity implements Player.Listener {
    public List<Movie> items;
    public int index;
    public ExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public TextView titleView;
    public View nextLayout;
    public TextView nextTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serial_player);
        playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.title_text);
        nextLayout = findViewById(R.id.next_episode_layout);
        nextTitleView = findViewById(R.id.episode_name);
        findViewById(R.id.next_episode_button).setOnClickListener(v -> play(index + 1));
        String json = getIntent().getStringExtra(AppConfig.ARG_OBJECT);
        items = json == null ? null : new Gson().fromJson(json, new TypeToken<List<Movie>>() {
        }.getType());
        play(getIntent().getIntExtra("selected_episode_index", 0));
    }

    /** Plays the row's item at the position with its licence URL and headers; past the row's end the player closes. */
    public void play(int position) {
        String url = items == null || position < 0 || position >= items.size() ? null : items.get(position).getVideo();
        if (url == null || url.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            finish();
            return;
        }
        index = position;
        Movie item = items.get(position);
        titleView.setText(item.getName());
        boolean hasNext = position + 1 < items.size();
        nextLayout.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        nextTitleView.setText(hasNext ? items.get(position + 1).getName() : "");
        if (!url.startsWith("http")) {
            url = FirebaseHelper.decrypt(url);
        }
        if (player != null) {
            player.release();
        }
        player = new ExoPlayer.Builder(this).build();
        player.addListener(this);
        playerView.setPlayer(player);
        progressBar.setVisibility(View.VISIBLE);
        player.setMediaSource(SeriesPlayerActivity.buildSource(new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true),
                url, item.getExtn(), item.getWv_url(), item.getHeaders(), null));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        progressBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        if (state == Player.STATE_ENDED) {
            play(index + 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
