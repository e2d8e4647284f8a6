/*
 * Supplies a transition that does nothing and reports false, plus a factory whose every build
 * returns that transition. Both are shared single instances, created raw and cast to the caller's
 * type parameter. The unchecked cast causes no failure because transition never reads its
 * arguments.
 */
package app.transition;

import data.DataSource;

public class NoTransition<R> implements Transition2<R> {

    @SuppressWarnings("rawtypes")
    public static final NoTransition<?> NO_TRANSITION = new NoTransition();

    @SuppressWarnings("rawtypes")
    public static final TransitionFactory<?> NO_ANIMATION_FACTORY = new NoAnimationFactory();

    @Override
    public boolean transition(Object data, TransitionCallback callback) {
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <R> Transition2<R> noTransition() {
        return (Transition2<R>) NO_TRANSITION;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> noAnimation() {
        return (TransitionFactory<R>) NO_ANIMATION_FACTORY;
    }

    public static class NoAnimationFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
            return noTransition();
        }
    }
}
