package app.util;

/**
 * The app-list controller (app.model.AllAppsPanel) that a home page registers in
 * CallbackRegistry.widgetHost; callers cast it back to AllAppsPanel.
 */
public interface SearchBar {
}
