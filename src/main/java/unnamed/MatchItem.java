package unnamed;

import org.json.JSONArray;

/**
 * A match of the live sports list with the links it can be played from.
 */
public final class MatchItem {
    private String teamAName;
    private String teamBName;
    private String teamALogo;
    private String teamBLogo;
    private String time;
    private String league;
    private JSONArray plink;

    public MatchItem(String teamAName, String teamBName, String teamALogo, String teamBLogo, String time, String league, JSONArray plink) {
        this.teamAName = teamAName;
        this.teamBName = teamBName;
        this.teamALogo = teamALogo;
        this.teamBLogo = teamBLogo;
        this.time = time;
        this.league = league;
        this.plink = plink;
    }

    public String getteamAName() {
        return teamAName;
    }

    public String getteamBName() {
        return teamBName;
    }

    public String getteamALogo() {
        return teamALogo;
    }

    public String getteamBLogo() {
        return teamBLogo;
    }

    public String getTime() {
        return time;
    }

    public String getLeague() {
        return league;
    }

    public JSONArray getPlink() {
        return plink;
    }
}
