package postorder.substitution.injection;

import com.teldatec.features.postorder.substitution.fragments.PostOrderSubstitutionFragment;

import dagger.MembersInjector;

import substitution.SubstitutionViewModel;

public final class SubstitutionFragmentMembersInjector implements MembersInjector<PostOrderSubstitutionFragment> {
    /**
     * Assigns the field directly with no null check; a later call overwrites it.
     */
    public static void injectViewModel(PostOrderSubstitutionFragment instance, SubstitutionViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
