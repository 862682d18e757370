/*
 * Collects a page's labels, style, title and message in a Bundle. build turns them into a
 * MessagePage whose arguments are a copy, so later builder calls do not change pages already
 * built. MessagePage reads everything back from its arguments, which survive fragment recreation,
 * and always reports its selection as made.
 */
package intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Builds a page that shows a message in a text style; it counts as answered at once.
 */
public class OnboardingPageBuilder {
    /**
     * Keys never set read back as 0 for ints and null for strings.
     */
    private final Bundle args = new Bundle();

    public OnboardingPageBuilder positiveLabel(int labelId) {
        args.putInt("positiveLabel", labelId);
        return this;
    }

    public OnboardingPageBuilder negativeLabel(int labelId) {
        args.putInt("negativeLabel", labelId);
        return this;
    }

    public OnboardingPageBuilder style(int styleId) {
        args.putInt("style", styleId);
        return this;
    }

    public OnboardingPageBuilder title(String title) {
        args.putString("title", title);
        return this;
    }

    public OnboardingPageBuilder message(String message) {
        args.putString("message", message);
        return this;
    }

    public OnboardingStep build() {
        MessagePage page = new MessagePage();
        // Because of the copy, one builder can build several pages with different settings.
        page.setArguments(new Bundle(args));
        return page;
    }

    /** Public with a no-argument constructor so the fragment manager can recreate it. */
    public static class MessagePage extends OnboardingStep {
        @Override
        public int getPositiveLabelId() {
            return requireArguments().getInt("positiveLabel");
        }

        @Override
        public int getNegativeLabelId() {
            return requireArguments().getInt("negativeLabel");
        }

        @Override
        public boolean isSelectionMade() {
            // Always answered, so the positive button moves on at once.
            return true;
        }

        @Override
        public String getTitle() {
            // requireArguments throws on a fragment with no arguments; build always sets them.
            return requireArguments().getString("title");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            // The view is built in code with no layout, and the style id is applied as a text
            // appearance.
            TextView messageView = new TextView(inflater.getContext());
            TextViewCompat.setTextAppearance(messageView, requireArguments().getInt("style"));
            messageView.setText(requireArguments().getString("message"));
            return messageView;
        }
    }
}
