/*
 * Builds transitions that play a view Animation, taken either from an Animation instance or from
 * an animation resource id loaded with the caller's Context. build returns no transition for
 * memory-cache loads and for any resource that isn't the first. Otherwise it creates one
 * AnimationTransition on first need and reuses it for every later build.
 */
package app.transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import data.DataSource;

public class ViewAnimationFactory<R> implements TransitionFactory<R> {

    /**
     * Holds the AnimationTransition and stays null until the first build that needs to animate.
     */
    public Transition2<R> transition;

    public final AnimationTransition.AnimationFactory animationFactory;

    public ViewAnimationFactory(Animation animation) {
        this(new DirectAnimationFactory(animation));
    }

    public ViewAnimationFactory(int animationId) {
        this(new ResourceAnimationFactory(animationId));
    }

    public ViewAnimationFactory(AnimationTransition.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.noTransition();
        }
        if (transition == null) {
            transition = new AnimationTransition<>(animationFactory);
        }
        return transition;
    }

    public static class ResourceAnimationFactory implements AnimationTransition.AnimationFactory {
        public final int animationId;

        public ResourceAnimationFactory(int animationId) {
            this.animationId = animationId;
        }

        @Override
        public Animation animation(Context context) {
            // AnimationUtils inflates a new Animation from the resource on each call, so each run
            // gets its own instance.
            return AnimationUtils.loadAnimation(context, animationId);
        }
    }

    public static class DirectAnimationFactory implements AnimationTransition.AnimationFactory {

        public final Animation animation;

        public DirectAnimationFactory(Animation animation) {
            this.animation = animation;
        }

        /**
         * Returns the same Animation object on every call, so all runs share its state; the
         * Context is ignored.
         */
        @Override
        public Animation animation(Context context) {
            return animation;
        }

    }
}
