/*
 * Holds typed references to the scan layout: a linear-layout root, a back image, a title text and
 * a barcode scanner view. bind checks the three children in that order and throws on the first one
 * absent. inflate builds the layout and then binds it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActScanBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;

    public ActScanBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActScanBinding bind(@NonNull View rootView) {
        // viewId tracks the lookup in progress. For example, if the title is absent, viewId still
        // holds R.id.tvTitle when the search stops, and the scanner is never searched.
        int viewId;

        viewId = R.id.ivBack;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack != null) {
            viewId = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {
                viewId = R.id.zxing_barcode_scanner;
                // The scanner is looked up last; only when all three lookups succeed is a binding
                // built.
                DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, R.id.zxing_barcode_scanner);
                if (zxingBarcodeScanner != null) {
                    // The root is cast to LinearLayout, so a differently typed root fails with a
                    // cast error.
                    return new ActScanBinding((LinearLayout) rootView,
                            ivBack, tvTitle, zxingBarcodeScanner);
                }
            }
        }
        // Reached on any failed lookup; the resource name of the missing id goes into the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps its layout params. The view is added
        // manually only on request, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.act_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
