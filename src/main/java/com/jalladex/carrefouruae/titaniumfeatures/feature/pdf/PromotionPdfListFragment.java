/*
 * Shows a bottom sheet that lists promotion PDFs with filter chips above the list. newInstance
 * stores a PromotionsData in the arguments, and onCreate reads it back and hands its promotions
 * and promotion types to the injected PromotionPdfPresenter. That presenter's inflated view
 * becomes the sheet's content. setupFragment must fill the presenter field before onCreate runs,
 * because onCreate calls the presenter with no null check.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdf;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseBottomSheetFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.Presenter;
import com.jalladex.persistence.data.pdf.model.PromotionPdfModel;
import com.jalladex.persistence.data.pdf.model.PromotionsData;

import java.util.List;

import javax.inject.Inject;

import pdfdi.DaggerPdfComponent;
import pdfdi.PromotionPdfModule;
import appinjection.TitaniumComponentHolder;

public class PromotionPdfListFragment extends BaseBottomSheetFragment {

    @Inject
    PromotionPdfPresenter presenter;
    private PromotionsData promotionsData;

    public static PromotionPdfListFragment newInstance(PromotionsData promotions) {
        PromotionPdfListFragment promotionPdfFragment = new PromotionPdfListFragment();
        Bundle bundle = new Bundle();
        // This key must match the one onCreate reads, or the cast there gets null and the list
        // setup fails.
        bundle.putSerializable("BUNDLE_PDF_LIST_MODULE", promotions);
        promotionPdfFragment.setArguments(bundle);
        return promotionPdfFragment;
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container) {
        return presenter.getView();
    }

    @Override
    protected Presenter createPresenter(Context context) {
        // Nothing is built here: bindView and the setters use the injected presenter field
        // instead.
        return null;
    }

    @Override
    protected void setupFragment() {
        // The component gets a PromotionPdfModule made from this fragment and writes the presenter
        // into the package-private field.
        DaggerPdfComponent
                .builder()
                .appComponent(TitaniumComponentHolder.getComponent())
                .promotionPdfModule(new PromotionPdfModule(this))
                .build()
                .inject(this);
    }

    public void setPromotionTypes(List<String> promotionTypes) {
        presenter.setFilters(promotionTypes);
    }

    public void setPromotions(List<PromotionPdfModel> promotions) {
        presenter.setPromotionList(promotions);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was created through newInstance.
        promotionsData = (PromotionsData) getArguments().getSerializable("BUNDLE_PDF_LIST_MODULE");
        // Promotions must be set before the types, because setFilters ends with applyFilter, which
        // uses the adapter that setPromotionList creates.
        setPromotions(promotionsData.promotions);
        setPromotionTypes(promotionsData.promotionTypes);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Committing with state loss lets the sheet be added even after the activity has saved its
        // state. Any exception from the transaction is dropped, so the sheet then simply does not
        // appear.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }
}
