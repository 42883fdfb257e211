/*
 * Copies each element of a b_2 into a new ArrayList. It returns z6.e_2.e when nothing was copied
 * and an immutable singleton list for exactly one element.
 */
package m7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class c_2 extends e_2 {
    public static List o0(b_2 retrieveItems) {
        ArrayList list = new ArrayList();
        List extractTitles = list;

        for (Iterator iterator = retrieveItems.iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            list.add(item);
        }
        // Two or more elements return the mutable ArrayList itself.
        int size = extractTitles.size();
        if (size != 0) {
            if (size != 1) {
                return extractTitles;
            }
            extractTitles = Collections.singletonList(extractTitles.get(0));
            return extractTitles;
        } else {
            return z6.e_2.e;
        }
    }
}
