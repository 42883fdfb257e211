/*
 * An immutable pair of strings with no logic; both are fixed at construction and read directly
 * through the public fields.
 */
package app.language;

/**
 * One entry of the language list: the label shown (the language's own name and its English name)
 * and the locale code stored when it is chosen.
 */
public final class LanguageItem {
    public final String displayName;
    public final String code;

    public LanguageItem(String displayName, String code) {
        this.displayName = displayName;
        this.code = code;
    }
}
