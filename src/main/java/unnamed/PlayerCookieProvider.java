/*
 * Hands out the DRM session manager given at construction for every media item, whatever the item.
 * Both variant branches return that same manager, and variant 0 first reads the slider player's
 * shared cookie manager into a local.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

import co.solridor.myfirstapp.player.SliderPlayerActivity;

import java.net.CookieManager;

public final class PlayerCookieProvider implements DrmSessionManagerProvider {
   public final int variant;
   public final DrmSessionManager provider;

   public PlayerCookieProvider(DrmSessionManager provider, int variant) {
      this.variant = variant;
      this.provider = provider;
   }

   @Override
   public final DrmSessionManager get(MediaItem input) {
      switch(this.variant) {
      case 0:
         CookieManager cookieManager = SliderPlayerActivity.cookieManager;
         return this.provider;
      default:
         return this.provider;
      }
   }
}
