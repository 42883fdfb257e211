/*
 * Turns a list of a_2 pairs into a map from each pair's e to its f. An empty list gives the shared
 * f_2.e, a single pair gives an immutable singleton map, and longer lists give a LinkedHashMap
 * that n0 fills in list order.
 */
package m7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.theme.pages.u_2;

import y6.a_2;

import z6.f_2;

public abstract class e_2 extends u_2 {
    public static Map m0(ArrayList cardTitles) {
        Map map;
        map = f_2.e;
        int size = cardTitles.size();
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedMap = new LinkedHashMap(u_2.P(cardTitles.size()));
                map = linkedMap;
                n0(cardTitles, linkedMap);
            } else {
                a_2 pair = (a_2)cardTitles.get(0);
                map = Collections.singletonMap(pair.e, pair.f);
            }
        }
        return map;
    }

    public static final void n0(ArrayList cardTitles, LinkedHashMap cardDescriptions) {
        Iterator cardIterator = cardTitles.iterator();

        while (cardIterator.hasNext()) {
            a_2 cardItem = (a_2)cardIterator.next();
            // A repeated key overwrites the earlier value but keeps its first position in the
            // LinkedHashMap's iteration order.
            cardDescriptions.put(cardItem.e, cardItem.f);
        }
    }
}
