package di

import substitutiondi.PostOrderSubstitutionInjector
import substitutiondi.PostOrderSubstitutionModule

/**
 * The substitution screens' component (postorder.substitution.di.PostOrderSubstitutionComponent
 * builds it): it makes their injector with the given module.
 */
interface SubstitutionComponent {
    fun postOrderSubstitutionModule(module: PostOrderSubstitutionModule): PostOrderSubstitutionInjector
}
