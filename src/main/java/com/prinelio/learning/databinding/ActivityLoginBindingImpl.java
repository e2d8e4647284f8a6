package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

/**
 * Generated-style binding of activity_login: finds its views by id; the screen fills them.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.llLoginMode, 2);
        sViewsWithIds.put(R.id.usernameLogin, 3);
        sViewsWithIds.put(R.id.phoneLogin, 4);
        sViewsWithIds.put(R.id.emailLogin, 5);
        sViewsWithIds.put(R.id.tvLogin, 6);
        sViewsWithIds.put(R.id.cbAgreement, 7);
        sViewsWithIds.put(R.id.tvUserAgreement, 8);
        sViewsWithIds.put(R.id.tvPrivate, 9);
        sViewsWithIds.put(R.id.tvRegister, 10);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , bindings[3] != null ? com.prinelio.learning.databinding.UsernameLoginLayoutBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? com.prinelio.learning.databinding.PhoneLoginLayoutBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? com.prinelio.learning.databinding.EmailLoginLayoutBinding.bind((View) bindings[5]) : null
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions: the screen writes the views itself.
            mDirtyFlags = 0;
        }
    }
}
