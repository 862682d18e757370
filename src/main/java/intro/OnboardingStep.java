/*
 * Defines what OnboardingBaseActivity asks of each page: its title, its positive and negative
 * label string ids, and whether the positive button may advance.
 */
package intro;

import androidx.fragment.app.Fragment;

/**
 * One page of the onboarding: the activity shows its title and its two button labels, and the
 * positive button moves on only once isSelectionMade() answers true.
 */
public abstract class OnboardingStep extends Fragment {
    public abstract int getPositiveLabelId();

    public abstract int getNegativeLabelId();

    public abstract boolean isSelectionMade();

    public abstract String getTitle();
}
