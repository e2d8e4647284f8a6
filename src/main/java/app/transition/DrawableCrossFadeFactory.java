/*
 * Produces cross-fade transitions for Drawables and skips animation for resources served from the
 * memory cache. Builder fixes the duration (300 ms by default) and the cross-fade flag, and its
 * build creates the factory. The factory creates one DrawableCrossFadeTransition on first need and
 * returns that same instance for every later build that is not from the memory cache.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import data.DataSource;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {

    public final int duration;

    public final boolean isCrossFade;

    public DrawableCrossFadeTransition crossFadeTransition;

    public DrawableCrossFadeFactory(int duration, boolean isCrossFade) {
        this.duration = duration;
        this.isCrossFade = isCrossFade;
    }

    @Override
    public Transition2<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource is not consulted, so a load from any source other than the memory cache
        // is animated whether or not it is the first resource.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.<Drawable>noTransition() : getCrossFadeTransition();
    }

    public final Transition2<Drawable> getCrossFadeTransition() {
        if (crossFadeTransition == null) {
            crossFadeTransition = new DrawableCrossFadeTransition(duration, isCrossFade);
        }
        return crossFadeTransition;
    }

    public static class Builder {
        public static final int DEFAULT_DURATION_MS = 300;

        public final int duration;

        public boolean crossFade;

        public Builder() {
            this(DEFAULT_DURATION_MS);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, crossFade);
        }
    }
}
