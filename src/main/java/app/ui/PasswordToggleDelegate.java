/*
 * An end-icon delegate shows or hides a field's text by swapping its transformation method. It is
 * built on an InputLayout and keeps the EditText handed to it later through setEditText. The end
 * icon is refreshed both then and whenever refresh is called.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.m_2;
import com.alvaria.moderntheme.launcher.R;

public final class PasswordToggleDelegate extends BundleData {
  public final m_2 toggleClickListener;
  public EditText editText;
  /**
   * A zero custom resource in the constructor keeps this default icon.
   */
  public int iconRes = R.drawable.design_password_eye;

  public PasswordToggleDelegate(InputLayout InputLayout, int customIconRes) {
    super(InputLayout);
    // The listener is created once, and getClickListener always returns this same instance.
    toggleClickListener =
            new m_2(PasswordToggleDelegate.this, 3);
    if (customIconRes != 0) {
      iconRes = customIconRes;
    }
  }

  @Override
  public final void refresh() {
    refreshEndIcon();
  }

  @Override
  public final int getContentDescriptionRes() {
    return R.string.password_toggle_content_description;
  }

  @Override
  public final int getIconRes() {
    return iconRes;
  }

  @Override
  public final View.OnClickListener getClickListener() {
    return toggleClickListener;
  }

  @Override
  public final boolean isEndIconSupported() {
    return true;
  }

  @Override
  public final boolean isPasswordVisible() {
    TextView textView = editText;
    // Text counts as visible unless it is masked, so the method reports true when no EditText is
    // attached.
    return !(textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod);
  }

  @Override
  public final void setEditText(EditText EditText) {
    editText = EditText;
    refreshEndIcon();
  }

  @Override
  public final void hidePasswordIfNeeded() {
    TextView textView = this.editText;
    // Only mask fields whose input type is one of the password variations
    if (textView != null && (textView.getInputType() == 16 || textView.getInputType() == 128
            || textView.getInputType() == 144 || textView.getInputType() == 224)) {
      this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public final void hidePassword() {
    TextView textView = this.editText;
    if (textView != null) {
      textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }
}
