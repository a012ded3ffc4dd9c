/*
 * Builds an expanded big-text notification style from state held in the NotificationStyle base
 * class plus the bigText field. applyStyle wraps the platform Notification.Builder taken from the
 * wrapper, then applies the title, the long text and, when the base class flags it as set, the
 * summary. The static BigTextStyleApi helpers each forward one call to the platform style and
 * return that style so the calls can be nested.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public final class BigTextStyleBuilder extends NotificationStyle {
   /**
    * Set by callers before applyStyle runs, because that method is the only place here that reads
    * it.
    */
   public CharSequence bigText;

   @Override
   public final void restoreState(Bundle bundle) {
      super.restoreState(bundle);
   }

   @Override
   public final void applyStyle(NotificationBuilderWrapper wrapper) {
      Notification.BigTextStyle style = BigTextStyleApi.createBigTextStyle(wrapper.builder);
      // setBigContentTitle runs first, and each helper returns the same style object, so both the
      // title and the text end up on one style.
      style = BigTextStyleApi.setBigText(BigTextStyleApi.setBigContentTitle(style, this.contentTitle), this.bigText);
      // The summary is only written when the base class records that one was supplied, so an unset
      // summary leaves the platform default in place.
      if (super.summaryTextSet) {
         BigTextStyleApi.setSummaryText(style, this.summaryText);
      }

   }

   @Override
   public final String getStyleName() {
      return "androidx.core.app.NotificationCompat$BigTextStyle";
   }

   public static final class BigTextStyleApi {
      public static Notification.BigTextStyle setBigText(Notification.BigTextStyle style, CharSequence text) {
         return style.bigText(text);
      }
      public static Notification.BigTextStyle createBigTextStyle(Notification.Builder builder) {
         return new Notification.BigTextStyle((Notification.Builder) builder);
      }


      public static Notification.BigTextStyle setBigContentTitle(Notification.BigTextStyle style, CharSequence title) {
         return style.setBigContentTitle(title);
      }

      public static Notification.BigTextStyle setSummaryText(Notification.BigTextStyle style, CharSequence text) {
         return style.setSummaryText(text);
      }

   }
}
