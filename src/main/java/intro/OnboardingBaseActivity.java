/*
 * Runs a queue of OnboardingStep fragments. addPage queues a page and shows it at once if none is
 * showing. The positive button advances only when the current page reports isSelectionMade, and
 * the negative button finishes without calling onResumeCheck. When the queue runs dry, either in
 * showNextPage or in onResume with no page showing, finishOnboarding calls onResumeCheck and
 * finishes. Every fragment view created is passed to the PageTransition, which animates it if a
 * transformer is set.
 */
package intro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.Queue;

import app.geoip.IdRes;
import app.geoip.LayoutRes;
import transition.PageTransition;

/**
 * Shows queued pages one at a time. The positive button moves on once the page is answered, the
 * negative one closes the screen (declined). When no page is left, onResumeCheck() runs and the
 * screen finishes.
 */
public class OnboardingBaseActivity extends FragmentActivity {
    /**
     * Pages not yet shown; the page on screen has been taken out of the queue and is held in
     * currentPage.
     */
    private final Queue<OnboardingStep> pages = new ArrayDeque<>();
    private final PageTransition transition = new PageTransition();
    /**
     * null both before the first page and after the queue runs dry; addPage and onResume decide on
     * that.
     */
    private OnboardingStep currentPage;
    private TextView titleView;
    private Button positiveButton;
    private Button negativeButton;

    /** Called when no page is left, before the screen finishes. */
    public void onResumeCheck() {
    }

    public PageTransition getTransition() {
        return transition;
    }

    public void addPage(OnboardingStep page) {
        pages.add(page);
        // Must be called after onCreate, because showNextPage uses the title and button views
        // found there. Pages added while one is showing wait in the queue.
        if (currentPage == null) {
            showNextPage();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.onboardingBase);
        titleView = findViewById(IdRes.onboardingTitle);
        positiveButton = findViewById(IdRes.positiveButton);
        negativeButton = findViewById(IdRes.negativeButton);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while the current page is unanswered.
                if (currentPage != null && currentPage.isSelectionMade()) {
                    showNextPage();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining finishes without calling onResumeCheck, so the completion step is
                // skipped.
                finish();
            }
        });
        // false limits the callback to this activity's own fragments, not their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle bundle) {
                transition.run(view);
            }
        }, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If no page has been added by the time the activity resumes, onboarding ends at once.
        if (currentPage == null) {
            finishOnboarding();
        }
    }

    private void showNextPage() {
        // poll returns null on an empty queue, and that ends onboarding.
        currentPage = pages.poll();
        if (currentPage == null) {
            finishOnboarding();
            return;
        }
        // commitNow attaches the page, so it can read its strings for the title and labels.
        getSupportFragmentManager().beginTransaction().replace(IdRes.pageContainer, currentPage).commitNow();
        titleView.setText(currentPage.getTitle());
        // The labels are string resource ids, so setText(int) resolves them.
        positiveButton.setText(currentPage.getPositiveLabelId());
        negativeButton.setText(currentPage.getNegativeLabelId());
    }

    private void finishOnboarding() {
        onResumeCheck();
        finish();
    }
}
