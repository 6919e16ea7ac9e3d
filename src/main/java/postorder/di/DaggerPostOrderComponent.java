/*
 * Dagger wiring for the post-order feature: a Builder takes the AddressComponent that supplies
 * Retrofit, preferences, the application and a context, and build() returns one ComponentImpl.
 * That component sets up its provider graph once in initialize and hands out three kinds of child:
 * a fragment injector, an express-order subcomponent per LifecycleModule, and an injector per
 * NetworkModule, each reading the parent's provider fields. The repository and tracker providers
 * on ComponentImpl are memoized, so all children of one component share those instances, while
 * each child builds its own ExpressOrderStatusViewModel provider. Providers that read from
 * AddressComponent do not cache and ask it again on each get().
 */
package postorder.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleRegistry;

import address.component.AddressComponent;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.teldatec.features.postorder.expressorders.ui.view.ExpressOrderItem;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import expressorder.ExpressOrderItemInjector;
import app.expressorder.ExpressOrderStateInjector;
import app.expressorder.ExpressOrdersWidget;

import app.postorder.ExpressOrdersRetrofitService;
import app.postorder.LoyaltySummaryFactory;

import javax.inject.Provider;

import app.di5.LifecycleModule;
import app.di5.ViewModelStoreFactory;

import noworderrepository.NowOrderRepositoryFactory;
import postorder.NowOrderRepositoryImpl;

import app.di.factory.ComponentInjector;
import app.di.factory.NetworkModule;
import app.di.factory.RepositoryFactory;
import app.di.factory.ServiceFactory;
import app.di.factory.ViewInjector;

import app.injection.members.AddressMembersInjector;
import app.injection.members.BasketMembersInjector;
import app.injection.members.ConfigMembersInjector;
import app.injection.members.DeliveredSummaryFragment;
import app.injection.members.NowOrderDeliveryFailedFragment;
import app.injection.members.NowOrderPwaSummaryFragment;
import app.injection.members.NowOrderStatusFragment;
import app.injection.members.NowOrderSummaryHostFragmentV2;
import app.injection.members.NowOrderSummaryViewModel;
import app.injection.members.OrderMembersInjector;
import app.injection.members.SessionMembersInjector;

import ordersrepository.ExpressOrdersRepositoryFactory;
import app.orders.repository.ExpressOrdersRepositoryImpl;

import app.postorder.remote.OrderApiService;

import postorder.orderstatus.viewmodel.ExpressOrderStatusViewModel;
import orderstatus.ExpressOrderStatusViewModelFactory;

import app.orders.tracking.OrderTrackingEvents;
import ordertracking.OrderTrackingFactory;
import app.orders.tracking.OrderTrackingTracker;

import postorder.api.PostOrderApiImpl;
import postorderapi.PostOrderApiModule;

import retrofit2.Retrofit;

public final class DaggerPostOrderComponent {
    /**
     * Each call returns a fresh Builder; builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ServicesModule networkModule;

        private AddressComponent appComponent;

        private Builder() {
        }

        /**
         * Uses a new ServicesModule when none is set, then requires appComponent:
         * checkBuilderRequirement throws IllegalStateException if appComponent(...) was never
         * called. Every build() makes a separate ComponentImpl, so two built components share no
         * memoized instances.
         */
        public OrderFeatureDependencies build() {
            if (networkModule == null) {
                this.networkModule = new ServicesModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AddressComponent.class);
            return new ComponentImpl(networkModule, appComponent);
        }

        /**
         * A null argument fails here with a NullPointerException from checkNotNull, instead of
         * later at build().
         */
        public Builder appComponent(AddressComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static final class ComponentImpl implements OrderFeatureDependencies {
        /**
         * Self reference handed to each child so it can read this component's provider fields.
         */
        private final ComponentImpl componentImpl = this;

        /**
         * These providers are assigned in initialize rather than at declaration because later ones
         * are built from earlier ones.
         */
        private Provider<Retrofit> retrofitProvider;

        private Provider<ExpressOrdersRetrofitService> apiServiceProvider;

        private Provider<app.postorder.ExpressOrdersRepositoryImpl> repositoryProvider;

        private Provider<BaseSharedPreferences> sharedPreferencesProvider;

        private Provider<ExpressOrdersRepositoryImpl> dataSourceProvider;

        private Provider<Context> contextProvider;

        private Provider<OrderTrackingTracker> cacheProvider;

        private Provider<Application> applicationProvider;

        /**
         * Kept beside the providers because ActivityMembersInjector calls getApplication() and
         * getAppUtils() on it directly.
         */
        private final AddressComponent appComponent;

        private ComponentImpl(ServicesModule networkModule, AddressComponent appComponentParam) {

            this.appComponent = appComponentParam;
            initialize(networkModule, appComponentParam);
        }

        /**
         * The order of steps matters: each factory receives provider fields already set above it,
         * so moving the ApiServiceFactory step above the RetrofitProvider step would pass null
         * into ApiServiceFactory.create.
         */
        private void initialize(ServicesModule networkModule, AddressComponent appComponent) {
            this.applicationProvider = new ApplicationProvider(appComponent);
            this.retrofitProvider = new RetrofitProvider(appComponent);
            this.apiServiceProvider = ApiServiceFactory.create(networkModule, retrofitProvider);
            // DoubleCheck memoizes: the first get() runs LoyaltySummaryFactory and later calls
            // return the same repository, one per ComponentImpl. The uncached apiServiceProvider
            // is therefore asked only through this single construction.
            this.repositoryProvider = DoubleCheck.provider(LoyaltySummaryFactory.create(apiServiceProvider));
            this.sharedPreferencesProvider = new SharedPreferencesProvider(appComponent);
            // All three child view model factories read this same memoized provider, so every
            // ExpressOrderStatusViewModel from one component works on one shared repository.
            this.dataSourceProvider = DoubleCheck.provider(ExpressOrdersRepositoryFactory.create(repositoryProvider, sharedPreferencesProvider));
            this.contextProvider = new ContextProvider(appComponent);
            // One OrderTrackingTracker per component, built from the uncached ContextProvider on
            // its first get().
            this.cacheProvider = DoubleCheck.provider(OrderTrackingFactory.create(contextProvider));
        }

        @Override
        public ViewInjector getTrackingApi() {
            return new FragmentMembersInjector(componentImpl);
        }

        @Override
        public ExpressOrderComponent createExpressOrderComponent(LifecycleModule lifecycleModule) {
            // Throws NullPointerException for a null module before any subcomponent is built.
            Preconditions.checkNotNull(lifecycleModule);
            return new ExpressOrderComponentImpl(componentImpl, lifecycleModule);
        }

        @Override
        public ComponentInjector convertOrderRequest(NetworkModule activity) {
            Preconditions.checkNotNull(activity);
            return new ActivityMembersInjector(componentImpl, activity);
        }

        private static final class FragmentMembersInjector implements ViewInjector {
            private final ComponentImpl componentImpl;

            private final FragmentMembersInjector self = this;

            /**
             * Memoized per injector instance and built from the parent's application, repository
             * and preference providers.
             */
            private Provider<ExpressOrderStatusViewModel> cartProvider;

            private FragmentMembersInjector(ComponentImpl componentImpl1) {
                this.componentImpl = componentImpl1;
                initialize();
            }

            private void initialize() {
                this.cartProvider = DoubleCheck.provider(ExpressOrderStatusViewModelFactory.create(componentImpl.applicationProvider, componentImpl.dataSourceProvider, componentImpl.sharedPreferencesProvider));
            }

            @CanIgnoreReturnValue
            private NowOrderSummaryHostFragmentV2 injectFragment2(NowOrderSummaryHostFragmentV2 fragment) {
                AddressMembersInjector.injectField(fragment, cartProvider.get());
                return fragment;
            }

            @Override
            public void inject(NowOrderSummaryHostFragmentV2 fragment) {
                injectFragment2(fragment);
            }
        }

        /**
         * Subcomponent tied to one LifecycleModule. The widget and the items injected through one
         * instance share a single LifecycleRegistry and a single view model; another instance creates new ones.
         */
        private static final class ExpressOrderComponentImpl implements ExpressOrderComponent {
            private final ComponentImpl componentImpl;

            private final ExpressOrderComponentImpl self = this;

            private Provider<LifecycleRegistry> cartProvider;

            private Provider<ExpressOrderStatusViewModel> sessionProvider;

            private ExpressOrderComponentImpl(ComponentImpl componentImpl1, LifecycleModule lifecycleModuleParam) {

                this.componentImpl = componentImpl1;
                initialize(lifecycleModuleParam);
            }

            private void initialize(LifecycleModule lifecycleModuleParam) {
                // ViewModelStoreFactory builds the registry from the LifecycleModule passed when
                // this subcomponent was created.
                this.cartProvider = DoubleCheck.provider(ViewModelStoreFactory.create(lifecycleModuleParam));
                this.sessionProvider = DoubleCheck.provider(ExpressOrderStatusViewModelFactory.create(componentImpl.applicationProvider, componentImpl.dataSourceProvider, componentImpl.sharedPreferencesProvider));
            }

            @CanIgnoreReturnValue
            private ExpressOrdersWidget injectItemView2(ExpressOrdersWidget itemView) {
                ExpressOrderStateInjector.injectMLifecycleRegistry(itemView, cartProvider.get());

                ExpressOrderStateInjector.injectMExpressOrdersViewModel(itemView, sessionProvider.get());
                return itemView;
            }

            @Override
            public void injectOrderComponent(ExpressOrdersWidget itemView) {
                injectItemView2(itemView);
            }

            @CanIgnoreReturnValue
            private ExpressOrderItem injectItem2(ExpressOrderItem item) {
                ExpressOrderItemInjector.injectLifecycleRegistry(item, cartProvider.get());
                // The parent's memoized tracker is passed as OrderTrackingEvents, so items from
                // every subcomponent of one ComponentImpl share one tracker instance.
                ExpressOrderItemInjector.injectExpressAnalytics(item, (OrderTrackingEvents) componentImpl.cacheProvider.get());
                return item;
            }

            @Override
            public void injectExpressOrderItem(ExpressOrderItem item) {
                injectItem2(item);
            }
        }

        private static final class ActivityMembersInjector implements ComponentInjector {
            private final ComponentImpl componentImpl;

            private final ActivityMembersInjector self = this;

            /**
             * Kept after initialize because injectorArgs passes it again on every injection.
             */
            private final NetworkModule activity;

            private Provider<OrderApiService> sessionProvider;

            private Provider<PostOrderApiImpl> orderProvider;

            private Provider<NowOrderRepositoryImpl> cartProvider;

            private Provider<ExpressOrderStatusViewModel> userProvider;

            private ActivityMembersInjector(ComponentImpl componentImpl1,
                                            NetworkModule activityParam) {

                this.componentImpl = componentImpl1;
                this.activity = activityParam;
                initialize(activityParam);
            }

            private void initialize(final NetworkModule activityParam) {
                // Not cached: each get() asks ServiceFactory for a new OrderApiService built with
                // the parent's Retrofit.
                this.sessionProvider = ServiceFactory.create(activityParam, componentImpl.retrofitProvider);
                // Memoizing here means the uncached service above is requested only once per
                // injector, on the first get().
                this.orderProvider = DoubleCheck.provider(PostOrderApiModule.providePostOrderApi(sessionProvider));
                // One NowOrderRepositoryImpl per injector, shared by every
                // NowOrderSummaryViewModel that injectorArgs builds.
                this.cartProvider = DoubleCheck.provider(NowOrderRepositoryFactory.create(orderProvider, componentImpl.sharedPreferencesProvider));
                this.userProvider = DoubleCheck.provider(ExpressOrderStatusViewModelFactory.create(componentImpl.applicationProvider, componentImpl.dataSourceProvider, componentImpl.sharedPreferencesProvider));
            }

            @CanIgnoreReturnValue
            private DeliveredSummaryFragment injectFragment2(DeliveredSummaryFragment fragment) {
                // Each fragment receives its own view model, since injectorArgs builds a new one
                // per call.
                SessionMembersInjector.injectField(fragment, injectorArgs());
                return fragment;
            }

            @CanIgnoreReturnValue
            private NowOrderPwaSummaryFragment injectView2(NowOrderPwaSummaryFragment view) {
                OrderMembersInjector.injectField(view, injectorArgs());
                return view;
            }

            @CanIgnoreReturnValue
            private NowOrderStatusFragment injectWidget2(NowOrderStatusFragment widget) {
                BasketMembersInjector.injectField(widget, injectorArgs());
                return widget;
            }

            @CanIgnoreReturnValue
            private NowOrderDeliveryFailedFragment injectDialog2(NowOrderDeliveryFailedFragment dialog) {
                ConfigMembersInjector.injectField(dialog, injectorArgs());
                return dialog;
            }

            /**
             * Builds a new NowOrderSummaryViewModel on each call from the NetworkModule, the
             * application and app utils read fresh from AddressComponent, and the memoized
             * repository. A null from either AddressComponent getter throws NullPointerException
             * here, during injection.
             */
            private NowOrderSummaryViewModel injectorArgs() {
                return RepositoryFactory.provideNowOrderSummaryViewModel(activity,
                    Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAppUtils()),
                        cartProvider.get());
            }

            @Override
            public void injectHomeFeature(DeliveredSummaryFragment fragment) {
                injectFragment2(fragment);
            }

            @Override
            public void injectCheckoutFeature(NowOrderStatusFragment fragment) {
                injectWidget2(fragment);
            }

            @Override
            public void injectCartFeature(NowOrderDeliveryFailedFragment fragment) {
                injectDialog2(fragment);
            }

            @Override
            public void injectOrderFeature(NowOrderPwaSummaryFragment fragment) {
                injectView2(fragment);
            }
        }

        /**
         * Reads getLocationRetrofit() on every get() without caching; a null result throws
         * NullPointerException.
         */
        private static final class RetrofitProvider implements Provider<Retrofit> {
            private final AddressComponent appComponent;

            RetrofitProvider(AddressComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getLocationRetrofit());
            }
        }

        /**
         * Same pattern as RetrofitProvider, for getBaseSharedPreferences().
         */
        private static final class SharedPreferencesProvider implements Provider<BaseSharedPreferences> {
            private final AddressComponent appComponent;

            SharedPreferencesProvider(AddressComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseSharedPreferences get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseSharedPreferences());
            }
        }

        /**
         * Same pattern, for getApplication().
         */
        private static final class ApplicationProvider implements Provider<Application> {
            private final AddressComponent appComponent;

            ApplicationProvider(AddressComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
            }
        }

        /**
         * Same pattern, for context().
         */
        private static final class ContextProvider implements Provider<Context> {
            private final AddressComponent appComponent;

            ContextProvider(AddressComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

    }
}
