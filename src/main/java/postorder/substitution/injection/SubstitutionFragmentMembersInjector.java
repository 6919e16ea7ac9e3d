/*
 * Static setter that stores the given SubstitutionViewModel in the fragment's viewModel field
 * exactly as passed, null included.
 */
package postorder.substitution.injection;

import com.teldatec.features.postorder.substitution.fragments.PostOrderSubstitutionFragment;


import substitution.SubstitutionViewModel;

public final class SubstitutionFragmentMembersInjector {
    public static void injectViewModel(PostOrderSubstitutionFragment instance, SubstitutionViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
