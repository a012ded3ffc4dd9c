package co.solridor.myfirstapp;

import android.content.Context;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.ChannelInfo;
import unnamed.CacheHost;
import unnamed.FavoritesCallback;
import unnamed.FavoriteChannel;
import unnamed.FavoriteErrorHandler;
import unnamed.FavoriteRemovedCallback;
import unnamed.FirebaseHelper;
import unnamed.UrlBuilder;
import unnamed.LikeListener;
import com.google.android.gms.tasks.Task;
import unnamed.Prefs;
import com.google.android.gms.tasks.TaskExecutors;

public final class FavoriteFocusListener2 implements View.OnFocusChangeListener {
    public final LiveTvDetails.ChannelAdapter holder;
    public final String key;
    public final ChannelInfo channel;

    public FavoriteFocusListener2(LiveTvDetails.ChannelAdapter channelAdapter, String str, ChannelInfo channelInfo) {
        this.holder = channelAdapter;
        this.key = str;
        this.channel = channelInfo;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.holder.owner.emptyView = view;
            this.holder.owner.likeButton.setOnLikeListener(new LikeListener() {
                @Override // unnamed.LikeListener
                public final void onLiked() {
                    FavoriteFocusListener2.this.holder.owner.likedKeys.add(FavoriteFocusListener2.this.key);
                    FavoriteFocusListener2.this.holder.owner.likeButton.setLiked(true);
                    FavoriteFocusListener2.this.holder.owner.likeButton.setLikeDrawableRes(R.drawable.live_heart_on);
                    LiveTvDetails details = FavoriteFocusListener2.this.holder.owner;
                    Context context = FavoriteFocusListener2.this.holder.context;
                    ChannelInfo channelInfo = FavoriteFocusListener2.this.channel;
                    String source = channelInfo.getSource();
                    String epgSource = channelInfo.getEpg_source();
                    String sourceTable = channelInfo.getSource_table();
                    String originalSource = channelInfo.getOriginal_source();
                    String epgId = channelInfo.getEpg_id();
                    String id = channelInfo.getId();
                    String name = channelInfo.getName();
                    String thumbnail = channelInfo.getThumbnail();
                    String category = channelInfo.getCategory();
                    String genre = channelInfo.getGenre();
                    channelInfo.getLive_url();
                    channelInfo.getWv_url();
                    channelInfo.getExtn();
                    channelInfo.getSec();
                    channelInfo.getHeaders();
                    details.getClass();
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    Prefs.getInstance(context).getClass();
                    String userId = Prefs.getLogPhone();
                    long currentTimeMillis = System.currentTimeMillis();
                    StringBuilder builder = new StringBuilder();
                    builder.append(details.urlPrefix);
                    UrlBuilder.appendEncoded(details.helper, "", builder, source);
                    UrlBuilder.appendEncoded(details.helper, "", builder, id);
                    details.helper.getClass();
                    details.requestUrl(builder.append(FirebaseHelper.decrypt("")).toString());
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append(details.urlPrefix);
                    UrlBuilder.appendEncoded(details.helper, "", builder2, source);
                    UrlBuilder.appendEncoded(details.helper, "", builder2, id);
                    details.helper.getClass();
                    details.requestUrl(builder2.append(FirebaseHelper.decrypt("")).toString());
                    String favoriteSource = source.contains("Favorites") ? source : source.concat("|Favorites");
                    FavoriteChannel favorite = new FavoriteChannel(favoriteSource, epgSource, originalSource, epgId, id, name, thumbnail,
                            category, genre, "", "", "", "", "", currentTimeMillis, sourceTable);
                    // Document id: the source without the favorites tag, a dash and the channel name's letters and digits.
                    Task<Void> task = firestore.collection("favorites").document(userId).collection("livetv")
                            .document(source.replace("|Favorites", "") + "-" + name.replaceAll("[^a-zA-Z0-9]", "")).set(favorite);
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoritesCallback(context, name));
                    task.addOnFailureListener(new CacheHost(context));
                }

                @Override // unnamed.LikeListener
                public final void onUnliked() {
                    FavoriteFocusListener2.this.holder.owner.likedKeys.remove(FavoriteFocusListener2.this.key);
                    FavoriteFocusListener2.this.holder.owner.likeButton.setLiked(false);
                    FavoriteFocusListener2.this.holder.owner.likeButton.setLikeDrawableRes(R.drawable.live_heart_off);
                    Context context = FavoriteFocusListener2.this.holder.context;
                    String source = FavoriteFocusListener2.this.channel.getSource();
                    String name = FavoriteFocusListener2.this.channel.getName();
                    String baseSource = source.contains("|") ? source.split("\\|")[0] : source;
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    Prefs.getInstance(context).getClass();
                    Task<Void> task = firestore.collection("favorites").document(Prefs.getLogPhone()).collection("livetv")
                            .document(baseSource + "-" + name.replaceAll("[^a-zA-Z0-9]", "")).delete();
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoriteRemovedCallback(context, name));
                    task.addOnFailureListener(new FavoriteErrorHandler(context));
                }
            });
        }
    }
}
