/*
 * Immutable description of a playlist: its variant streams, its video, audio, subtitle and caption
 * renditions, its formats, headers, metadata and thumbnail, on top of the id, tags and
 * independent-segments flag passed to BasePlaylist. The constructor wraps the collections in
 * read-only views and builds one ordered list of distinct URIs from the streams and renditions.
 * copyWithTracks uses selectByGroup to filter streams, audio and subtitles by selection keys and
 * builds a new instance from the result. fromUrl and EMPTY build ready-made instances with one
 * stream or with none.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MediaPlaylist extends BasePlaylist {

    public final List<Uri> uris;
    public final List<Variant> streams;
    public final List<Rendition> videoRenditions;
    public final List<Rendition> audioRenditions;
    public final List<Rendition> subtitleRenditions;
    public final List<Rendition> closedCaptions;
    public final Format2 defaultFormat;
    public final List<Format2> variantFormats;
    public final Map<String, String> headers;
    public final List<MetadataEntry> metadata;
    public final UriLabel thumbnail;


    public MediaPlaylist(String id, List<String> tags, List<Variant> streams, List<Rendition> videoRenditions,
                         List<Rendition> audioRenditions, List<Rendition> subtitleRenditions, List<Rendition> closedCaptions,
                         Format2 defaultFormat, List<Format2> variantFormats, boolean hasIndependentSegments, Map<String, String> headers,
                         List<MetadataEntry> metadata, UriLabel thumbnail) {
        super(id, tags, hasIndependentSegments);

        // Builds distinct URIs in first-seen order, with every variant URI first and then the
        // non-null rendition URIs group by group; for example, variants a, b, a plus an audio
        // rendition b give [a, b].
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < streams.size(); i++) {
            Uri uri = streams.get(i).uri;
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
        // The renditions are added in the order video, audio, subtitles, captions, and that order
        // decides where their URIs sit in uris.
        addUniqueUris(videoRenditions, uris);
        addUniqueUris(audioRenditions, uris);
        addUniqueUris(subtitleRenditions, uris);
        addUniqueUris(closedCaptions, uris);

        // unmodifiableList and unmodifiableMap wrap the given collections without copying, so
        // later changes the caller makes to them show through; headers and metadata must be
        // non-null or wrapping throws.
        this.uris = Collections.unmodifiableList(uris);
        this.streams = Collections.unmodifiableList(streams);
        this.videoRenditions = Collections.unmodifiableList(videoRenditions);
        this.audioRenditions = Collections.unmodifiableList(audioRenditions);
        this.subtitleRenditions = Collections.unmodifiableList(subtitleRenditions);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        this.defaultFormat = defaultFormat;
        // Only variantFormats may be null, and then it stays null; EMPTY passes an empty list here
        // instead.
        this.variantFormats = variantFormats != null ? Collections.unmodifiableList(variantFormats) : null;
        this.headers = Collections.unmodifiableMap(headers);
        this.metadata = Collections.unmodifiableList(metadata);
        this.thumbnail = thumbnail;
    }

    /**
     * Appends each non-null rendition URI not already in out, so out stays free of duplicates and
     * keeps insertion order.
     */
    public static void addUniqueUris(List<Rendition> renditions, ArrayList<Uri> out) {
        for (int i = 0; i < renditions.size(); i++) {

            Rendition rendition = renditions.get(i);
            Uri uri = rendition.uri;
            if (uri != null && !out.contains(uri)) {
                out.add(uri);
            }
        }
    }

    // Keeps the items whose index is selected by a key of the given group
    public static <T> ArrayList<T> selectByGroup(List<T> list, int type, List<SelectionKey> keys) {
        // For each item index the keys are scanned until one matches both group and index, and
        // break stops a second add; with keys (0,2), (1,0), (0,0) and type 0, items 0 and 2 are
        // kept in list order.
        ArrayList<T> out = new ArrayList(keys.size());
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            for (int j = 0; j < keys.size(); j++) {
                SelectionKey selection = keys.get(j);
                if (selection.groupIndex == type && selection.streamIndex == i) {
                    out.add(item);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * Wraps one URL as a one-variant playlist: the parsed URL is the only stream, its format has
     * id "0" and the HLS MIME type passed through hQ.p, and every other part is empty, null or
     * false.
     */
    public static MediaPlaylist fromUrl(String url) {

        Uri uri2 = Uri.parse(url);
        Format2.FormatBuilder b = new Format2.FormatBuilder();
        b.id = "0";
        String mime = "application/x-mpegURL";
        b.mimeType = hQ.p(mime);
        Format2 format = b.build();
        Variant stream = new Variant(uri2, format, null, null, null, null, null, null);
        return new MediaPlaylist("", Collections.emptyList(), Collections.singletonList(stream),
                Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), null, null,
                false, Collections.emptyMap(), Collections.emptyList(), null);
    }

    @Override
    public final Object copyWithTracks(List trackKeys) {

        // Group 0 selects variants, 1 selects audio and 2 selects subtitles; video and caption
        // renditions become empty, and formats, headers, metadata and thumbnail carry over
        // unchanged.
        List<Variant> newStreams = selectByGroup(this.streams, 0, trackKeys);
        List<Rendition> newVideo = Collections.emptyList();

        List<Rendition> newAudio = selectByGroup(this.audioRenditions,
                1, trackKeys);
        List<Rendition> newSubs = selectByGroup(this.subtitleRenditions, 2, trackKeys);
        List<Rendition> newCC = Collections.emptyList();
        List<MetadataEntry> newMeta = this.metadata;
        UriLabel newThumb = this.thumbnail;


        // baseUri, tags and hasIndependentSegments are inherited fields, passed back so the copy
        // keeps this playlist's id, tags and flag.
        return new MediaPlaylist(baseUri, tags, newStreams, newVideo, newAudio, newSubs, newCC,
                defaultFormat, variantFormats, hasIndependentSegments,
                headers, newMeta, newThumb);
    }

    public final static class UriLabel {
        public final Uri uri;
        public final String label;

        public UriLabel(Uri u, String l) {
            this.uri = u;
            this.label = l;
        }
    }

    public final static class Variant {
        public final Uri uri;
        public final Format2 format;
        public final String codecs;
        public final String audioGroupId;
        public final String subtitleGroupId;
        public final String captionGroupId;
        public final String displayName;
        public final String language;

        public Variant(Uri uri, Format2 format, String codecs, String audioGroupId,
                       String subtitleGroupId, String captionGroupId,
                       String displayName, String language) {
            this.uri = uri;
            this.format = format;
            this.codecs = codecs;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.captionGroupId = captionGroupId;
            this.displayName = displayName;
            this.language = language;
        }
    }

    public final static class Rendition {
        public final Uri uri;
        public final Format2 format;
        public final String groupId;
        public final String name;
        public final String language;

        public Rendition(Uri uri, Format2 format, String groupId, String name, String language) {
            this.uri = uri;
            this.format = format;
            this.groupId = groupId;
            this.name = name;
            this.language = language;
        }
    }

    /**
     * Shared instance with no streams or renditions; all its lists are empty and read-only, so it
     * can be reused anywhere.
     */
    public static final MediaPlaylist EMPTY = new MediaPlaylist("",
            Collections.emptyList(),
            Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(),
            null, Collections.emptyList(),
            false, Collections.emptyMap(),
            Collections.emptyList(),
            null);

}
