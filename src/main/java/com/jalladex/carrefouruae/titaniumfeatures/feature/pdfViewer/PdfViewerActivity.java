/*
 * Hosts PdfViewerFragment below a toolbar used as the action bar. newIntent builds a bare intent,
 * and the fragment reads its PromotionPdfModel from this activity's intent extras, so callers must
 * add the model themselves.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;

import navigation.FragmentNavigator;

public class PdfViewerActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, PdfViewerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.pdf_toolbar);
        toolbar.setNavigationIcon(com.cysanex.base.R.drawable.baseline_arrow_back_white_24);
        toolbar.setTitleTextAppearance(this, R.style.app_toolbar_textview);
        setSupportActionBar(toolbar);
        FragmentNavigator.setupActionBar(this);
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when contentFrame is empty.
        PdfViewerFragment fragment = (PdfViewerFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = PdfViewerFragment.newInstance();
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }
}
