package com.base.widget.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import libx.android.design.toolbar.LibxToolbar;

/**
 * A screen whose content is the binding that its type argument names, built by AsyncVBActivity
 * (the toolbar "tb" is bound when the layout has one). Once the content is set, the toolbar is
 * hidden unless {@link #showToolbar()}, then {@link #onViewBindingCreated} and {@link #initListeners}
 * run.
 * <p>
 * In Java, so that the binding reaches Kotlin screens as a platform type: they read it both as
 * {@code binding.x} and as {@code binding?.x} (null until the content is set).
 */
public abstract class BaseMixToolbarVBActivity<VB extends ViewBinding> extends AsyncVBActivity<VB> {

    /** The content's binding, null until it is set. */
    protected VB binding;

    public VB getBinding() {
        return binding;
    }

    public VB getViewBinding() {
        return binding;
    }

    public VB currentBinding() {
        return binding;
    }

    @NonNull
    public VB requireBinding() {
        if (binding == null) {
            throw new IllegalStateException(getClass().getName() + ": content not created yet");
        }
        return binding;
    }

    /** The screen's tag, as fragments and dialogs shown from it name it. */
    public String getPageTag() {
        return getClassTag();
    }

    public String pageTag() {
        return getClassTag();
    }

    public String fragmentTag() {
        return getClassTag();
    }

    public String getFragmentTag() {
        return getClassTag();
    }

    @Override
    protected final void renderContent(@NonNull VB viewBinding, @Nullable Bundle savedInstanceState) {
        binding = viewBinding;
        onPreInit();
        LibxToolbar toolbar = getToolbar();
        if (toolbar != null && !showToolbar()) {
            toolbar.setVisibility(View.GONE);
        }
        onViewBindingCreated(viewBinding, savedInstanceState);
        initListeners();
    }

    /** Runs first once the content is set, before the toolbar and the screen's own setup. */
    protected void onPreInit() {
    }

    /** Whether the layout's toolbar stays shown. */
    protected boolean showToolbar() {
        return true;
    }

    protected void onViewBindingCreated(@NonNull VB viewBinding, @Nullable Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }
}
