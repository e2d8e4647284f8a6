package app.transition;

import data.DataSource;

/**
 * Chooses, for each load, the transition used to show a resource of type R.
 */
public interface TransitionFactory<R> {

    /**
     * Returns a transition that may perform an animation depending on the
     * {@link DataSource} the resource was loaded from and whether it is the first resource.
     *
     * @param dataSource The {@link DataSource} the resource was loaded from.
     * @param isFirstResource True if this is the first resource.
     */
    Transition2<R> build(DataSource dataSource, boolean isFirstResource);
}
