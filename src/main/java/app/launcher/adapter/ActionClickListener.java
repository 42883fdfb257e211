/*
 * Click handler whose action is picked by id: saving a chosen app and closing the drawer, saving a
 * folder, searching for a city, or opening an app's details. The constructor used fixes id and the
 * kind of object held in data, and onClick casts data to match.
 */
package app.launcher.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.moderntheme.launcher.R;

import app.gms.check.StringResolver;
import app.grid.FolderManager;
import app.model.AppInfo;
import app.model.HomeRefreshTask;
import app.theme.pages.ButtonFactory;
import app.util.AppSettings;
import app.util.LauncherState;
import util.LauncherUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final int id;
    public final Activity activity;
    public final Context context;
    /**
     * Holds an AppInfo for id 1, an AppSettings for id 2, a StringResolver for the default branch
     * and a package name String for id 0; any other pairing fails with ClassCastException in
     * onClick.
     */
    public final Object data;

    public ActionClickListener(Context context, Activity activity, Object data, int variant) {
        id = variant;
        this.context = context;
        this.activity = activity;
        this.data = data;
    }

    /**
     * Id 3 has no case of its own, so it runs the default city search branch.
     */
    public ActionClickListener(FragmentActivity fragmentActivity, Context context, StringResolver resolver) {
        id = 3;
        activity = fragmentActivity;
        this.context = context;
        data = resolver;
    }

    public ActionClickListener(Context context, String pkgName, Activity activity) {
        id = 0;
        this.context = context;
        data = pkgName;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (id) {

            case 1:
                AppInfo info = (AppInfo) data;
                ButtonFactory.saveSelectedApp(context, info.packageName, info.appName, info.activityName, null);
                if (LauncherState.drawerLayout != null) {
                    LauncherState.drawerLayout.removeAllViews();
                    LauncherState.drawerLayout.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
                break;
            case 2:
                FolderManager.saveFolder(context, activity, (AppSettings) data);
                break;
            // Reached by every id other than 0, 1 and 2. The city is read from ButtonFactory's
            // static search field, and an empty entry only shows a toast instead of starting
            // HomeRefreshTask.
            default:
                ButtonFactory.cityName = ButtonFactory.searchField.getText().toString();

                if (!ButtonFactory.cityName.equals("")) {
                    LauncherUtils.hideKeyboard(activity);
                    ButtonFactory.clearContainer.setVisibility(View.GONE);
                    ButtonFactory.clearButton.setVisibility(View.GONE);
                    new HomeRefreshTask(context, false, true).execute(new String[]{ButtonFactory.cityName});
                } else {
                    Toast.makeText(context, ((StringResolver) data).getString(R.string.enterCityName),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            // Placed after default but still matched by value, so id 0 runs only this branch.
            case 0:
                LauncherUtils.openAppDetails(context, (String) data);
                if (LauncherState.drawerLayout != null)
                    LauncherState.drawerLayout.setVisibility(View.GONE);
                LauncherUtils.setSystemBarColors(activity, "00000000", "02000000");
                break;
        }
    }
}
