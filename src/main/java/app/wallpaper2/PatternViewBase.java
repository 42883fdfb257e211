package app.wallpaper2;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * PalettePatternView picks one palette array by index and reads its entries 0 to 8.
 */
public abstract class PatternViewBase extends RelativeLayout {

	public abstract boolean isActive();

	/**
	 * Gets the possible color list.
	 * @return the possible color list
	 */
	public abstract List<String[]> getPossibleColorList();

    public PatternViewBase(Context context) {
            super(context);
    }

}
