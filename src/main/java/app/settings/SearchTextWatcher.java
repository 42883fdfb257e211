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
     * The reset runs only on the first change while the search buttons are hidden (a result is
     * shown). Later keystrokes find them visible and change nothing.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (ButtonFactory.clearContainer.getVisibility() != 0) {
            ButtonFactory.clearButton.setVisibility(8);
            ButtonFactory.clearContainer.setVisibility(0);
            ButtonFactory.searchButton.setVisibility(0);
            ButtonFactory.yesNoRow.setVisibility(8);
            ButtonFactory.cityLabel.setText("");
            ButtonFactory.cityText.setText("");
        }
    }
}
