/*
 * Shows the bundled EULA text with an accept checkbox and keeps the checkbox state in a boolean
 * preference. onCreateView binds the checkbox and text view first. onActivityCreated then restores
 * the stored state, attaches a listener that saves every toggle, and loads the text.
 * isSelectionMade saves the current state again and reports whether the box is ticked.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.geoip.ButtonRes;
import app.geoip.IdRes;
import app.geoip.LayoutRes;
import app.geoip.StringRes;
import app.resource.PrefsProvider;
import intro.OnboardingStep;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

public class EulaFragment extends OnboardingStep {
    /**
     * Preference key for acceptance. OnboardingActivity reads the same "appeula" key to decide
     * whether this page is needed again.
     */
    final String eulaAcceptedKey;
    String eulaPreferenceKey;

    private CheckBox acceptCheckBox;
    private TextView eulaTextView;

    public EulaFragment() {
        this.eulaPreferenceKey = "appeula";
        this.eulaAcceptedKey = "appeula";
    }

    /**
     * Close failures are ignored because the text has already been read, or the read has already
     * failed.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    // Reads the bundled EULA asset; returns an empty text when it cannot be read
    private CharSequence readEulaText(Activity activity) {
        try {
            // If the asset cannot be opened, the IOException goes to the outer catch, which
            // returns an empty text.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(activity.getAssets().open("EULA")));
            try {
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        closeQuietly(bufferedReader);
                        // Every line gets a trailing '\n' appended, so a file holding "a" and "b"
                        // on two lines yields "a\nb\n". The builder itself is returned as the
                        // CharSequence.
                        return stringBuilder;
                    }
                    stringBuilder.append(readLine).append('\n');
                }
            } catch (IOException e) {
                closeQuietly(bufferedReader);
                return "";
            } catch (Throwable th) {
                closeQuietly(bufferedReader);
                throw th;
            }
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public int getPositiveLabelId() {
        return ButtonRes.positive;
    }

    @Override
    public int getNegativeLabelId() {
        return ButtonRes.negative;
    }

    @Override
    public boolean isSelectionMade() {
        SharedPreferences.Editor editor = PrefsProvider.getPreferences(getActivity()).edit();
        // Both branches together amount to storing the current checked state under the acceptance
        // key.
        if (this.acceptCheckBox.isChecked()) {
            editor.putBoolean(this.eulaAcceptedKey, true);
        } else {
            editor.putBoolean(this.eulaAcceptedKey, false);
        }
        editor.apply();
        // Returns false while the box is unticked, so the step reports no selection until the user
        // accepts.
        return this.acceptCheckBox.isChecked();
    }

    @Override
    public String getTitle() {
        return getString(StringRes.eulaTitle);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        final Context context = getContext();
        FragmentActivity activity = getActivity();
        // If the fragment is detached, the whole setup is skipped, and the checkbox keeps its
        // layout default.
        if (context == null || activity == null) {
            return;
        }
        // Defaults to false when nothing has been stored yet.
        boolean accepted = PrefsProvider.getPreferences(context).getBoolean(this.eulaAcceptedKey, false);
        // The stored state is restored before the listener is attached, so this restore does not
        // trigger a write.
        this.acceptCheckBox.setChecked(accepted);
        this.acceptCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences.Editor editor = PrefsProvider.getPreferences(context).edit();
                // The value is read from the checkbox rather than the isChecked argument, but the
                // two are the same at this point.
                editor.putBoolean(EulaFragment.this.eulaAcceptedKey, EulaFragment.this.acceptCheckBox.isChecked());
                editor.apply();
            }
        });
        // Shows empty text when the EULA asset is missing or unreadable.
        String eulaText = readEulaText(activity).toString();
        this.eulaTextView.setText(eulaText);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false for attachToRoot leaves attaching the view to the fragment's container.
        View view = layoutInflater.inflate(LayoutRes.eulaFragment, viewGroup, false);
        this.acceptCheckBox = view.findViewById(IdRes.eulaCheckBox);
        this.eulaTextView = view.findViewById(IdRes.eulaText);
        return view;
    }
}
