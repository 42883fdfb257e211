/*
 * Runs one of two background jobs, chosen by the constructor used to build it. In mode 0 it asks
 * the package manager for launchable activities and rebuilds the shared app list in
 * LauncherState.recentItems. It also resets a saved icon pack that is no longer installed. When
 * forced, or after such a reset, it trims the stored recent-apps string, replaces home tiles and
 * folder items whose app is gone, and saves the tiles. In mode 1 it downloads a city's current
 * weather as JSON, then on the UI thread either stores it in preferences or shows it through
 * ButtonFactory's static views for the user to confirm. onPreExecute shows a progress view, and
 * onPostExecute hides it and, in mode 0, lets the app list lay out again.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppDatabase;
import app.handlers.CollatorComparator;
import app.icons.ImageCache;
import app.shape.AppPrefs;
import app.theme.pages.ButtonFactory;
import app.util.AppSettings;
import app.gms.check.StringResolver;
import app.settings.WeatherFragment;
import app.util.LauncherState;
import util.LauncherUtils;
import app.util.SettingsStore;

public final class HomeRefreshTask extends AsyncTask<String,String,String> {    //    Reloads the app list (mode 0) or fetches the current weather of a city (mode 1)
	/**
	 * 0 for the app-list reload, 1 for the weather fetch; it is set only by the two constructors,
	 * and every callback branches on it.
	 */
	public final int mode;
	/**
	 * An AllAppsPanel in mode 0 and a Context in mode 1; each branch casts it to the type its mode
	 * expects.
	 */
	public final Object target;
	/**
	 * Mode 0: starts false and is set once the tiles are saved, which picks the delayed refresh in
	 * onPostExecute. Mode 1: the updateWeather flag, asking onPostExecute to store the result.
	 */
	public boolean changed;
	/**
	 * Mode 0: runs the missing-app cleanup even when the icon pack is unchanged. Mode 1: the
	 * confirmCity flag, asking onPostExecute to show the found city with a yes/no prompt.
	 */
	public final boolean force;
	
	public HomeRefreshTask(AllAppsPanel allAppsPanel, boolean force) {
		mode=0;
		target=allAppsPanel;
		this.changed=false;
		this.force=force;
	}

	public HomeRefreshTask(Context context, boolean updateWeather, boolean confirmCity) {
		mode=1;
		target=context;
		this.changed=updateWeather;
		this.force=confirmCity;
	}

	@Override
	public final void onPreExecute() {
		// Runs on the UI thread before doInBackground. Mode 1 only shows the weather spinner if
		// that view exists; mode 0 shows the wait layout and suppresses layout of appList until
		// onPostExecute lifts it.
		if (mode != 0) {
			View weatherProgress = ButtonFactory.weatherProgress;
			if (weatherProgress != null) {
				weatherProgress.setVisibility(View.VISIBLE);
			}
			return;
		}
		((AllAppsPanel) target).waitLayout.setVisibility(View.VISIBLE);
		((AllAppsPanel) target).appList.suppressLayout(true);
	}

	@Override
	public final String doInBackground(String... params) {
		// Mode 1 returns the raw response body with a newline after each line, or an empty string
		// when there is no network or any step throws; onPostExecute treats the empty string as
		// failure.
		if (mode != 0) {
			if (LauncherUtils.isNetworkAvailable((Context) target)) {
				// execute must be given the city name as its first argument.
				String city = params[0];
				try {
					// String.valueOf sends a null city as the text "null". Encoding keeps spaces
					// and non-ASCII names valid in the query, e.g. "New York" becomes "New+York".
					// The base address is a setting; its default is the service the app was made for.
					String baseUrl = AppSettings.instance.getString2(R.string.pref_key__weather_api_base_url, ((Context) target).getString(R.string.weather_api_base_url));
					String url = baseUrl + "/data/2.5/weather?q=" + URLEncoder.encode(String.valueOf(city), "UTF-8")
							+ "&units=metric&APPID=YOUR_OPENWEATHERMAP_APP_ID";
					// An error reply makes getInputStream throw, for example for an unknown city,
					// so that case also ends as an empty string.
					URLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.connect();
					InputStream inputStream = connection.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
					StringBuffer buffer = new StringBuffer();
					while (true) {
						String line = reader.readLine();
						if (line == null) {
							// The loop ends only here, at end of stream.
							return buffer.toString();
						}
						buffer.append(line);
						buffer.append("\n");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return "";
		}

		// Mode 0 starts by checking that the saved icon pack still exists; the default package
		// name and "SYSTEM" are never reset.
		AtomicBoolean iconPackChanged= new AtomicBoolean(false);
		String iconPackName=((AllAppsPanel) target).prefs.getString2(R.string.pref_key__icon_pack_name, "com.example.moderntheme.launcher");
		HashMap<String,ArrayList<HashMap<String,String>>> iconPackMap =(new ImageCache()).getIconPacks(((AllAppsPanel) target).context);

		// With packs installed, the text before the first "##" of each map key is compared
		// case-insensitively with the saved name, so key "pack.a##Pack A" matches "PACK.A". No
		// match resets the pack to the default, flags the change and clears AppPrefs.loaded.
		if(!iconPackName.equals("com.example.moderntheme.launcher") && !"SYSTEM".equals(iconPackName) && iconPackMap.size() != 0) {
			boolean found=false;
			for (Map.Entry<String, ArrayList<HashMap<String, String>>> stringArrayListEntry : iconPackMap.entrySet()) {
				String iconPack = stringArrayListEntry.getKey().split("##", 2)[0];
				if (iconPack.equalsIgnoreCase(iconPackName)) {
					found = true;
					break;
				}
			}
			if(!found) {
				iconPackChanged.set(true);
				AppPrefs.loaded = false;
				((AllAppsPanel) target).prefs.setIconPackName("com.example.moderntheme.launcher");
			}
		}
		else if(!iconPackName.equals("com.example.moderntheme.launcher") && !"SYSTEM".equals(iconPackName)){
			// With no packs installed at all, any custom pack name is reset the same way.
			iconPackChanged.set(true);
			AppPrefs.loaded = false;
			((AllAppsPanel) target).prefs.setIconPackName("com.example.moderntheme.launcher");
		}

		HashSet<String> recentKeys=new HashSet<String>();
		Context context=((AllAppsPanel) target).context;
		// allApps is the shared LauncherState.recentItems list itself, cleared and refilled in
		// place. When that field is null, a local list is filled instead, and the cleanup below is
		// skipped because applications is read from the same null field.
		ArrayList<AppEntry> allApps=((ArrayList<AppEntry>) LauncherState.recentItems);
		CollatorComparator appNameComparator= LauncherUtils.appNameComparator;

		long start = System.currentTimeMillis();

		if (allApps == null) {
			allApps = new ArrayList<>();
		} else {
			allApps.clear();
		}

		recentKeys.clear();
		PackageManager manager = context.getPackageManager();
		Intent launchIntent=new Intent(Intent.ACTION_MAIN, null);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Each activity that handles MAIN with the LAUNCHER category, one per launchable icon.
		List<ResolveInfo> resolveInfoList = manager.queryIntentActivities(launchIntent, 0);
		AppDatabase database;
		database= new AppDatabase(context);
		database.open();
		// The excluded set is read once before the loop; a null result skips the exclusion test.
		HashSet<String> excluded=database.getExcludedApps();
		database.close();
		for (final ResolveInfo resolveInfo : resolveInfoList) {
			// An app whose label or icon fails to load is left out of the list. Its key is already
			// in recentKeys, so it is not treated as uninstalled.
			try {
				// recentKeys holds "packageName##activityName" (AppEntry/AppInfo.getKey); the excluded
				// set is keyed "activityName##packageName". Excluded apps are still added to
				// recentKeys, so they do not count as uninstalled below.
				final String packageName = resolveInfo.activityInfo.packageName, activityName = resolveInfo.activityInfo.name, componentKey=activityName+"##"+packageName;
				recentKeys.add(packageName + "##" + activityName);

				if(excluded!=null && excluded.contains(componentKey)) {
					continue;
				}
				String label = resolveInfo.activityInfo.loadLabel(manager).toString();
				// An empty label is replaced by a fixed text, so no entry has an empty label.
				if (label.isEmpty()) {
					label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
				}

				AppEntry entry = new AppEntry();
				entry.label = label;
				entry.packageName = packageName;
				entry.activityName = activityName;
				entry.icon = LauncherUtils.loadAppIcon(context, activityName, packageName, manager, resolveInfo);

				allApps.add(entry);
			} catch (Exception ignored) {
			}
		}

		try {
			// A failing sort is ignored, and the list keeps whatever order it has.
			Collections.sort(allApps, appNameComparator);
		}catch (Exception e){}

		// applications is the same list just filled, so its first element is the first app in
		// sorted order; that app becomes the replacement for removed tiles below.
		ArrayList<AppEntry> applications = ((ArrayList<AppEntry>) LauncherState.recentItems);
		if(applications!=null && applications.size()>0) {

			// The cleanup runs only when forced or after an icon pack reset.
			if (force || iconPackChanged.get()) {

				ArrayList<HashMap<String, String>> tileNoAndIconType = new ArrayList<>();
				database = new AppDatabase(((AllAppsPanel) target).context);
				database.open();
				excluded = database.getExcludedApps();
				database.close();
				// Walks the panel's previous app list. Only the first app no longer in recentKeys
				// is handled, because the loop always breaks after it.
				for (int i = 0; i < ((AllAppsPanel) target).apps.size(); i++) {
					if (recentKeys.contains(((AppEntry) ((AllAppsPanel) target).apps.get(i)).getKey())) {
						continue;
					}
					//first app of the old list that is missing from the reloaded list
					String key = ((AppEntry) ((AllAppsPanel) target).apps.get(i)).getKey();
					Context context1 = ((AllAppsPanel) target).context;
					SettingsStore prefs = ((AllAppsPanel) target).prefs;
					// Stored format: entries "label##packageName##activityName" joined by "//".
					// Entries without exactly three non-blank parts are dropped.
					String recentApps = prefs.getString2(R.string.pref_key__recent_apps, null);

					// componentsList collects the keys written to recentStr, so no app is written
					// twice.
					HashSet<String> componentsList = new HashSet();
					if (recentApps != null) {
						String[] arr = recentApps.split("//");
						StringBuilder recentStr = new StringBuilder();
						// At most seven stored entries are kept, and the removed app is skipped
						// without counting. Example: stored "A##p1##a1//B##p2##a2//" with key
						// "p1##a1" keeps only "B##p2##a2//" and leaves count at 2.
						int count = 1;
						for (String arr1 : arr) {
							String[] appLabelAppName = arr1.split("##");

							if (appLabelAppName.length == 3 && appLabelAppName[2] != null && !appLabelAppName[2].isEmpty() && !appLabelAppName[2].trim().equals("") && appLabelAppName[1] != null && !appLabelAppName[1].isEmpty() && !appLabelAppName[1].trim().equals("") && appLabelAppName[0] != null && !appLabelAppName[0].isEmpty() && !appLabelAppName[0].trim().equals("")) {

								String label = appLabelAppName[0], packageName = appLabelAppName[1], activityName = appLabelAppName[2];
								if (!key.equals(packageName + "##" + activityName)) {

									if (count <= 7) {
										recentStr.append(label).append("##").append(packageName).append("##").append(activityName).append("//");
										componentsList.add(packageName + "##" + activityName);
									} else {
										break;
									}

									count++;
								}
							}
						}
						if(excluded==null) {
							excluded=new HashSet<String>();
						}

						// The list is then topped up from the reloaded apps, skipping those
						// already kept or in the excluded set, until eight distinct keys are held.
						if (LauncherState.recentItems != null) {
							for (int j = 0; j < LauncherState.recentItems.size(); j++) {
								if (!componentsList.contains(((AppEntry) LauncherState.recentItems.get(j)).getKey()) && !excluded.contains(((AppEntry) LauncherState.recentItems.get(j)).getKey())) {
									// New labels are stored Base64-encoded, and Base64.DEFAULT
									// ends the text with a newline. Entries kept from the stored
									// string are copied as they were.
									byte[] data = ((AppEntry) LauncherState.recentItems.get(j)).label.getBytes();
									String label = new String(Base64.encode(data, Base64.DEFAULT));
									// Entries with a blank package, activity or encoded label are
									// not written.
									if (((AppEntry) LauncherState.recentItems.get(j)).packageName == null || ((AppEntry) LauncherState.recentItems.get(j)).packageName.isEmpty() || ((AppEntry) LauncherState.recentItems.get(j)).packageName.trim().equals("") || ((AppEntry) LauncherState.recentItems.get(j)).activityName == null || ((AppEntry) LauncherState.recentItems.get(j)).activityName.isEmpty() || ((AppEntry) LauncherState.recentItems.get(j)).activityName.trim().equals("") || label.isEmpty() || label.trim().equals("")) {
										continue;
									}
									recentStr.append(label).append("##").append(((AppEntry) LauncherState.recentItems.get(j)).packageName).append("##").append(((AppEntry) LauncherState.recentItems.get(j)).activityName).append("//");
									componentsList.add(((AppEntry) LauncherState.recentItems.get(j)).getKey());

									if (componentsList.size() >= 8) {
										break;
									}
								}
							}
						}
						// Written only when a recent-apps value already existed; with none stored,
						// nothing is saved.
						prefs.putString2(R.string.pref_key__recent_apps, recentStr.toString());
					}
					break;
				}

				//tiles whose app is missing from the reloaded list
				if (LauncherState.appList != null) {
					// A home tile of type ICON whose app is gone is recorded with INDEX and
					// TILE_NO both set to its slot j. In FOLDER tiles, ADD placeholders are
					// removed from the folder list, and each missing app is recorded with INDEX as
					// its place in the folder and TILE_NO as the folder's slot.
					for (int j = 0; j < LauncherState.appList.size(); j++) {
						if (((AppInfo) LauncherState.appList.get(j)).type.equals("ICON") && !recentKeys.contains(((AppInfo) LauncherState.appList.get(j)).getKey())) {
							HashMap<String, String> hashMap = new HashMap<>();
							hashMap.put("ICON_TYPE", "ICON");
							hashMap.put("INDEX", String.valueOf(j));
							hashMap.put("TILE_NO", String.valueOf(j));
							tileNoAndIconType.add(hashMap);
						} else if (((AppInfo) LauncherState.appList.get(j)).type.equals("FOLDER")) {
							List<AppInfo> fList = (List<AppInfo>) ((AppInfo) LauncherState.appList.get(j)).folderItems;
							for (int l = 0; l < fList.size(); l++) {
								if ("ADD".equals(fList.get(l).type)) {
									fList.remove(l);
								} else if (!recentKeys.contains(((AppInfo) fList.get(l)).getKey())) {
									HashMap<String, String> hashMap = new HashMap<>();
									hashMap.put("ICON_TYPE", "FOLDER");
									hashMap.put("INDEX", String.valueOf(l));
									hashMap.put("TILE_NO", String.valueOf(j));
									tileNoAndIconType.add(hashMap);
								}
							}
						}
					}

				}
				// recentKeys is not needed once the gone apps are recorded.
				recentKeys.clear();
				// Tiles are rewritten and saved if anything was recorded, or after an icon pack
				// reset even when nothing was recorded.
				if (LauncherState.appList != null && (tileNoAndIconType.size() > 0 || iconPackChanged.get())) {
					// Every recorded slot gets the same app, the first of the sorted reloaded
					// list; two gone tiles at slots 3 and 5 both become that app.
					String label = applications.get(0).label, activityName = applications.get(0).activityName, packageName = applications.get(0).packageName;
					for (int j = 0; j < tileNoAndIconType.size(); j++) {
						HashMap<String, String> hashMap = tileNoAndIconType.get(j);
						int tileNo = Integer.parseInt(hashMap.get("TILE_NO"));
						HashMap iconPack = LauncherState.iconCache;

						if ("ICON".equals(hashMap.get("ICON_TYPE"))) {
							// A replaced home tile takes its slot number as its position and an
							// empty folder id. A replaced folder item keeps the id of its folder.
							LauncherState.appList.set(tileNo, new AppInfo(tileNo, label, activityName, packageName, "ICON", "", null));
						} else if ("FOLDER".equals(hashMap.get("ICON_TYPE"))) {
							((AppInfo) LauncherState.appList.get(tileNo)).folderItems.set(Integer.parseInt((String) hashMap.get("INDEX")), new AppInfo(Integer.parseInt((String) hashMap.get("INDEX")), label, activityName, packageName, "ICON", ((AppInfo) LauncherState.appList.get(tileNo)).folderId, null));
						}
					}

					// save the updated tiles
					AppDatabase sharedPref = new AppDatabase(((AllAppsPanel) target).context);
					sharedPref.open();

					// Saves the whole tile list; setting changed then makes onPostExecute take the
					// delayed refresh path.
					sharedPref.saveTiles(LauncherState.appList, ((AllAppsPanel) target).prefs);
					sharedPref.close();
					changed = true;
				}
			}
		}
		// Mode 0 returns null, and onPostExecute reads only changed in that mode.
		return null;
	}

	@Override
	public final void onPostExecute(String result) {
		// Mode 1 always hides the spinner. The updateWeather and confirmCity flags are then
		// handled independently, so both can act on one result.
		if (mode != 0) {
			View weatherProgress = ButtonFactory.weatherProgress;
			if (weatherProgress != null) {
				weatherProgress.setVisibility(View.GONE);
			}
			if (changed) {
				SettingsStore weatherPrefs = ButtonFactory.prefs;
				// An empty result means the fetch failed, and nothing is stored.
				if (!result.equals("")) {
					try {
						JSONObject object = new JSONObject(result);
						String city = object.get("name").toString();
						String condition = ((JSONObject) object.getJSONArray("weather").get(0)).get("main").toString();
						// getInt truncates a decimal temperature, so 21.7 becomes 21; min and max
						// are both derived from this single value.
						int temp = ((JSONObject) object.get("main")).getInt("temp");
						int minTemp = LauncherUtils.minTemperature(temp);
						int maxTemp = LauncherUtils.maxTemperature(temp);
						Date time = Calendar.getInstance().getTime();
						// Uses a 12-hour clock with an AM/PM marker; the English locale keeps the
						// marker text the same whatever the device language.
						String now = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(time.getTime());
						weatherPrefs.putString2(R.string.pref_key__temp_city, city);
						weatherPrefs.putString2(R.string.pref_key__temp_condition, condition);
						weatherPrefs.putInt2(R.string.pref_key__temp_current, temp);
						weatherPrefs.putInt2(R.string.pref_key__temp_min, minTemp);
						weatherPrefs.putInt2(R.string.pref_key__temp_max, maxTemp);
						weatherPrefs.putString2(R.string.pref_key__temp_last_new_call_time, now);
						weatherPrefs.putString2(R.string.pref_key__last_refresh_time, now);
						// All six days' min and max are filled from the current temperature, since
						// only current weather is fetched.
						weatherPrefs.putInt2(R.string.pref_key__day1_min, LauncherUtils.minTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day2_min, LauncherUtils.minTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day3_min, LauncherUtils.minTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day4_min, LauncherUtils.minTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day5_min, LauncherUtils.minTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day6_min, LauncherUtils.minTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day1_max, LauncherUtils.maxTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day2_max, LauncherUtils.maxTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day3_max, LauncherUtils.maxTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day4_max, LauncherUtils.maxTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day5_max, LauncherUtils.maxTemperature(temp));
						weatherPrefs.putInt2(R.string.pref_key__day6_max, LauncherUtils.maxTemperature(temp));
						// Listeners are notified only after every value is written, so they read a
						// complete set.
						Launcher.callbackRegistry.notifyRefreshListeners();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			// For confirmation, a found city shows its name with a yes/no prompt, and the raw JSON
			// is kept in ButtonFactory.weatherJson. A failure shows the not-found text and brings
			// back the clear and search controls.
			if (force) {
				StringResolver strings = ButtonFactory.launcher.stringResolver;
				if (!result.equals("")) {
					try {
						String city = new JSONObject(result).get("name").toString();
						ButtonFactory.cityLabel.setText(city);
						ButtonFactory.cityText.setText(strings.getString(R.string.is_this_correct));
						ButtonFactory.yesNoRow.setVisibility(View.VISIBLE);
						ButtonFactory.weatherProgress.setVisibility(View.GONE);
						ButtonFactory.clearContainer.setVisibility(View.GONE);
						ButtonFactory.weatherJson = result;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					ButtonFactory.cityLabel.setText(strings.getString(R.string.unableToFindCity));
					ButtonFactory.cityText.setText("");
					ButtonFactory.weatherProgress.setVisibility(View.GONE);
					ButtonFactory.clearContainer.setVisibility(View.VISIBLE);
					ButtonFactory.searchButton.setVisibility(View.VISIBLE);
				}
			}
			return;
		}
		// In mode 0, when tiles were saved, the flag is reset and the panel refresh is posted
		// through TaskRunnable with code 16 to run 5 ms later; otherwise setupLists runs at once.
		// In both cases the layout suppression from onPreExecute is then lifted.
		if(changed) {
			changed = false;
			((AllAppsPanel) target).waitLayout.setVisibility(View.GONE);
			// The no-argument Handler binds to the calling thread's looper, which here is the UI
			// thread.
			final Handler handler = new Handler();
			final Runnable r = new androidx.activity.TaskRunnable((AllAppsPanel) target, 16);
			handler.postDelayed(r, 5);
		}
		else{
			((AllAppsPanel) target).setupLists();
			((AllAppsPanel) target).waitLayout.setVisibility(View.GONE);
		}
		((AllAppsPanel) target).appList.suppressLayout(false);

	}
}
