/*
 * Binds a SampleModel to a question row by switching views on and off and restyling the answer
 * label. The constructor resolves an eight-slot view array, passes five views to the parent class,
 * keeps three layouts itself, and ends with invalidateAll so the first pass always runs. setModel
 * and invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, reads the model once, and pushes visibility, text, colour
 * and background onto the views. dirtyFlags is guarded by this object's monitor, while the model
 * reference is written outside it.
 */
package com.prinelio.learning.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.learning.R;
import com.prinelio.learning.model.SampleModel;

public class ItemSampleTitleBindingImpl extends ItemSampleTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Views with no binding expression are found by id into slots 5, 6 and 7. The other slots, 0
     * to 4, are the views this class and its parent update.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds=new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.tvTopic,5);
        sViewsWithIds.put(R.id.rvOptions,6);
        sViewsWithIds.put(R.id.tvAnswerAnalysis,7);
    }

    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView tvAnalysis;
    @NonNull
    public final LinearLayout optionsLayout;
    /**
     * Bit 0x1 marks a new model and bit 0x2 marks a full invalidation, and executeBindings acts
     * when either is set (mask 0x3). The starting value of -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;



    public ItemSampleTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // mapBindings is told there are 8 slots, so indexes 0 to 7 are all valid in the casts of
        // the next constructor. Each cast must match the view type at that slot, or a
        // ClassCastException is thrown.
        this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemSampleTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // A local field count of 0 means no observable fields are tracked. The slot order 6, 2, 7,
        // 1, 5 must match the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );

        titleLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, which leaves
        // the tag free for other use.
        titleLayout.setTag(null);
        optionsLayout = (LinearLayout) bindings[3];
        optionsLayout.setTag(null);
        tvAnalysis = (TextView) bindings[4];
        tvAnalysis.setTag(null);
        tvAnswer.setTag(null);
        tvContent.setTag(null);

        // Stores this binding on the root view so a later lookup on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        // The write uses the same monitor that executeBindings uses to read and clear the flags,
        // so a request is not lost between that read and clear.
        synchronized (this) {
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock lets invalidations that arrive while views
            // are being updated set new bits and cause another pass, instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

            boolean typeCompare3;
        boolean modelShowAnalysis = false;
        SpannedString modelShowSolution20SampleModelGetTypeInt3 = null;
        int modelIsResultNoSampleModelGetTypeInt3 = 0;
        Drawable tvAnswerAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvAnswerGetContextModelIsAnalysis20RadiusCornerDrawableTvAnswerAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvAnswerGetContextRadiusCorner0xFFFFFFFFL = null;
        int tvAnswerViewDatabindingGetColorFromResourceTvAnswerModelIsAnalysis20WhiteTvAnswerColor2F5FA8 = 0;
        int modelShowSolution20ViewGONEModelIsResult = 0;
        int modelIsResultNoViewVISIBLEViewGONE = 0;
        int typeCompare3ViewVISIBLEViewGONE = 0;
        // The model is read once into a local, so every view in this pass is built from the same
        // object.
        SampleModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay in place: analysis false, type 0 and text
                // null. Traced below, that hides optionsLayout, shows tvAnalysis with no text,
                // hides tvContent, and gives tvAnswer colour_2f5fa8 on the stroke background.
                if (model != null) {
                    // read model.showSolution
                    modelShowSolution20SampleModelGetTypeInt3 = model.showSolution();
                    // read model.type
                    modelIsResultNoSampleModelGetTypeInt3 = model.getType();


                    // read model.isAnalysis
                    modelShowAnalysis = model.isAnalysis();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    // isAnalysis true gives a VISIBLE optionsLayout and white answer text on
                    // radius50_solid_2f5fa8_shape. false gives GONE, color_2f5fa8 text and
                    // radius50_stroke_2f5fa8_shape. Drawables load through AppCompatResources with
                    // tvAnswer's context.
                    if(modelShowAnalysis) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (type == 3)
                    typeCompare3 = (modelIsResultNoSampleModelGetTypeInt3) == (3);
                // read model.analysis ? View.VISIBLE : View.GONE
                modelShowSolution20ViewGONEModelIsResult = ((modelShowAnalysis) ? (View.VISIBLE) : (View.GONE));
                // read model.analysis ? @color/white : @color/color_2f5fa8
                tvAnswerViewDatabindingGetColorFromResourceTvAnswerModelIsAnalysis20WhiteTvAnswerColor2F5FA8 = ((modelShowAnalysis) ? (getColorFromResource(tvAnswer, R.color.white)) : (getColorFromResource(tvAnswer, R.color.color_2f5fa8)));
                // read model.analysis ? @drawable/radius50_solid_2f5fa8_shape : @drawable/radius50_stroke_2f5fa8_shape
                tvAnswerAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvAnswerGetContextModelIsAnalysis20RadiusCornerDrawableTvAnswerAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvAnswerGetContextRadiusCorner0xFFFFFFFFL = ((modelShowAnalysis) ? (AppCompatResources.getDrawable(tvAnswer.getContext(), R.drawable.radius50_solid_2f5fa8_shape)) : (AppCompatResources.getDrawable(tvAnswer.getContext(), R.drawable.radius50_stroke_2f5fa8_shape)));


                // Type 3 shows tvContent and hides tvAnalysis, and every other type does the
                // reverse. For example, type 3 gives tvAnalysis GONE and tvContent VISIBLE, while
                // type 1 gives tvAnalysis VISIBLE and tvContent GONE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(typeCompare3) {
                            dirtyFlags |= 0x80L;
                                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (type == 3) ? View.GONE : View.VISIBLE
                    modelIsResultNoViewVISIBLEViewGONE = ((typeCompare3) ? (View.GONE) : (View.VISIBLE));
                    // read (type == 3) ? View.VISIBLE : View.GONE
                    typeCompare3ViewVISIBLEViewGONE = ((typeCompare3) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are only touched when bit 0x1 or 0x2 was taken, so a pass without either bit
        // leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            this.optionsLayout.setVisibility(modelShowSolution20ViewGONEModelIsResult);
            // The SpannedString from showSolution() is passed as a CharSequence, so its spans
            // reach the TextView.
            TextViewBindingAdapter.setText(this.tvAnalysis, modelShowSolution20SampleModelGetTypeInt3);
            this.tvAnalysis.setVisibility(modelIsResultNoViewVISIBLEViewGONE);
            this.tvAnswer.setTextColor(tvAnswerViewDatabindingGetColorFromResourceTvAnswerModelIsAnalysis20WhiteTvAnswerColor2F5FA8);
            ViewBindingAdapter.setBackground(this.tvAnswer, tvAnswerAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvAnswerGetContextModelIsAnalysis20RadiusCornerDrawableTvAnswerAndroidxAppcompatContentResAppCompatResourcesGetDrawableTvAnswerGetContextRadiusCorner0xFFFFFFFFL);
            this.tvContent.setVisibility(typeCompare3ViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the starting -1 and any bit set since the
        // last executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        @Override
        public void setModel(@Nullable  SampleModel Model) {
            // Only the flag update is under the lock. The model assignment happens before it.
            this.model = Model;
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // 20 is the binding id of the model variable
            notifyPropertyChanged(20);
            super.requestRebind();
        }

    /**
     * No observable fields are registered (count 0), so no field change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId
        , Object object
        , int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 20 is accepted, and it is cast to SampleModel, so a different type under that id
        // throws ClassCastException. Any other id returns false to show the variable is not part
        // of this layout.
        boolean variableSet = true;
            if (20 == variableId) {
                setModel((SampleModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
