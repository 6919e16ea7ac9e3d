/*
 * Static setter that assigns the given BaseSharedPreferences straight to the fragment's
 * baseSharedPrefs field, with no null check; a later call overwrites an earlier one.
 */
package postorder.substitution.injection;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.postorder.substitution.fragments.PostOrderSubstitutionSubmitedFragment;


public final class SubmittedFragmentMembersInjector {
    public static void injectSharedPreferences(PostOrderSubstitutionSubmitedFragment instance, BaseSharedPreferences baseSharedPrefs) {
        instance.baseSharedPrefs = baseSharedPrefs;
    }
}
