/*
 * Fills the mNavigationVM field of an AddCardOptionBottomSheet. injectMembers takes a
 * FendeMexViewModel from the Provider given at construction and passes it to the static
 * injectMNavigationVM, which makes the assignment.
 */
package fendemex.addcard.inject;

import com.jalladex.carrefouruae.fendemex.ui.addcardoption.view.AddCardOptionBottomSheet;

import app.fendemex.viewmodel.FendeMexViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final       class AddCardOptionSheetMembersInjector implements MembersInjector<AddCardOptionBottomSheet> {
    @Override
    public void injectMembers(final AddCardOptionBottomSheet instance) {
        // The provider is asked on every injection, so each sheet gets whatever FendeMexViewModel
        // the provider returns at that time.
        injectMNavigationVM(instance, this.handlerProvider.get());
    }

    /**
     * The injector is in another package, so mNavigationVM must stay public.
     */
    public static void injectMNavigationVM(final AddCardOptionBottomSheet instance, final FendeMexViewModel mNavigationVM) {
        instance.mNavigationVM = mNavigationVM;
    }

    private final Provider<FendeMexViewModel> handlerProvider;

    public AddCardOptionSheetMembersInjector(final Provider<FendeMexViewModel> presenter ) {
        this.handlerProvider = presenter;
    }
}
