package co.solridor.myfirstapp;

/** The guide list of one WOI channel: the schedule shape that ChannelScheduleCallback reads. */
public final class ScheduleResponseHandler extends ChannelScheduleCallback {
    public ScheduleResponseHandler(LiveTvDetails activity, String channelId) {
        super(activity, channelId);
    }
}
