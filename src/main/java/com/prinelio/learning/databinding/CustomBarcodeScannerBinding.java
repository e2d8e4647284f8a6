/*
 * Binds the custom_barcode_scanner layout to a holder with its RelativeLayout root and five
 * required children: a MaterialCardView, a laser ImageView, the barcode surface, the viewfinder
 * overlay from the journeyapps scanner library and a status TextView. inflate creates the tree,
 * adds it to a parent if asked and hands the root to bind. bind looks up the five children by id
 * in a fixed order and throws on the first one missing. Only after all five lookups succeed is the
 * root cast and the holder built. The constructor takes the layout-named views and stores them
 * under shorter field names, for example ivQrLaser as laserIcon.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class CustomBarcodeScannerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final ImageView laserIcon;

    /**
     * The camera-preview view from the scanner library, found under the id zxing_barcode_surface.
     */
    @NonNull
    public final com.journeyapps.barcodescanner.BarcodeView barcodeSurface;

    @NonNull
    public final TextView statusView;

    /**
     * The overlay drawn above the barcode surface, found under zxing_viewfinder_view.
     */
    @NonNull
    public final com.journeyapps.barcodescanner.ViewfinderView viewfinderView;

    public CustomBarcodeScannerBinding(@NonNull RelativeLayout rootView,
                                       @NonNull com.google.android.material.card.MaterialCardView card,
                                       @NonNull ImageView ivQrLaser,
                                       @NonNull com.journeyapps.barcodescanner.BarcodeView zxingBarcodeSurface,
                                       @NonNull TextView zxingStatusView,
                                       @NonNull com.journeyapps.barcodescanner.ViewfinderView zxingViewfinderView) {
        this.rootView = rootView;
        this.card = card;
        this.laserIcon = ivQrLaser;
        this.barcodeSurface = zxingBarcodeSurface;
        this.statusView = zxingStatusView;
        this.viewfinderView = zxingViewfinderView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
        // A single id variable is reused for every lookup, so the error message always names the
        // id that failed.
        int id;

        // Lookup order is card, laser, surface, status, viewfinder. When several are missing, only
        // the first in this order is reported.
        id = R.id.card;
        com.google.android.material.card.MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
        // Throws NullPointerException with the resource name instead of returning a holder with a
        // null field. The non-null annotations on the fields therefore hold for every instance
        // bind returns.
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ivQrLaser;
        ImageView ivQrLaser = ViewBindings.findChildViewById(rootView, id);
        if (ivQrLaser == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.zxing_barcode_surface;
        com.journeyapps.barcodescanner.BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
        if (zxingBarcodeSurface == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.zxing_status_view;
        TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
        if (zxingStatusView == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.zxing_viewfinder_view;
        com.journeyapps.barcodescanner.ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
        if (zxingViewfinderView == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }

        // The root cast happens only after all child lookups succeed. A non-RelativeLayout root
        // with every child present still fails here with ClassCastException.
        return new CustomBarcodeScannerBinding((RelativeLayout) rootView, card, ivQrLaser,
            zxingBarcodeSurface, zxingStatusView, zxingViewfinderView);
    }


    @NonNull
    public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }



    @NonNull
    public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // With attach false the inflater returns the layout root, not the parent. The parent only
        // supplies layout params, so bind gets the view it expects.
        View root = inflater.inflate(R.layout.custom_barcode_scanner, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


}
