/*
 * Holds an optional PageTransformer. For each view passed to run, it animates a fraction from 0 to
 * 1 over the platform's short animation time and calls the transformer on every frame; with no
 * transformer set, views appear unanimated.
 */
package transition;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Brings each shown page's view in through the transformer set on it.
 */
public class PageTransition {
    private PageTransformer transformer;

    public void setTransformer(PageTransformer transformer) {
        this.transformer = transformer;
    }

    public void run(final View view) {
        if (transformer == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                transformer.transform(view, (Float) animation.getAnimatedValue());
            }
        });
        // Applied once at 0 before start, so the view is already in its starting state before the
        // first frame.
        transformer.transform(view, 0f);
        animator.start();
    }
}
