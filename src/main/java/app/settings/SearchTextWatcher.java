package app.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
        if (ButtonFactory.clearContainer.getVisibility() != View.VISIBLE) {
            ButtonFactory.clearButton.setVisibility(View.GONE);
            ButtonFactory.clearContainer.setVisibility(View.VISIBLE);
            ButtonFactory.searchButton.setVisibility(View.VISIBLE);
            ButtonFactory.yesNoRow.setVisibility(View.GONE);
            ButtonFactory.cityLabel.setText("");
            ButtonFactory.cityText.setText("");
        }
    }
}
