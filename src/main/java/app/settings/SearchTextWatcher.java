package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import app.theme.pages.ButtonFactory;

public final class SearchTextWatcher
        implements TextWatcher {
    public SearchTextWatcher() {
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The reset runs only on the first change while the search layout is hidden. Later keystrokes
     * find it visible and change nothing.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (ButtonFactory.searchLayout.getVisibility() != 0) {
            ButtonFactory.messageView.setVisibility(8);
            ButtonFactory.searchLayout.setVisibility(0);
            ButtonFactory.searchActions.setVisibility(0);
            ButtonFactory.resultLayout.setVisibility(8);
            ButtonFactory.primaryText.setText("");
            ButtonFactory.secondaryText.setText("");
        }
    }
}
