/*
 * Handles the buttons of PasswordResetFragment by an action code fixed at construction. Code 0
 * writes a hint with the first character of the saved security answer, code 1 checks the typed
 * answer and on success replaces the reset screen with PasswordFragment, and any other code just
 * closes the top fragment.
 */
package app.lock;

import android.view.View;
import android.widget.Toast;

import com.alvaria.moderntheme.launcher.R;

import util.LauncherUtils;

public final class SecurityAnswerListener implements View.OnClickListener {

    public final int action;
    public final PasswordResetFragment fragment;

    public SecurityAnswerListener(final PasswordResetFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0:
                final String pref_key__saved_security_answer = fragment.themeSettings.getString(R.string.pref_key__saved_security_answer, "");
                // With no answer stored there is no first character to show.
                fragment.answerHintView.setText(fragment.resources.getString(R.string.answerHint) + " " + (pref_key__saved_security_answer.isEmpty() ? "" : pref_key__saved_security_answer.charAt(0)));
                break;

            case 1:
                // The saved answer must be non-empty and equal the input ignoring case, so a saved
                // "Paris" matches "paris", and an empty saved answer matches nothing, not even an
                // empty input.
                if (!fragment.themeSettings.getString(R.string.pref_key__saved_security_answer, "").isEmpty() && fragment.themeSettings.getString(R.string.pref_key__saved_security_answer, "").equalsIgnoreCase(fragment.answerInput.getText().toString())) {
                    LauncherUtils.closeTopFragment(fragment.launcher);
                    LauncherUtils.showFragment(fragment.context, new PasswordFragment());
                } else {
                    // On failure the hint view is made visible and a long toast reports the
                    // mismatch; the reset screen stays open.
                    fragment.answerHintView.setVisibility(View.VISIBLE);
                    Toast.makeText(fragment.requireActivity(), fragment.resources.getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
                }
                break;

            default:
                LauncherUtils.closeTopFragment(fragment.launcher);
        }
    }
}
