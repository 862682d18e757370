/*
 * Onboarding step where the user turns a privacy setting on or off with two radio buttons. It
 * shows the current status and offers an underlined link that opens the policy URL in a web view
 * activity. onCreateView binds the views, then onActivityCreated calls setUpContent, which fills
 * in the status text and attaches listeners. Each radio change is saved at once through IpUtils,
 * updates the status line and shows a toast. The step counts as answered once either radio is
 * checked.
 */
package onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.rsoftr.ipinfodetective.library.MyWebView;

import app.geoip.ButtonRes;
import app.geoip.IdRes;
import app.geoip.IpUtils;
import app.geoip.LayoutRes;
import app.geoip.StringRes;
import intro.OnboardingStep;

public class PrivacyPolicyFragment extends OnboardingStep {

    RadioButton privacyOffRadio, privacyOnRadio;
    RadioGroup choiceGroup;
    TextView privacyLinkView;
    TextView statusView;

    private void setUpContent(final Context context) {
        SpannableString spanStr1 = new SpannableString("Privacy Policy");
        // The underline spans the whole text, and the flags value is 0.
        spanStr1.setSpan(new UnderlineSpan(), 0, spanStr1.length(), 0);
        this.privacyLinkView.setText(spanStr1);

        boolean choiceRequired = IpUtils.isPrivacyChoiceRequired(context);
        boolean checkPrivacyEnabled = IpUtils.getPrivacyChoice(context);
        // While a choice is still required, the "required" status is shown whatever value is
        // stored.
        if (choiceRequired) {
            statusView.setText(getString(StringRes.privacyStatusRequired));
        } else {
            statusView.setText(getString(checkPrivacyEnabled ? StringRes.privacyStatusOn : StringRes.privacyStatusOff));
        }

        this.privacyLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = getString(StringRes.privacyPolicyUrl);
                // The policy URL is passed to the web view activity in the "myUrl" extra.
                Intent intent = new Intent(PrivacyPolicyFragment.this.getContext(), MyWebView.class);
                intent.putExtra("myUrl", str);
                startActivity(intent);
            }
        });

        // Runs on every check change. Ids other than the two options are ignored, such as the -1
        // reported when the group is cleared.
        this.choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // These are the same ids the radio buttons were bound with in onCreateView.
                if (i == IdRes.privacyOptionOff) {
                    IpUtils.setPrivacyChoice(context, false);
                    PrivacyPolicyFragment.this.statusView.setText(PrivacyPolicyFragment.this.getString(StringRes.privacyStatusOff));
                    Toast.makeText(getContext(), getString(StringRes.privacyOffToast), Toast.LENGTH_LONG).show();
                } else if (i == IdRes.privacyOptionOn) {
                    IpUtils.setPrivacyChoice(context, true);
                    PrivacyPolicyFragment.this.statusView.setText(PrivacyPolicyFragment.this.getString(StringRes.privacyStatusOn));
                    Toast.makeText(getContext(), getString(StringRes.privacyOnToast), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getPositiveLabelId() {
        return ButtonRes.privacyPositive;
    }

    @Override
    public int getNegativeLabelId() {
        return ButtonRes.privacyNegative;
    }

    @Override
    public boolean isSelectionMade() {
        // No code here pre-checks a radio from the stored choice. Unless the layout checks one,
        // the step stays unanswered until the user taps an option.
        return privacyOffRadio.isChecked() || privacyOnRadio.isChecked();
    }

    @Override
    public String getTitle() {
        return getString(StringRes.privacyTitle);
    }


    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Context context = getContext();
        // Setup is skipped when the fragment has no context, leaving the views without listeners.
        if (context != null) {
            setUpContent(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflatedView = inflater.inflate(LayoutRes.privacyPolicyFragment, viewGroup, false);
        this.statusView = inflatedView.findViewById(IdRes.privacyStatus);
        this.privacyLinkView = inflatedView.findViewById(IdRes.privacyLink);
        this.privacyOffRadio = inflatedView.findViewById(IdRes.privacyOptionOff);
        this.privacyOnRadio = inflatedView.findViewById(IdRes.privacyOptionOn);
        this.choiceGroup = inflatedView.findViewById(IdRes.choiceGroup);
        return inflatedView;
    }
}
