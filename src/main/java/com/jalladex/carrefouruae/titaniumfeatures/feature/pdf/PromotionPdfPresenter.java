/*
 * Builds the promotion PDF list: a RecyclerView backed by PromotionAdapter, plus a row of filter
 * chips in filtersLayout. Each chip carries its filter string as its tag. A tap stores that string
 * in selectedFilter, passes it to the adapter's Filter, and restyles every chip so only the
 * matching one looks active. setPromotionList must run before setFilters or applyFilter, since
 * both use the adapter it creates. The toolbar close button dismisses the bottom sheet passed to
 * the constructor.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdf;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseFrameView;
import com.jalladex.persistence.data.pdf.model.PromotionPdfModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.titanium.databinding.FragmentPdfListBinding;
import pdfadapter.PromotionAdapter;

import java.util.List;

public class PromotionPdfPresenter extends BaseFrameView<FragmentPdfListBinding> implements PromotionAdapter.Listener {
    private PromotionAdapter adapter;
    private Context context;
    /**
     * Becomes "ALL" only when setFilters receives more than one type. Otherwise it stays empty
     * until a chip is tapped, so the first filter pass sends "" to the adapter.
     */
    private String selectedFilter = "";
    private BottomSheetDialogFragment dialog;

    public PromotionPdfPresenter(Context context, BottomSheetDialogFragment dialog) {
        super(context, FragmentPdfListBinding.inflatePdfList(LayoutInflater.from(context)));
        this.context = context;
        this.dialog = dialog;
        bindListeners();
    }

    private void applyFilterStyle(TextView textView, boolean isActive) {
        if (isActive) {
            TextViewCompat.setTextAppearance(textView, R.style.pdfFiltersActivated);
            textView.setBackground(context.getResources().getDrawable(R.drawable.pdf_filter_activated));
        } else {
            TextViewCompat.setTextAppearance(textView, R.style.pdfFiltersInActivated);
            textView.setBackground(context.getResources().getDrawable(R.drawable.pdf_filter_inactivated));
        }
    }

    private TextView createFilterChip(@NonNull String type) {
        // The context is cast to Activity, so the presenter must be built with an Activity
        // context. The chip takes its layout params from filtersLayout but is not attached here;
        // setFilters adds it.
        TextView chip = (TextView) ((Activity) context).getLayoutInflater().inflate(R.layout.item_text_pdf_filter, binding.filtersLayout, false);
        chip.setText(type);
        chip.setTag(type);
        chip.setOnClickListener(this::onFilterChipClicked);
        return chip;
    }

    private void onFilterChipClicked(View view) {
        String type = (String) view.getTag();
        // In every case selectedFilter ends up equal to the tapped type, so tapping the active
        // chip just runs the same filter again.
        if (TextUtils.isEmpty(selectedFilter) || !selectedFilter.equals(type)) {
            selectedFilter = type;
        }
        applyFilter(selectedFilter);
        updateChipStates(selectedFilter);
    }

    private void bindListeners() {
        binding.toolbar.closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        dialog.dismiss();
    }

    private void updateChipStates(String selectedFilter) {
        for (int index = 0; index < binding.filtersLayout.getChildCount(); index++) {
            // Children without a tag are skipped. If selectedFilter is "ALL", the ALL chip is
            // styled active and every other tagged chip inactive.
            if (binding.filtersLayout.getChildAt(index).getTag() != null) {
                if (binding.filtersLayout.getChildAt(index).getTag().equals(selectedFilter))
                    applyFilterStyle((TextView) binding.filtersLayout.getChildAt(index), true);
                else applyFilterStyle((TextView) binding.filtersLayout.getChildAt(index), false);
            }
        }
    }

    @Override
    public void showEmptyState() {
        setContentVisible(false);
    }

    @Override
    protected View getView() {
        return rootView;
    }

    public void applyFilter(String filter) {
        setContentVisible(true);
        // The list is made visible before the adapter's asynchronous filtering runs.
        // showEmptyState switches to the no-deals text when called.
        adapter.getFilter().filter(filter);
    }

    public void setFilters(@NonNull List<String> filters) {
        // For ["Weekly","Food"] the chips are ALL, Weekly and Food, with ALL active. For
        // ["Weekly"] there is one chip, no ALL chip, and no chip is active.
        if (filters.size() > 1) {
            selectedFilter = "ALL";
            binding.filtersLayout.addView(createFilterChip("ALL"));
        }
        for (String filter : filters) {
            binding.filtersLayout.addView(createFilterChip(filter));
        }
        applyFilter(selectedFilter);
        updateChipStates(selectedFilter);
    }

    public void setPromotionList(List<PromotionPdfModel> promotions) {
        // Each call replaces the adapter and its Listener, which is this presenter.
        adapter = new PromotionAdapter(promotions, context, this);
        binding.pdfList.setAdapter(adapter);
        binding.pdfList.setLayoutManager(new LinearLayoutManager(context));
        adapter.notifyDataSetChanged();
    }

    /**
     * Exactly one of the list and the no-deals text is visible after each call.
     */
    private void setContentVisible(boolean isVisible) {
        if (isVisible) {
            binding.pdfList.setVisibility(View.VISIBLE);
            binding.noDealsText.setVisibility(View.GONE);
        } else {
            binding.pdfList.setVisibility(View.GONE);
            binding.noDealsText.setVisibility(View.VISIBLE);
        }
    }
}
