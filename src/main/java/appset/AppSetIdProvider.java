/*
 * Declares one method, getAppSetIdInfo, which returns an h_2 value.
 */
package appset;

import h3.h_2;

public interface AppSetIdProvider {
    h_2 getAppSetIdInfo();
}
