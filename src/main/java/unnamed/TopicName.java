/*
 * Validated topic name tied to an app id, with an optional /topics/ prefix stripped before the
 * check. A null topic, or one that fails TOPIC_PATTERN, throws IllegalArgumentException.
 */
package unnamed;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class TopicName {
   public static final Pattern TOPIC_PATTERN = Pattern.compile("");
   public final String topic;
   public final String appId;
   public final String key;

   public TopicName(String appId, String rawTopic) {
      String normalized = rawTopic;
      // Strip the optional "/topics/" prefix
      if(rawTopic != null && rawTopic.startsWith("/topics/")) {
         normalized = rawTopic.substring(8);
      }

      if(normalized != null && TOPIC_PATTERN.matcher(normalized).matches()) {
         this.topic = normalized;
         this.appId = appId;
         // The key is built from the app id, "!" and the topic exactly as passed, prefix included,
         // while equality and hashing use the stripped topic. So /topics/news and news under one
         // app id are equal but have different keys.
         this.key = DatabaseHelper.join(appId, "!", rawTopic);
      } else {
         throw new IllegalArgumentException(UrlBuilder.concat("Invalid topic name: ", normalized, " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof TopicName)) {
         return false;
      } else {
         TopicName that = (TopicName)other;
         String otherTopic = that.topic;
         return this.topic.equals(otherTopic) && this.appId.equals(that.appId);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.appId, this.topic});
   }
}
