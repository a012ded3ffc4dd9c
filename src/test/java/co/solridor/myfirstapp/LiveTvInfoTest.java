package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.JioInfoCallback;
import unnamed.MovieCategory;
import unnamed.TataPlayInfoCallback;

/** The info panel and guide list of the live-TV channel in focus, from the providers' answers. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvInfoTest {

    private LiveTvDetails screen;

    @Before
    public void setUp() {
        TestSetup.behindTheGates();
        MovieCategory category = new MovieCategory();
        category.setName("News");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTvDetails.class)
                .putExtra("liveTvCategory", category);
        screen = Robolectric.buildActivity(LiveTvDetails.class, intent).setup().get();
    }

    @Test
    public void theProgrammeOnAirFillsTheInfoPanel() throws Exception {
        long now = System.currentTimeMillis();
        JSONObject guide = new JSONObject().put("epg", new org.json.JSONArray()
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
}
