/*
 * Decides which onboarding pages to queue, or skips straight to the subclass's main content. It
 * bases this on the stored EULA acceptance and on whether a privacy choice is required.
 * startOnboarding counts the needed pages in pageCount and sets the static shouldFinish flag to
 * true. Each show* method clears that flag as it adds a page. If the flag is still true at the
 * end, no page was added, so main content is shown and the activity finishes.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.geoip.ButtonRes;
import app.geoip.IpUtils;
import app.geoip.StringRes;
import app.geoip.StyleRes;
import app.resource.PrefsProvider;
import intro.OnboardingBaseActivity;
import intro.OnboardingPageBuilder;
import transition.PageTransformer;

public abstract class OnboardingActivity extends OnboardingBaseActivity {
    /**
     * Static, so it is shared by all instances. Once startOnboarding clears it, onResumeCheck
     * stops calling showMainContent for the rest of the process.
     */
    public static boolean runOnResume = true;
    /**
     * Static flag cleared by every page-adding method, and it is how startOnboarding detects that
     * nothing was queued.
     */
    public static boolean shouldFinish = true;
    public final String acceptedKey;
    public SharedPreferences preferences;
    public int pageCount;
    public String preferenceKey;

    public abstract void showMainContent();

    @Override
    public void onResumeCheck() {
        super.onResumeCheck();
        // Main content is refreshed on each resume until onboarding finishes on its own.
        if (runOnResume) {
            showMainContent();
        }
    }

    public void showPrivacyPolicy() {
        shouldFinish = false;
        PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
        addPage(privacyPolicyFragment);
    }

    public void showIntroPage() {
        shouldFinish = false;
        addPage(new OnboardingPageBuilder().
            positiveLabel(ButtonRes.positive).
            negativeLabel(ButtonRes.negative).
            style(StyleRes.introPage).
            title(getString(StringRes.introTitle)).
            message(getString(StringRes.firstRunMessage)).
            build());
    }

    public void showReturningIntroPage() {
        shouldFinish = false;
        addPage(new OnboardingPageBuilder().
            positiveLabel(ButtonRes.positive).
            negativeLabel(ButtonRes.negative).
            style(StyleRes.introPage).
            title(getString(StringRes.introTitle)).
            message(getString(StringRes.returningMessage)).
            build());
    }

    public void showEulaPage() {
        shouldFinish = false;
        addPage(new EulaFragment());
    }

    public void showFinalPage() {
        shouldFinish = false;
        addPage(new OnboardingPageBuilder().
            positiveLabel(ButtonRes.positive).
            negativeLabel(ButtonRes.negative).
            style(StyleRes.introPage).
            title(getString(StringRes.finalTitle)).
            message(getString(StringRes.finalMessage)).
            build());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public OnboardingActivity() {
        this.pageCount = 0;
        this.preferenceKey = "appeula";
        this.acceptedKey = "appeula";
    }

    public void startOnboarding(Context context) {
      this.pageCount = 0;
      // Fades pages by setting each view's alpha to the transform position value f.
      getTransition().setTransformer(new PageTransformer() {
        @Override
        public void transform(View view, float f) {
          view.setAlpha(f);
        }
      });
      boolean showIntro = false;
      shouldFinish = true;
      // The context is cast to Activity, so passing any other Context throws ClassCastException.
      this.preferences = PrefsProvider.getPreferences((Activity) context);
      // Users who have not accepted need both the intro page and the EULA page.
      if (!this.preferences.getBoolean(this.acceptedKey, false)) {
        // intro page and EULA page
        this.pageCount += 2;
        showIntro = true;
      }
      boolean privacyRequired = IpUtils.isPrivacyChoiceRequired(this);
      if (privacyRequired) {
        this.pageCount++;
      }
      // For a new user who needs a privacy choice, pageCount is 3, and the pages are intro, EULA,
      // privacy, then final.
      if (showIntro) {
        showIntroPage();
        showEulaPage();
        if (privacyRequired) {
          showPrivacyPolicy();
        }
      } else if (this.pageCount >= 1) {
        showReturningIntroPage();
        // This raises the count from 1 to 2 so the final page still follows the returning intro
        // and privacy pages.
        this.pageCount++;
        if (privacyRequired) {
          showPrivacyPolicy();
        }
      }
      // A new user always has at least 2 pages counted, so every path that queued pages also gets
      // the final page.
      if (this.pageCount >= 2) {
        showFinalPage();
      }
      // Still true only when the user has accepted and no privacy choice is needed, in which case
      // onboarding is bypassed entirely.
      if (shouldFinish) {
        runOnResume = false;
        showMainContent();
        finish();
      }
    }
}
