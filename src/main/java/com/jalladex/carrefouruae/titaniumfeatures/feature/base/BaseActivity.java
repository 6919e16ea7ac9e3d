package com.jalladex.carrefouruae.titaniumfeatures.feature.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the pay screens. onCreate reads the launch extras and injects the screen's dependencies
 * before the platform restores state, then lets the screen set its layout; each hook does nothing
 * unless a screen overrides it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntentExtras();
        injectDependencies();
        injectComponent();
        setupInjection();
        super.onCreate(savedInstanceState);
        setupLayout();
        initViews();
    }

    protected void readIntentExtras() {
    }

    public void injectDependencies() {
    }

    public void injectComponent() {
    }

    public void setupInjection() {
    }

    public void setupLayout() {
    }

    public void initViews() {
    }
}
