// Stand-in for OneSignal's language provider as the R8-merged TypedHolder implements it; not the library, never run in this app.
package unnamed;

public interface LanguageProvider {
    String getLanguage();
}
