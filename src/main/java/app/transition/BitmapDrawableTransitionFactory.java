/*
 * Lets a Drawable transition animate any resource type R that a subclass can convert to a Bitmap.
 * build asks the wrapped Drawable factory for a transition and wraps it in
 * BitmapDrawableTransition. When that wrapper runs, it converts the data with toBitmap, wraps the
 * bitmap in a BitmapDrawable using the target view's Resources, and returns whatever the wrapped
 * transition returns.
 */
package app.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import data.DataSource;

public abstract class BitmapDrawableTransitionFactory<R> implements TransitionFactory<R> {

    public final TransitionFactory<Drawable> drawableTransitionFactory;

    public BitmapDrawableTransitionFactory(TransitionFactory<Drawable> drawableTransitionFactory) {
        this.drawableTransitionFactory = drawableTransitionFactory;
    }

    @Override
    public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
        Transition2<Drawable> drawableTransition = drawableTransitionFactory.build(dataSource, isFirstResource);
        return new BitmapDrawableTransition(drawableTransition);
    }

    /**
     * Subclasses supply the conversion. It is called on every transition run, not once per build.
     */
    public abstract Bitmap toBitmap(R data);

    public final class BitmapDrawableTransition implements Transition2<R> {
        public final Transition2<Drawable> drawableTransition;

        public BitmapDrawableTransition(Transition2<Drawable> drawableTransition) {
            this.drawableTransition = drawableTransition;
        }

        @Override
        public boolean transition(R data, TransitionCallback callback) {
            Resources resources = callback.getView().getResources();
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, toBitmap(data));
            return drawableTransition.transition(bitmapDrawable, callback);
        }
    }
}
