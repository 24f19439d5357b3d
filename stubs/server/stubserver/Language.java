// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/** A language the app can be set to (user/languageList). */
public final class Language {
    public String languageID;
    public String languageName;
}
