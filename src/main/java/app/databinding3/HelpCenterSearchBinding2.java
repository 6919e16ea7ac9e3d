/*
 * Binds the help-center search screen from a SearchResults value and an included top-articles
 * layout. setSearchResults, reached directly or via setVariable with id 284, stores the value,
 * sets dirty bit 2 and requests a rebind. invalidateAll sets bit 4, and a change reported by the
 * included binding sets bit 1. executeBindings turns the result count into visibilities for a
 * title, two lists, an empty-text view and a footer label. It hands the SearchResults to two list
 * adapters and then runs the included binding's pending work. The visible state comes from the
 * size of the result list and from whether that list is null.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.HelpCenterBindingAdapters;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.data.model.helpcenter.SearchResult;
import com.jalladex.carrefouruae.data.model.helpcenter.SearchResults;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import java.util.List;
import java.util.Locale;

import adapters.BindingAdapters;

public class HelpCenterSearchBinding2 extends HelpCenterSearchBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private final NestedScrollView scrollView;
    private final LinearLayout resultsContainer;
    private long dirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        includes = includedLayouts;
        // The top-articles layout is included inside the view at slot 1, and its binding goes into
        // slot 7.
        includedLayouts.setIncludes(1, new String[]{"layout_help_center_top_articles"}, new int[]{7}, new int[]{R.layout.layout_help_center_top_articles});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;

        // The one view found by id goes into slot 8; nine slots are mapped in total.
        sparseIntArray.put(R.id.tv_no_serach_result, 8);
    }

    public HelpCenterSearchBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includes, viewIds));
    }

    /**
     * Checks this binding's flags first, then the included header binding, without holding this
     * lock during the second call.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 requests a full refresh; the header binding is invalidated too, so both redraw
            // together.
            this.dirtyFlags = 4;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included header binding; any other index is ignored.
     */
    protected boolean onFieldChange(int index, Object localFieldObj, int binderIndex) {
        if (index != 0) {
            return false;
        }
        return onTopArticlesChanged((SectionListBinding2) localFieldObj, binderIndex);
    }

    /**
     * Field id 0 sets bit 1 and returns true to ask for a rebind; other ids return false.
     */
    private boolean onTopArticlesChanged(SectionListBinding2 objTopArticles, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setSearchResults(@Nullable SearchResults searchResults) {
        // The field is stored before the flag is set, so the pass that follows reads the new
        // value.
        this.searchResults = searchResults;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SearchResults searchResults = this.searchResults;
        List<SearchResult> listResults = null;
        int titleVisibility = 0;
        // Mask 6 covers bit 2 (results set) and bit 4 (full refresh); for example, after
        // invalidateAll the value is 4 & 6 = 4, so every view below is updated.
        long resultsDirty = dirtyFlags & 6;
        int hasResults;
        int hasList;
        int hasMoreResults;
        String articleLabel;
        int resultsListVisibility;
        int footerVisibility;
        if (resultsDirty != 0) {
            if (searchResults != null) {
                // A null SearchResults leaves the list null, which gives a size of 0.
                listResults = searchResults.getResults();
            }
            int size;
            if (listResults != null) {
                size = listResults.size();
            } else {
                size = 0;
            }
            hasResults = 1;
            if (listResults != null) {
                hasList = 1;
            } else {
                hasList = 0;
            }
            if (resultsDirty != 0) {
                if (hasList != 0) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 32;

                    dirtyFlags |= 2048;
                }
            }
            // More than five results shows the title and the remaining-results list; for example,
            // 7 results makes both VISIBLE, while 5 or fewer makes both GONE.
            if (size > 5) {
                hasMoreResults = 1;
            } else {
                hasMoreResults = 0;
            }
            // The articles string is formatted with the count using Locale.ENGLISH, so the digits
            // are not localised; for example, 3 results is formatted with 3, and a null list with
            // 0.
            articleLabel = String.format(Locale.ENGLISH, this.footerText.getResources().getString(R.string.articles), size);
            // A size of 0 clears hasResults, which hides the footer and the empty-text view.
            if (size <= 0) {
                hasResults = 0;
            }
            if ((dirtyFlags & 6) != 0) {
                if (hasMoreResults != 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (hasResults != 0) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            resultsListVisibility = hasMoreResults != 0 ? View.VISIBLE : View.GONE;
            footerVisibility = hasResults == 0 ? View.GONE : View.VISIBLE;
        } else {
            // Without bit 2 or bit 4, these defaults are computed but not applied, because the
            // block that writes to the views is skipped.
            articleLabel = null;
            resultsListVisibility = 0;
            hasResults = 0;
            hasList = 0;
            hasMoreResults = 0;
            footerVisibility = 0;
        }
        int emptyLabelVisibility;
        if ((dirtyFlags & 6) != 0) {
            // A null list already gave size 0, so these resets leave hasResults and hasMoreResults
            // at 0 in that case.
            if (hasList == 0) {
                hasResults = 0;
            }
            if (hasList == 0) {
                hasMoreResults = 0;
            }
            if ((dirtyFlags & 6) != 0) {
                if (hasResults != 0) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (hasMoreResults != 0) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // The empty-text view is VISIBLE only when there is at least one result; for example,
            // 3 results shows it, and 0 or a null list hides it.
            emptyLabelVisibility = hasResults != 0 ? View.VISIBLE : View.GONE;
            titleVisibility = hasMoreResults != 0 ? View.VISIBLE : View.GONE;
        } else {
            emptyLabelVisibility = 0;
        }

        // Views are written only for bits 2 or 4, so a header change alone (bit 1) leaves them as
        // they were.
        if ((dirtyFlags & 6) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.resultsList.setVisibility(resultsListVisibility);
            // Both adapters receive the whole SearchResults, including null.
            HelpCenterBindingAdapters.showRemainingResults(this.resultsList, searchResults);
            HelpCenterBindingAdapters.showTopResults(this.suggestionsList, searchResults);
            this.emptyText.setVisibility(emptyLabelVisibility);
            BindingAdapters.setText(this.footerText, articleLabel);
            this.footerText.setVisibility(footerVisibility);
        }

        // Runs the header binding's pending work on every pass, whatever this binding's flags say.
        executeBindingsOn(this.headerLayout);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only id 284 is accepted; a value of another non-null type throws ClassCastException at
        // the cast.
        if (284 == variableId) {
            setSearchResults((SearchResults) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    private HelpCenterSearchBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 tells the superclass there is one observed local field, the header binding in slot
        // 7, which matches the single case in onFieldChange.
        super(bindingComponent, view, 1, (SectionListBinding2) bindings[7], (MafTextView) bindings[5], (RecyclerView) bindings[6], (RecyclerView) bindings[4], (MafTextView) bindings[3], (MafTextView) bindings[2], (MafTextView) bindings[8]);
        this.dirtyFlags = -1;

        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.resultsContainer = (LinearLayout) bindings[1];
        this.resultsContainer.setTag(null);
        // Registers the header binding as a child so it is tied to this binding.
        setContainedBinding(this.headerLayout);
        this.titleText.setTag(null);
        this.resultsList.setTag(null);
        this.suggestionsList.setTag(null);
        this.emptyText.setTag(null);

        this.footerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
