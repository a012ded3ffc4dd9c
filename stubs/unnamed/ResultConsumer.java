// Stand-in for media3's Consumer (one result at a time) as SubtitleFormatParser hands its cues to one; the R8-merged consumer Xe is one.
package unnamed;

public interface ResultConsumer<T> {
    void accept(T value);
}
