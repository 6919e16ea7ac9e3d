package substitutiondi

import com.teldatec.features.postorder.substitution.PostOrderSubstitutionActivity
import com.teldatec.features.postorder.substitution.fragments.PostOrderSubstitutionFragment
import com.teldatec.features.postorder.substitution.fragments.PostOrderSubstitutionSubmitedFragment

/**
 * The substitution screens' injector, made by [di.SubstitutionComponent] with a
 * [PostOrderSubstitutionModule]; the activity hands it to its fragments as their component.
 */
interface PostOrderSubstitutionInjector {
    fun inject(fragment: PostOrderSubstitutionFragment)
    fun inject(activity: PostOrderSubstitutionActivity)
    fun inject(fragment: PostOrderSubstitutionSubmitedFragment)
}
