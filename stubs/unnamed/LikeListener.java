// Stand-in for the like listener of jd-alexander's LikeButton (not served by any registry), under
// the name the code imports.
package unnamed;

public interface LikeListener {
    void onLiked();

    void onUnliked();
}
