package unnamed;

import co.solridor.myfirstapp.player.SliderPlayerActivity;

import java.net.CookieManager;

public final class PlayerCookieProvider implements Factory {
   public final int variant;
   public final CookieHolder provider;

   public PlayerCookieProvider(CookieHolder provider, int variant) {
      this.variant = variant;
      this.provider = provider;
   }

   @Override
   public final Handle create(Input input) {
      switch(this.variant) {
      case 0:
         CookieManager cookieManager = SliderPlayerActivity.cookieManager;
         return this.provider;
      default:
         return this.provider;
      }
   }
}
