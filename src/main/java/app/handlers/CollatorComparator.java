/*
 * Orders app records alphabetically by label with the default-locale Collator, which ranks text by
 * locale rules rather than raw char codes. Variants 0 and 1 cast both arguments to AppEntry, and
 * any other variant casts them to AppInfo, so a list of the other type fails with
 * ClassCastException.
 */
package app.handlers;

import java.text.Collator;
import java.util.Comparator;

import app.model.AppEntry;

import app.grid.AppInfo;

public final class CollatorComparator implements Comparator {
    public final Collator collator;
    public final int variant;


    public CollatorComparator(int variant) {
        this.variant = variant;

        // Every branch calls Collator.getInstance(), so each variant gets the same kind of
        // collator; each comparator holds its own instance.
        switch (variant) {
            case 0:
                collator = Collator.getInstance();
                break;
            case 1:
                collator = Collator.getInstance();
                break;
            case 2:
                collator = Collator.getInstance();
                break;
            default:
                collator = Collator.getInstance();
        }

    }

    @Override
    public final int compare(Object object1, Object object2) {
        switch (variant) {
            case 0:
                AppEntry entry1 = (AppEntry) object1;
                AppEntry entry2 = (AppEntry) object2;

                // Both arms compare the two labels, so the result is the same whichever arm runs.
                switch (variant) {
                    case 0:
                        return collator.compare(entry1.label, entry2.label);
                    default:
                        return collator.compare(entry1.label, entry2.label);
                }
            case 1:
                AppEntry entry11 = (AppEntry) object1;
                AppEntry entry22 = (AppEntry) object2;

                switch (variant) {
                    case 0:
                        return collator.compare(entry11.label, entry22.label);
                    default:
                        return collator.compare(entry11.label, entry22.label);
                }
            default:
                AppInfo appInfo1 = (AppInfo) object1;
                AppInfo appInfo2 = (AppInfo) object2;

                // Non-zero variants other than 1 sort AppInfo items by their label.
                return collator.compare(appInfo1.label, appInfo2.label);
        }
    }
}
