package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.internal.LocalStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import server.ContentServer;
import unnamed.FileServer;
import unnamed.ChannelInfo;
import unnamed.JioInfoCallback;
import unnamed.MovieCategory;
import unnamed.Prefs;
import unnamed.TaggedDelegate;
import unnamed.TataPlayInfoCallback;

@RunWith(RobolectricTestRunner.class)
public class LiveTvDetailsTest {

    private LiveTvDetails screen;

    @Before
    public void setUp() {
        TestSetup.behindTheGates();
        LocalStore.get().write(Arrays.asList("firestore"), null); // its own channels, not the shipped ones
        screen = open();
    }

    /** The screen of the category News, as the home's News item opens it. */
    private static LiveTvDetails open() {
        MovieCategory category = new MovieCategory();
        category.setName("News");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTvDetails.class)
                .putExtra("liveTvCategory", category);
        return Robolectric.buildActivity(LiveTvDetails.class, intent).setup().get();
    }

    private static Map<String, Object> channel(String name, String genre) {
        Map<String, Object> channel = new HashMap<>();
        for (String field : new String[]{"source", "epg_source", "original_source", "epg_id", "id", "thumbnail",
                "live_url", "wv_url", "extn", "sec", "headers"}) {
            channel.put(field, "");
        }
        channel.put("name", name);
        channel.put("genre", genre);
        channel.put("category", "News");
        return channel;
    }

    private List<String> gridNames() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (ChannelInfo channel : screen.primaryChannels) {
            names.add(channel.getName());
        }
        return names;
    }

    @Test
    public void theCategorysChannelCollectionFillsTheGridAndAGenreKeepsOnlyItsOwn() {
        CollectionReference news = FirebaseFirestore.getInstance().collection("News");
        news.document("1").set(channel("One", "Music"));
        news.document("2").set(channel("Two", "Talk"));

        screen.loadChannels2();
        assertEquals(List.of("One", "Two"), gridNames());
        assertEquals(List.of("Music", "Talk"), screen.genreNames);

        screen.loadChannels("News", "Talk", "All");
        assertEquals(List.of("Two"), gridNames());
    }

    @Test
    public void clickingAGridChannelHidesThePanelAndPlaysItsStream() {
        assertEquals("News", screen.categoryName);
        ChannelInfo channel = new ChannelInfo();
        channel.setName("One");
        channel.setLive_url("http://127.0.0.1/one.m3u8");
        screen.channelItems.add(channel);

        new LiveTvClickListener((LiveTvDetails.DayAdapter) screen.primaryAdapter, 0).onClick(null);

        assertEquals(View.GONE, screen.channelPanel.getVisibility());
        assertEquals(View.VISIBLE, screen.playerContainer.getVisibility());
        assertEquals("One", screen.titleView.getText().toString());
        assertEquals("http://127.0.0.1/one.m3u8",
                screen.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aFilterThatMatchesAfterOneThatMatchedNothingShowsItsChannels() {
        FirebaseFirestore.getInstance().collection("News").document("1").set(channel("One", "Music"));
        screen.loadChannels("News", "Talk", "All");
        gridNames();
        assertEquals(View.GONE, screen.findViewById(R.id.youtubeView).getVisibility());

        screen.loadChannels("News", "Music", "All");

        assertEquals(List.of("One"), gridNames());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.youtubeView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.main_media_frame).getVisibility());
    }

    @Test
    public void backWhileAChannelPlaysShowsTheChannelPanelAgainAndBackOnThePanelLeaves() {
        ChannelInfo channel = new ChannelInfo();
        channel.setName("One");
        channel.setLive_url("http://127.0.0.1/one.m3u8");
        screen.channelItems.add(channel);
        new LiveTvClickListener((LiveTvDetails.DayAdapter) screen.primaryAdapter, 0).onClick(null);

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, screen.channelPanel.getVisibility());
        assertEquals(View.GONE, screen.playerContainer.getVisibility());
        assertFalse(screen.isFinishing());

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aGuideKeepsOnlyProgrammesThatHaveNotEnded() throws Exception {
        JSONObject guide = new JSONObject("{items:[{items:["
                + "{start_time:'2000-01-01T00:00:00Z',end_time:'2000-01-01T01:00:00Z',title:'Old'},"
                + "{start_time:'2000-01-01T00:00:00Z',end_time:'2999-01-01T01:00:00Z',title:'Now'}]}]}");

        new LiveTvCallback(screen, "7").onSuccess(guide);

        assertEquals(1, screen.channelList2.size());
        assertEquals("Now", screen.channelList2.get(0).getTitle());
        assertEquals(1, screen.categoryAdapter.getItemCount());
    }

    /** A guide time with a Z is UTC, whatever the device's zone. */
    @Test
    public void aGuidesTimesAreReadAsUtc() throws Exception {
        JSONObject guide = new JSONObject("{items:[{items:["
                + "{start_time:'2999-01-01T00:00:00Z',end_time:'2999-01-01T01:00:00Z',title:'Later'}]}]}");

        new LiveTvCallback(screen, "7").onSuccess(guide);

        assertEquals("32472144000000", screen.channelList2.get(0).getS_Time());
    }

    @Test
    public void theProgrammeOnAirFillsTheInfoPanel() throws Exception {
        long now = System.currentTimeMillis();
        JSONObject guide = new JSONObject().put("epg", new JSONArray()
                .put(new JSONObject().put("startEpoch", String.valueOf(now - 7200000)).put("endEpoch", String.valueOf(now - 3600000))
                        .put("showname", "Old").put("description", "Ended"))
                .put(new JSONObject().put("startEpoch", String.valueOf(now - 600000)).put("endEpoch", String.valueOf(now + 1200000))
                        .put("showname", "Now").put("description", "On air")));

        new JioInfoCallback(screen, "One", "http://127.0.0.1/one.png").onSuccess(guide);

        assertEquals("One", screen.titleView.getText().toString());
        assertEquals("Now\nOn air", screen.infoDescription.getText().toString());
        assertEquals("10 min", screen.elapsedText.getText().toString());
        assertEquals("30 min", screen.durationText.getText().toString());
    }

    @Test
    public void withoutAProgrammeOnAirThePanelShowsTheChannel() throws Exception {
        JSONObject guide = new JSONObject("{programmes:[{start:0,end:1000,title:'Old'}]}");

        new TataPlayInfoCallback(screen, "One", "http://127.0.0.1/one.png").onSuccess(guide);

        assertEquals("One", screen.titleView.getText().toString());
        assertEquals("", screen.infoDescription.getText().toString());
    }

    @Test
    public void aScheduleListsTheProgrammesThatHaveNotEnded() throws Exception {
        JSONObject schedule = new JSONObject("{programmes:[{start:0,end:1000,title:'Old'},"
                + "{start:0,end:32503680000000,title:'Later'}]}");

        new ChannelScheduleCallback(screen, "7").onSuccess(schedule);

        assertEquals(1, screen.channelList2.size());
        assertEquals("Later", screen.channelList2.get(0).getTitle());
        assertEquals(2, screen.horizontalItemCount);
    }

    @Test
    public void aLicenseAnswerPlaysTheDashChannelThroughItsWidevineSessionManager() {
        DashDefaultCallback callback = new DashDefaultCallback(screen.dataSourceFactory, screen, "http://127.0.0.1/live.mpd", "One");

        callback.onSuccess("http://127.0.0.1/license");

        assertTrue(screen.contentLoader instanceof DefaultDrmSessionManager);
        assertSame(screen.contentLoader, new TaggedDelegate(callback, 1).get(MediaItem.EMPTY));
        MediaItem item = screen.player.getCurrentMediaItem();
        assertEquals("http://127.0.0.1/live.mpd", item.localConfiguration.uri.toString());
        assertEquals("application/dash+xml", item.localConfiguration.mimeType);
        assertEquals(1.0f, item.liveConfiguration.minPlaybackSpeed, 0f);
        assertEquals(1.0f, item.liveConfiguration.maxPlaybackSpeed, 0f);
        assertEquals("One", screen.titleView.getText().toString());
    }

    /** Focuses the guide list's row of a channel named "One TV", as the D-pad would. */
    private void focusChannel() {
        ChannelInfo channel = new ChannelInfo();
        channel.setSource("News");
        channel.setId("7");
        channel.setName("One TV");
        channel.setEpg_source("Jio");
        screen.allChannels.add(channel);
        screen.secondaryAdapter.notifyDataSetChanged();
        screen.channelRecycler.measure(0, 0);
        screen.channelRecycler.layout(0, 0, 600, 600);
        View row = screen.channelRecycler.getChildAt(0);
        row.getOnFocusChangeListener().onFocusChange(row, true);
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void aChannelsHeartAddsItToTheFavouritesAndASecondPressRemovesIt() {
        focusChannel();
        DocumentReference favorite = FirebaseFirestore.getInstance().collection("favorites")
                .document(TestSetup.PHONE).collection("livetv").document("News-OneTV");

        screen.likeButton.performClick();
        assertEquals("Added One TV to Favorites", toast());
        DocumentSnapshot saved = favorite.get().getResult();
        assertEquals("One TV", saved.getString("name"));
        assertEquals("News|Favorites", saved.getString("source"));
        assertEquals("Jio", saved.getString("epg_source"));
        assertTrue(screen.likedKeys.contains("News-OneTV"));

        screen.likeButton.performClick();
        assertEquals("Removed One TV from Favorites", toast());
        assertFalse(favorite.get().getResult().exists());
        assertFalse(screen.likedKeys.contains("News-OneTV"));
    }

    @Test
    public void aFailedAddShowsWhyItFailed() {
        // The store's file is a folder, so the store cannot keep the favourite.
        File store = new File(RuntimeEnvironment.getApplication().getFilesDir(), "firebase-store.json");
        store.delete();
        assertTrue(store.mkdirs());
        focusChannel();

        screen.likeButton.performClick();

        assertTrue(toast().startsWith("Failed to add to Favorites due to"));
    }

    @Test
    public void aGridChannelThatKeepsFocusLoadsItsGuideAndOneLeftAtOnceDoesNot() {
        ChannelInfo channel = new ChannelInfo();
        channel.setName("One TV");
        channel.setEpg_source("Jio");
        channel.setEpg_id("7");
        screen.channelItems.add(channel);
        screen.primaryAdapter.notifyDataSetChanged();
        screen.channelList.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        screen.channelList.layout(0, 0, 800, 200);
        View row = screen.channelList.getChildAt(0);

        row.getOnFocusChangeListener().onFocusChange(row, true);
        row.getOnFocusChangeListener().onFocusChange(row, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(screen.selectedName);

        row.getOnFocusChangeListener().onFocusChange(row, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("One TV", screen.selectedName);
    }

    @Test
    public void theGridShowsTheChannelsSideBySide() {
        CollectionReference news = FirebaseFirestore.getInstance().collection("News");
        news.document("1").set(channel("One", "Music"));
        news.document("2").set(channel("Two", "Talk"));
        screen.loadChannels2();
        shadowOf(Looper.getMainLooper()).idle();

        screen.channelList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        screen.channelList.layout(0, 0, 1000, 600);
        View one = screen.channelList.getChildAt(0);
        View two = screen.channelList.getChildAt(1);
        assertEquals(one.getTop(), two.getTop());
        assertTrue(one.getRight() <= two.getLeft() && two.getRight() <= 1000);
    }

    /** The quality list starts with Auto, and a row plays the video track it names, here the second of the stream's one group. */
    @Test
    public void aQualityRowPlaysTheVideoTrackItNames() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("hls").toFile();
        HashMap<String, File> files = new HashMap<>();
        String master = "#EXTM3U\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e\"\nlow.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f\"\nhigh.m3u8\n";
        for (String name : new String[]{"master", "low", "high"}) {
            File file = new File(dir, name + ".m3u8");
            java.nio.file.Files.writeString(file.toPath(), name.equals("master") ? master
                    : "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:10.0,\n" + name + ".ts\n#EXT-X-ENDLIST\n");
            files.put("/" + name + ".m3u8", file);
        }
        FileServer cdn = new FileServer(files);
        cdn.start();
        try {
            ChannelInfo channel = new ChannelInfo();
            channel.setName("One");
            channel.setLive_url("http://127.0.0.1:" + cdn.getPort() + "/master.m3u8");
            screen.channelItems.add(channel);
            new LiveTvClickListener((LiveTvDetails.DayAdapter) screen.primaryAdapter, 0).onClick(null);
            TestSetup.waitFor(() -> screen.getVideoQualitys().size() == 3);
            String[] rows = screen.getVideoQualitys().toArray(new String[0]);
            assertEquals("Auto", rows[0]);

            new ChoiceClickListener(new ChoiceFocusListener(screen), rows).onClick(new AlertDialog.Builder(screen).create(), 2);

            androidx.media3.common.TrackSelectionOverride override = screen.player.getTrackSelectionParameters().overrides.values().iterator().next();
            assertEquals(rows[2], override.mediaTrackGroup.getFormat(override.trackIndices.get(0)).height + "p");
        } finally {
            cdn.stop();
        }
    }

    @Test
    public void aGridCardShowsItsChannelsLogoOrItsNameWhenTheLogoFails() throws Exception {
        File logo = File.createTempFile("logo", ".png");
        ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", logo);
        HashMap<String, File> files = new HashMap<>();
        files.put("/one.png", logo);
        FileServer cdn = new FileServer(files);
        cdn.start();
        try {
            Map<String, Object> one = channel("One", "Music");
            one.put("thumbnail", "http://127.0.0.1:" + cdn.getPort() + "/one.png");
            Map<String, Object> two = channel("Two", "Talk");
            two.put("thumbnail", "http://127.0.0.1:" + cdn.getPort() + "/two.png");
            FirebaseFirestore.getInstance().collection("News").document("1").set(one);
            FirebaseFirestore.getInstance().collection("News").document("2").set(two);
            screen.loadChannels2();
            shadowOf(Looper.getMainLooper()).idle();
            screen.channelList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            screen.channelList.layout(0, 0, 1000, 600);
            TextView name1 = screen.channelList.getChildAt(0).findViewById(android.R.id.text1);
            TextView name2 = screen.channelList.getChildAt(1).findViewById(android.R.id.text1);
            ImageView logo1 = screen.channelList.getChildAt(0).findViewById(R.id.live_card_logo);
            name1.setText("One"); // as a card that showed the name before its logo came
            TestSetup.waitFor(() -> logo1.getDrawable() != null && name2.getText().length() > 0);

            assertEquals("", name1.getText().toString());
            assertEquals("Two", name2.getText().toString());
        } finally {
            cdn.stop();
        }
    }

    @Test
    public void theThemeButtonSwitchesTheScreenToTheGuide() {
        FirebaseFirestore.getInstance().collection("News").document("1").set(channel("One", "Music"));
        screen.loadChannels2();
        shadowOf(Looper.getMainLooper()).idle();

        screen.daysButton.getOnFocusChangeListener().onFocusChange(screen.daysButton, true);
        screen.daysButton.performClick();
        RecyclerView themes = ShadowDialog.getLatestDialog().findViewById(R.id.season_list);
        themes.measure(0, 0);
        themes.layout(0, 0, 600, 400);
        themes.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("EPG View", screen.daysButton.getText().toString());
        assertEquals(View.VISIBLE, screen.footerLayout.getVisibility());
        assertEquals(View.GONE, screen.bottomLayout.getVisibility());
        assertEquals("One", screen.allChannels.get(0).getName());
    }

    @Test
    public void focusingAChannelOfTheGuideLoadsItsProgrammes() throws Exception {
        long now = System.currentTimeMillis();
        ContentServer server = TestSetup.server("guide.json", "{\"epg\": [{\"startEpoch\": \"" + (now - 600000)
                + "\", \"endEpoch\": \"" + (now + 1200000) + "\", \"showname\": \"Now\", \"description\": \"On air\"}]}");
        try {
            Map<String, Object> one = channel("One", "Music");
            one.put("epg_source", "Jio");
            one.put("epg_id", "http://127.0.0.1:" + server.port() + "/guide"); // its base is hidden
            FirebaseFirestore.getInstance().collection("News").document("1").set(one);
            Prefs.putPref("livetv_theme", "epg");
            MovieCategory category = new MovieCategory();
            category.setName("News");
            LiveTvDetails guide = Robolectric.buildActivity(LiveTvDetails.class, new Intent(RuntimeEnvironment
                    .getApplication(), LiveTvDetails.class).putExtra("liveTvCategory", category)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            guide.channelRecycler.measure(0, 0);
            guide.channelRecycler.layout(0, 0, 600, 600);
            View row = guide.channelRecycler.getChildAt(0);

            row.getOnFocusChangeListener().onFocusChange(row, true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestSetup.waitFor(() -> !guide.channelList2.isEmpty());

            assertEquals("Now", guide.channelList2.get(0).getTitle());
            assertEquals("Now\nOn air", guide.infoDescription.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theCategoryPickerShowsOnlyThePickedCategorysChannels() {
        String[][] channels = {{"One", "English"}, {"Two", "Hindi"}, {"Three", "Hindi"}};
        for (int i = 0; i < channels.length; i++) {
            Map<String, Object> channel = channel(channels[i][0], "Music");
            channel.put("category", channels[i][1]);
            FirebaseFirestore.getInstance().collection("News").document(String.valueOf(i)).set(channel);
        }
        screen.loadChannels2();
        assertEquals(List.of("One", "Two", "Three"), gridNames());

        screen.filterButton.requestFocus();
        screen.filterButton.performClick();
        ListView categories = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Hindi", categories.getAdapter().getItem(1));
        categories.performItemClick(null, 1, 1);

        assertEquals(List.of("Two", "Three"), gridNames());
        assertEquals("Hindi", screen.filterButton.getText().toString());
    }

    @Test
    public void theLanguagePopupListsTheShippedLanguages() throws Exception {
        ContentServer server = TestSetup.server();
        try {
            Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
            LiveTvDetails live = open();
            TestSetup.waitFor(() -> live.languageButton.getOnFocusChangeListener() != null);

            live.languageButton.requestFocus();
            live.languageButton.performClick();
            RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.season_list);
            languages.measure(0, 0);
            languages.layout(0, 0, 600, 400);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < languages.getChildCount(); i++) {
                shown.add(((TextView) languages.getChildAt(i).findViewById(R.id.text_name)).getText().toString());
            }

            assertEquals(List.of("English", "Hindi"), shown);
        } finally {
            server.stop();
        }
    }

    @Test
    public void playingAChannelFillsTheNowAndNextPanel() throws Exception {
        ContentServer server = TestSetup.server();
        try {
            playChannelOne(server);

            assertEquals(View.VISIBLE, screen.playerContainer.getVisibility());
            assertEquals("Live Desk", screen.epgCurrentTitle.getText().toString());
            assertEquals("Business Hour", screen.epgNextTitle.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** A SunGo guide entry; its times written in UTC, as the guide gives them. */
    private static String programme(long start, long end, String title, boolean poster) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "{\"startDate\": \"" + utc.format(start) + "\", \"endDate\": \"" + utc.format(end)
                + "\", \"generalInfo\": {\"title\": \"" + title + "\"}"
                + (poster ? ", \"images\": {\"values\": [{\"type\": \"coverposter\", \"profile\": \"mdpi\","
                + " \"link\": \"{base}/media/programme.png\"}]}" : "") + "}";
    }

    /** Plays channel One, whose SunGo guide lists these programmes, till the guide's answer is shown. */
    private void playWithGuide(String... programmes) throws Exception {
        ContentServer server = TestSetup.server("sungo-guide.json",
                "{\"results\": [{\"programs\": [" + String.join(",", programmes) + "]}]}");
        try {
            playChannelOne(server);
        } finally {
            server.stop();
        }
    }

    /** Plays channel One, whose SunGo guide the server answers, till the guide's answer is shown. */
    private void playChannelOne(ContentServer server) throws Exception {
        Map<String, Object> one = channel("One", "Music");
        one.put("live_url", "http://127.0.0.1:" + server.port() + "/media/sample.wav");
        one.put("epg_source", "SunGo");
        one.put("epg_id", "http://127.0.0.1:" + server.port() + "/sungo-guide/one"); // its base is hidden
        FirebaseFirestore.getInstance().collection("News").document("1").set(one);
        screen.loadChannels2();
        gridNames();
        screen.channelList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        screen.channelList.layout(0, 0, 1000, 600);
        screen.channelList.getChildAt(0).performClick();
        TestSetup.waitFor(() -> screen.epgNextTitle.getText().length() > 0);
    }

    @Test
    public void theGuidesTimesAreUtcOnADeviceInAnotherZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-08:00"));
        try {
            long now = System.currentTimeMillis();
            long hour = 3600000L;
            playWithGuide(programme(now - 3 * hour, now - hour, "Early Edition", true),
                    programme(now - hour, now + hour, "Live Desk", true),
                    programme(now + hour, now + 3 * hour, "Business Hour", true));

            assertEquals("Live Desk", screen.epgCurrentTitle.getText().toString());
            assertEquals("Business Hour", screen.epgNextTitle.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aGuideProgrammeWithoutAPosterLeavesTheOthersShown() throws Exception {
        long now = System.currentTimeMillis();
        long hour = 3600000L;
        playWithGuide(programme(now - 3 * hour, now - hour, "Early Edition", false),
                programme(now - hour, now + hour, "Live Desk", true),
                programme(now + hour, now + 3 * hour, "Business Hour", true));

        assertEquals("Live Desk", screen.epgCurrentTitle.getText().toString());
        assertEquals("Business Hour", screen.epgNextTitle.getText().toString());
    }

    @Test
    public void aFocusedGuideRowThatIsAFavouriteShowsTheHeartLikedAnotherUnliked() throws Exception {
        for (String name : new String[]{"One", "Two"}) {
            Map<String, Object> channel = channel(name, "Music");
            channel.put("source", "News");
            FirebaseFirestore.getInstance().collection("News").document(name).set(channel);
        }
        FirebaseFirestore.getInstance().collection("favorites").document(TestSetup.PHONE).collection("livetv")
                .document("News-One").set(channel("One", "Music"));
        Prefs.putPref("livetv_theme", "epg");
        LiveTvDetails guide = open();
        TestSetup.waitFor(() -> guide.allChannels.size() == 2 && !guide.likedKeys.isEmpty());
        guide.channelRecycler.measure(0, 0);
        guide.channelRecycler.layout(0, 0, 600, 600);

        // A liked heart, pressed, removes the channel from the favourites; an unliked one adds it.
        guide.channelRecycler.getChildAt(0).requestFocus();
        guide.likeButton.performClick();
        assertEquals("Removed One from Favorites", toast());

        guide.channelRecycler.getChildAt(1).requestFocus();
        guide.likeButton.performClick();
        assertEquals("Added Two to Favorites", toast());
    }
}
