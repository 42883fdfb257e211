package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * A text field that picks its value from a drop-down list (listPopup, anchored under the field). A
 * tap in the list goes to ItemClickHandler mode 0, which makes the item the field's text; the row
 * of the current value is drawn in selectedItemColor (TintedItemAdapter).
 */
public class PopupSpinner extends AppCompatAutoCompleteTextView {
    public final ListPopupWindow listPopup;
    public int selectedItemColor;
    public ColorStateList selectedRippleColor;

    public PopupSpinner(Context context) {
        this(context, null);
    }

    public PopupSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        listPopup = new ListPopupWindow(context);
        listPopup.setModal(true);
        listPopup.setAnchorView(this);
        listPopup.setOnItemClickListener(new ItemClickHandler(this, 0));
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        listPopup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        listPopup.show();
    }

    /**
     * Shows the item as the field's text without filtering the list again.
     */
    public static void selectItem(PopupSpinner spinner, Object item) {
        spinner.setText(spinner.convertSelectionToString(item), false);
    }
}
