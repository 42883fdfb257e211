/*
 * Click handler for the search controls of an AllAppsFragment, with id picking the control: 0
 * leaves search, 1 opens search mode, and any other id clears the typed text.
 */
package app.launcher.adapter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvaria.moderntheme.launcher.R;

import app.model.SearchTextWatcher;

public final class SearchClickListener implements View.OnClickListener {

    public final int id;
    public final AllAppsFragment fragment;

    public SearchClickListener(AllAppsFragment fragment, int variant) {
        this.id = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                fragment.resetSearch();
                break;
            case 1:

                fragment.sideIndexLayout.setVisibility(View.GONE);
                fragment.sectionLabel.setVisibility(View.GONE);
                fragment.searchEditText.setVisibility(View.VISIBLE);


                // A new watcher is made on each opening and stored on the fragment so resetSearch
                // can remove it; otherwise repeated openings would stack watchers on the field.
                fragment.searchWatcher = new SearchTextWatcher(this, 1);
                fragment.searchEditText.addTextChangedListener((SearchTextWatcher) fragment.searchWatcher);
                fragment.searchTitle.setVisibility(View.GONE);

                // The watcher is already attached, so clearing the text here is reported to it.
                fragment.searchEditText.setText("");
                fragment.searchEditText.requestFocus();
                fragment.searchIcon.setImageResource(R.drawable.arrow_back);
                if (fragment.inputMethodManager != null) {
                    fragment.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                // From now on, back press leaves search instead of closing the fragment.
                fragment.searchActive = true;
                break;
            default:
                fragment.searchEditText.setText("");
                fragment.searchEditText.requestFocus();
                break;
        }
    }
}
