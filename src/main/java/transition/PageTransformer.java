/*
 * Callback that PageTransition drives with the view and an animated fraction.
 */
package transition;

import android.view.View;

/**
 * Sets how a page's view looks at a point of its transition, fraction going from 0 to 1.
 */
public interface PageTransformer {
    void transform(View view, float fraction);
}
