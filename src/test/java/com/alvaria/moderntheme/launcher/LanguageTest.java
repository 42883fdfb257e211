/*
 * Opens Settings, taps the Language row and picks languages from the list. It then checks the
 * stored language code, the confirmation toast, the edit strip's labels and the drawer's search
 * title. A second choice, made after reopening the row, shows that the labels follow each new
 * choice and not only the first. The expected strings are the French and German forms of those
 * labels.
 */
package com.alvaria.moderntheme.launcher;

import static com.alvaria.moderntheme.launcher.UserActions.find;
import static com.alvaria.moderntheme.launcher.UserActions.openSettings;
import static com.alvaria.moderntheme.launcher.UserActions.settingsRow;
import static com.alvaria.moderntheme.launcher.UserActions.shown;
import static com.alvaria.moderntheme.launcher.UserActions.tap;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.language.LanguageItem;
import app.model.AllAppsPanel;
import app.util.AppSettings;

/**
 * Settings → Language: a choice stores the language, switches the locale, closes the settings and reloads the edit
 * strip's labels and the drawer's titles in that language.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void setUp() {
        BehindCheck.fresh();
    }

    @Test
    public void choosingALanguageRelabelsTheEditStrip() {
        Launcher launcher = openSettings();
        // settingsRow finds the row by its title string, R.string.language.
        tap(settingsRow(launcher, R.string.language));

        choose(launcher, "fr");
        assertEquals("fr", AppSettings.instance.getString2(R.string.pref_key__language_code, null));
        assertEquals("Langue définie", ShadowToast.getTextOfLatestToast());
        assertLabels(launcher, "Thème", "Fond d'écran", "Paramètres", "Rechercher");

        // backSetting is tapped before the Language row is opened again for the second choice.
        tap(launcher.findViewById(R.id.backSetting));
        tap(settingsRow(launcher, R.string.language));
        choose(launcher, "de");
        assertLabels(launcher, "Design", "Hintergrund", "Einstellungen", "Suchen");
    }

    private static void assertLabels(Launcher launcher, String theme, String wallpaper, String settings, String search) {
        assertEquals(theme, launcher.themeColorText.getText().toString());
        assertEquals(wallpaper, launcher.wallpaperText.getText().toString());
        assertEquals(settings, launcher.settingsText.getText().toString());
        // The search title belongs to the drawer panel held in callbackRegistry.widgetHost, not to
        // the launcher.
        assertEquals(search, ((AllAppsPanel) Launcher.callbackRegistry.widgetHost).searchTitle.getText().toString());
    }

    /** Scrolls the language list to the language with this code and taps it. */
    private static void choose(Launcher launcher, String code) {
        ListView list = find(shown(launcher).getView(), ListView.class);
        // Searches every adapter item, not only the visible ones, and acts on the first item whose
        // code matches. If none matches, it falls through to the AssertionError.
        for (int i = 0; i < list.getCount(); i++) {
            if (code.equals(((LanguageItem) list.getItemAtPosition(i)).code)) {
                // setSelection scrolls item i into view, and idle lets layout run so that the item
                // has a child view.
                list.setSelection(i);
                BehindCheck.idle();
                // A ListView has children only for rows on screen, so the child index is the
                // position minus the first visible position. For example, item 12 with row 9 at
                // the top is child 3.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                // settle() gives the locale switch and the relabelling time to finish before the
                // labels are checked.
                BehindCheck.settle();
                return;
            }
        }
        throw new AssertionError("no language " + code);
    }
}
