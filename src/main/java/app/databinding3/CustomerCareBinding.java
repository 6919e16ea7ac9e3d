/*
 * Binds a LinearLayout root that holds five included layouts and no id-mapped views. All five
 * includes sit under slot 0 and fill slots 1 to 5, and layout_cc_topic_service is used twice, for
 * slots 4 and 5. Each child is an observed local field with its own dirty bit, 0x1 through 0x10,
 * while bit 0x20 marks a full invalidation. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each visit all five children, so adding an include means updating all four of
 * them plus onFieldChange.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class CustomerCareBinding extends ContentBinding {
    /**
     * 6 slots: the root plus five includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root view at slot 0. It is kept here because the superclass receives only the included
     * bindings.
     */
    private final android.widget.LinearLayout containerLayout;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        // Parallel arrays of include names, target slots 1 to 5 and layout ids. The same layout
        // appears twice, which yields two separate bindings of one type.
        sIncludes.setIncludes(0, new String[]{"layout_welcome_customer_care", "layout_popular_solutions_customer", "layout_help_center_top_articles", "layout_cc_topic_service", "layout_cc_topic_service"}, new int[]{1, 2, 3, 4, 5}, new int[]{com.jalladex.carrefouruae.R.layout.layout_welcome_customer_care, com.jalladex.carrefouruae.R.layout.layout_popular_solutions_customer, com.jalladex.carrefouruae.R.layout.layout_help_center_top_articles, com.jalladex.carrefouruae.R.layout.layout_cc_topic_service, com.jalladex.carrefouruae.R.layout.layout_cc_topic_service});
        // No views are found by id: every slot is either the root or an include.
        sViewsWithIds = null;
    }

    public CustomerCareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CustomerCareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per included binding, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (SectionListBinding2) bindings[3]
                , (ListSectionBinding) bindings[5]
                , (ListSectionBinding) bindings[4]
                , (RecyclerListBinding) bindings[2]
                , (TextBinding) bindings[1]
        );
        // Each included binding is linked to this one as its parent, so a rebind requested by any
        // child is routed through this binding.
        setContainedBinding(topArticlesBinding);
        setContainedBinding(servicesBinding);
        setContainedBinding(topicsBinding);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setContainedBinding(popularSolutionsBinding);
        setContainedBinding(welcomeBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This handler and the four below react only to field id 0, the whole-object change, and each
     * ORs in its own bit: field 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8 and 4 sets 0x10.
     * Because the bits differ, the five children never overwrite each other's marks.
     */
    private boolean onChangeWelcomeCustomerCare(SectionListBinding2 WelcomeCustomerCare, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopicServiceFour(ListSectionBinding TopicServiceFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopicServiceThree(ListSectionBinding TopicServiceThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHelpCenterArticles(RecyclerListBinding HelpCenterArticles, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePopularSolutions(TextBinding PopularSolutions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Children run in a fixed order after the flags are cleared. This binding writes no view
        // values itself.
        ViewDataBinding.executeBindingsOn(this.welcomeBinding);
        ViewDataBinding.executeBindingsOn(this.popularSolutionsBinding);
        ViewDataBinding.executeBindingsOn(this.topArticlesBinding);
        ViewDataBinding.executeBindingsOn(this.topicsBinding);
        ViewDataBinding.executeBindingsOn(this.servicesBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked one by one, and the check stops at the first one that is pending.
        if (welcomeBinding.hasPendingBindings()) {
            return true;
        }
        if (popularSolutionsBinding.hasPendingBindings()) {
            return true;
        }
        if (topArticlesBinding.hasPendingBindings()) {
            return true;
        }
        if (topicsBinding.hasPendingBindings()) {
            return true;
        }
        if (servicesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the bit above the five field bits. Assigning it drops any field bits, since
            // the full pass covers them.
            dirtyFlags = 0x20L;
        }
        // Every child is invalidated, so each one is still pending when executeBindings reaches
        // it.
        welcomeBinding.invalidateAll();
        popularSolutionsBinding.invalidateAll();
        topArticlesBinding.invalidateAll();
        topicsBinding.invalidateAll();
        servicesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children by type: 0 is the RecyclerListBinding, 1 the
        // TextBinding, 2 the SectionListBinding2, and 3 and 4 the two ListSectionBinding includes.
        switch (localFieldId) {
            case 0:
                return onChangeHelpCenterArticles((RecyclerListBinding) object, fieldId);
            case 1:
                return onChangePopularSolutions((TextBinding) object, fieldId);
            case 2:
                return onChangeWelcomeCustomerCare((SectionListBinding2) object, fieldId);
            case 3:
                return onChangeTopicServiceThree((ListSectionBinding) object, fieldId);
            case 4:
                return onChangeTopicServiceFour((ListSectionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to all five children, so their observers follow this binding's
        // lifecycle.
        this.welcomeBinding.setLifecycleOwner(lifecycleOwner);
        this.popularSolutionsBinding.setLifecycleOwner(lifecycleOwner);
        this.topArticlesBinding.setLifecycleOwner(lifecycleOwner);
        this.topicsBinding.setLifecycleOwner(lifecycleOwner);
        this.servicesBinding.setLifecycleOwner(lifecycleOwner);
    }
}
