/*
 * Turns a raw stream title into a StreamInfo holding a trimmed title, a description, badge
 * entries, group tags and a service name. Regex filters are read once from the badges.json asset
 * into the shared static filters list. parseStream applies them only after loadFilters has
 * succeeded, so a Context must go through loadFilters before any badge or group can appear.
 * Without loaded filters, parseStream still splits the text and falls back to its fixed keyword
 * checks for the service.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BadgeParser {

    /**
     * Kept in the order of the JSON array. That order sets the order of badges and groups, and
     * since a later match overwrites the service, it also decides which known service wins.
     */
    public static final ArrayList<BadgeFilter> filters = new ArrayList<>();
    /**
     * Set only after the whole asset has parsed, so a failed load leaves it false and the next
     * loadFilters call tries again.
     */
    public static boolean loaded = false;

    public static final class BadgeFilter {
        public String name, imageUrl, groupId;
        public Pattern pattern;
    }

    public static final class StreamInfo {
        public final ArrayList<StreamBadge> badges = new ArrayList<>();
        public final ArrayList<String> groups = new ArrayList<>();
        public String service, quality, title, description;
        public boolean hasDetails = false;
    }

    public static final class StreamBadge {
        public String name, imageUrl;
    }

    public static void loadFilters(Context context) {
        if (loaded) return;
        try {
            InputStream is = context.getAssets().open("badges.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            JSONObject obj = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
            JSONArray array = obj.getJSONArray("filters");
            for (int i = 0; i < array.length(); i++) {
                JSONObject f = array.getJSONObject(i);
                // Entries without isEnabled count as enabled.
                if (f.optBoolean("isEnabled", true)) {
                    BadgeFilter filter = new BadgeFilter();
                    filter.name = f.optString("name");
                    // A missing imageURL stays null on the badge; a missing groupId becomes empty,
                    // which sends matches to the badge branch rather than the group list.
                    filter.imageUrl = f.optString("imageURL", null);
                    filter.groupId = f.optString("groupId", "");
                    String pattern = f.optString("pattern");
                    // Entries with no pattern are dropped, and one whose regex fails to compile is
                    // skipped by the catch while the rest still load.
                    if (!pattern.isEmpty()) {
                        try {
                            filter.pattern = Pattern.compile(pattern);
                            filters.add(filter);
                        } catch (Exception e) {}
                    }
                }
            }
            loaded = true;
        } catch (Exception e) {}
    }

    /**
     * Compiles the pattern on each call and uses find, so a match anywhere in the text counts.
     */
    public static boolean matches(String text, String pattern) {
        return Pattern.compile(pattern).matcher(text).find();
    }

    public static StreamInfo parseStream(String rawTitle) {
        StreamInfo info = new StreamInfo();
        info.title = rawTitle;

        // Example: "Movie \r\n 1080p \nEnglish" gives title "Movie" and description
        // "1080p\nEnglish"; single-line input keeps the untrimmed text as both title and
        // description.
        String[] lines = rawTitle.split("\\r?\\n");
        if (lines.length > 1) {
            info.title = lines[0].trim();
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < lines.length; i++) {
                sb.append(lines[i].trim());
                if (i < lines.length - 1) sb.append("\n");
            }
            info.description = sb.toString();
        } else {
            info.description = rawTitle;
        }

        if (matches(rawTitle, "(?i)\\b(2160p|4K|UHD)\\b")) {} 
        else if (matches(rawTitle, "(?i)\\b(1080p|FHD)\\b")) {} 
        else if (matches(rawTitle, "(?i)\\b(720p|HD)\\b")) {} 
        else if (matches(rawTitle, "(?i)\\b(480p|SD)\\b")) {}

        Pattern sizePattern = Pattern.compile("(?i)(\\d+(?:\\.\\d+)?\\s*(?:GB|MB))");
        Matcher sizeMatcher = sizePattern.matcher(rawTitle);
        if (sizeMatcher.find()) {
            String sizeStr = sizeMatcher.group(1).toUpperCase();
        }

        if (loaded) {
            for (BadgeFilter f : filters) {
                // Filters are tested against the whole raw text, description lines included.
                if (f.pattern.matcher(rawTitle).find()) {
                    String matchedName = f.name;
                    String normalizedService = null;
                    if (matchedName.equals("NETFLIX")) normalizedService = "Netflix";
                    else if (matchedName.equals("PRIME")) normalizedService = "Prime Video";
                    else if (matchedName.equals("DISNEY+")) normalizedService = "Disney+";
                    else if (matchedName.equals("MAX")) normalizedService = "Max";
                    else if (matchedName.equals("APPLE TV+")) normalizedService = "Apple TV+";
                    else if (matchedName.equals("HULU")) normalizedService = "Hulu";
                    else if (matchedName.equals("PEACOCK")) normalizedService = "Peacock";
                    else if (matchedName.equals("PARAMOUNT+")) normalizedService = "Paramount+";
                    else if (matchedName.equals("CRUNCHYROLL")) normalizedService = "Crunchyroll";

                    // Known services only set the service; other filters become group tags or badges
                    if (normalizedService != null) {
                        // A later matching service filter overwrites an earlier one.
                        info.service = normalizedService;
                    } else {
                        String groupId = f.groupId;
                        if ("gl".equals(groupId)) {
                            // Group tags are deduplicated by filter name.
                            if (!info.groups.contains(matchedName)) {
                                info.groups.add(matchedName);
                            }
                        } else {
                            // Badges are deduplicated by name, so when two filters share a name
                            // the first match's imageUrl is kept.
                            boolean alreadyPresent = false;
                            for (StreamBadge badge : info.badges) {
                                if (badge.name.equals(matchedName)) { alreadyPresent = true; break; }
                            }
                            if (!alreadyPresent) {
                                StreamBadge badge = new StreamBadge();
                                badge.name = matchedName;
                                badge.imageUrl = f.imageUrl;
                                info.badges.add(badge);
                            }
                        }
                    }
                }
            }
        }

        // Runs when no known-service filter matched or filters never loaded. The keywords are
        // tried in order as whole words, ignoring case, and the final "Unknown" means the returned
        // service is never null.
        if (info.service == null) {
            if (matches(rawTitle, "(?i)\\b(Torrentio)\\b")) info.service = "Torrentio";
            else if (matches(rawTitle, "(?i)\\b(Comet)\\b")) info.service = "Comet";
            else if (matches(rawTitle, "(?i)\\b(Stremio)\\b")) info.service = "Stremio";
            else if (matches(rawTitle, "(?i)\\b(ElfCache)\\b")) info.service = "ElfCache";
            else if (matches(rawTitle, "(?i)\\b(Contribution Stream)\\b")) info.service = "Contribution";
            else info.service = "Unknown";
        }

        return info;
    }
}
