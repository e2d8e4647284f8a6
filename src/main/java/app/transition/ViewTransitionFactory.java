/*
 * Returns no transition for memory-cache loads or for resources that aren't the first. Otherwise
 * it creates one ViewTransition from the given ViewFactory on first need and reuses it for every
 * later build.
 */
package app.transition;

import data.DataSource;

public class ViewTransitionFactory<R> implements TransitionFactory<R> {

    public final ViewTransition.ViewFactory factory;

    public ViewTransition<R> transition;

    public ViewTransitionFactory(ViewTransition.ViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.noTransition();
        }
        if (transition == null) {
            transition = new ViewTransition<>(factory);
        }
        return transition;
    }
}
