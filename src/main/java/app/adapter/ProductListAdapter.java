/*
 * Backs a RecyclerView that shows a paged product listing with section rows (up-sell carousel,
 * buy-again, sponsor listing, ad flagship and ad banner) woven in among the product cards. Pages
 * come in through setPagingInfo and setProducts, run through the price helpers, and are merged
 * with the section list by SectionLayoutHelperKt.mergeListings into the single shared items list
 * that every binding and lookup reads. Binding a card near the end calls loadMoreIfNeeded, which
 * asks the ItemCountCallback for the next page. The typeStates map and the visibleTypes list
 * decide which header-row sections survive filtering, and setTypeState or updateCustomTypes
 * re-merge the list when they change. onAttachedToRecyclerView must run before any scrolling
 * method because it stores the RecyclerView and starts the wishlist and up-sell subscriptions that
 * onDetachedFromRecyclerView later clears.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO;
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2;
import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity;
import com.jalladex.carrefouruae.feature.product.list.view.custom.BuyAgainViewHolder;
import com.jalladex.carrefouruae.feature.product.list.view.custom.SortFilterViewHolder;
import com.jalladex.carrefouruae.feature.product.list.view.productcardv2.ProductCardViewItemV2;
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity;
import com.jalladex.persistence.data.cms.basecms.PageChildComponent;
import com.jalladex.persistence.data.product.contract.CategoryContract;
import com.jalladex.persistence.data.product.contract.CustomTypeData;
import com.jalladex.persistence.data.product.contract.DietaryContract;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.helper.core.UpSellCarouselController;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.ProductPriceHelper;
import com.cysanex.base.utils.ProductTrackingExtensions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.cart2.ContractProvider;
import app.cart7.CartViewModel;
import app.melsaren.MelsaRen;
import app.melsaren.ItemCountCallback;
import app.melsaren.SourceCallback;
import app.config2.CartConfig;
import app.country.CountryConfigManager;
import app.listing2.DataHolder2;
import app.listing2.SealedOption;
import app.listing2.SectionLayoutHelperKt;
import app.recycler.viewholder.PlaceholderViewHolder;
import app.ui.callbacks.CriteoCallbacks;
import app.wishlist.WishlistHelper;
import app.wishlist2.WishlistViewModel2;
import dietary.DietaryFilter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import cms.criteo.viewholder.CriteoAdViewHolder;
import sponsored.AdtechFlagshipViewHolder;
import sponsored.SponsorListViewHolder;
import kotlin.Pair;
import kotlin.Unit;
import app.logging.Logger2;

/**
 * Besides the adapter role, it serves ContractProvider lookups through getContractAt, which reads
 * the same items list as binding.
 */
public class ProductListAdapter extends CachedViewAdapter implements ContractProvider {

    /**
     * Feature flags are read once in the constructor, so a toggle change only reaches adapters
     * built afterwards.
     */
    private final boolean isNewUi;

    private final boolean isCarrefourNowJourney;
    private final boolean isOldPromoBadgesDisabled;
    private final boolean isAddToCartNonFood;
    private final boolean isProductVariantSupported;
    private final boolean isWishlistV2Enabled;
    /**
     * Holds the wishlist event and banner visibility subscriptions; clearing it on detach stops
     * both.
     */
    private final CompositeDisposable disposables;
    /**
     * Column count handed to mergeListings and adjustPosition to place section rows on grid rows;
     * defaults to 2 until setGridSpan is called.
     */
    private int gridSpan;
    /**
     * One instance serves every product card: onSourceSelected handles the wishlist heart and
     * onSourceUpdated opens the product detail screen.
     */
    private SourceCallback cardClickListener;
    private int itemWidth;
    private String categoryId;
    private String searchKeyword;
    private String categoryName;
    private String listName;

    /**
     * Page number kept as text and parsed with Integer.parseInt whenever the next page is worked
     * out.
     */
    private String currentPage;
    private Integer totalPages;

    private int viewMode;
    private Integer nextPage;
    private ItemCountCallback pageLoader;
    /**
     * Static and mutable, so a change applies to every instance; a bound card within this many
     * positions of the end triggers the next page request.
     */
    public static int prefetchThreshold = 6;
    /**
     * The one list behind the adapter; it holds product contracts and section rows (contracts that
     * carry CustomTypeData), so its positions are adapter positions.
     */
    private final List<SingleSourceContract> items;
    private String sourceTag;
    private Context context;
    private String listPath;
    private String searchQuery, sortOrder;
    private MelsaRen facets;
    private List<DietaryContract> dietaryList;
    private Integer pageLimit;
    /**
     * Last page already asked for, with -1 meaning none; it keeps rebinding the last few cards
     * from repeating a request.
     */
    private Integer requestedPage;
    private boolean isLeaflet;
    private boolean isCompact;
    private CriteoCallbacks listConfig;
    private RecyclerView recyclerView;
    private Boolean showUnavailable;
    private String promoLabel;


    private String analyticsTag;
    /**
     * Gates subscribeWishlist and is passed to each card's configure call.
     */
    private boolean isWishlistLoaded;
    private LiveData<List<String>> wishlistProductIds;
    private boolean isReorder;
    private boolean isPaused;
    /**
     * Set through setPagingDisabled; when true, loadMoreIfNeeded never requests a page.
     */
    private boolean isPagingDisabled;
    private boolean isSmoothScrollEnabled;
    /**
     * Latest section list given to updateCustomTypes; every page merge filters it again.
     */
    private List<CustomTypeData> customTypes;
    /**
     * State per section type code; filterTypes checks the entry for type 14 directly, and
     * getSectionOrder turns the whole map into visibleTypes.
     */
    private final Map<Integer, SealedOption> typeStates;
    /**
     * Header-row section types, other than the forced 4 and 14 cases, are kept only when listed
     * here.
     */
    private List<Integer> visibleTypes;


    /**
     * The three injected fields stay null until the inject call at the end of the second
     * constructor.
     */
    @Inject
    WishlistViewModel2 wishlistRepository;

    @Inject
    BaseSharedPreferences userSession;

    @Inject
    CartViewModel cartViewModel;

    public ProductListAdapter(Context mContext, ItemCountCallback callback, String mCurrentPage, int itemWidth, String listPath, MelsaRen pFacets, CriteoCallbacks adapterListConfig, String categoryId, String searchKeyword, String sourceTag, Integer pageLimit, String categoryName, boolean pIsLeaflet, boolean pIsCompact, String promoLabel, Boolean showUnavailable, String firebaseTag) {
        // Delegates with a null search keyword, then overwrites the shared fields with this
        // constructor's arguments, including showUnavailable and promoLabel that the delegate
        // reset to false and empty.
        this(mContext, callback, mCurrentPage, itemWidth, listPath, pFacets, adapterListConfig, categoryName, pIsLeaflet, pIsCompact, null, sourceTag, firebaseTag);

        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.searchKeyword = searchKeyword;
        this.sourceTag = sourceTag;
        this.listPath = listPath;
        this.analyticsTag = firebaseTag;
        this.isLeaflet = pIsLeaflet;
        this.isCompact = pIsCompact;
        this.promoLabel = promoLabel;
        this.showUnavailable = showUnavailable;
        checkReorder(listPath);
        // A null page limit leaves the 0 set by the delegate.
        if (pageLimit != null) {
            this.pageLimit = pageLimit;
        }
        if (TextUtils.isEmpty(categoryId)) {
            // Records in Crashlytics, under a key that includes the selected store id, that a list
            // was built without a category id.
            FirebaseCrashlytics.getInstance().setCustomKey("null_category_id" + CountryConfigManager.getSelectedStoreId(), true);
        }
    }

    public ProductListAdapter(Context mContext, ItemCountCallback callback, String mCurrentPage, int itemWidth, String listPath, MelsaRen pFacets, CriteoCallbacks adapterListConfig, String categoryName, boolean pIsLeaflet, boolean pIsCompact, String searchKeyword, String sourceTag, String analyticsTag) {
        this.isNewUi = CountryConfigManager.isAddItemSupported();

        this.isCarrefourNowJourney = FeatureToggleHelperImp.INSTANCE.isNewCarrefourNowJourneySupported();
        this.isOldPromoBadgesDisabled = FeatureToggleHelperImp.INSTANCE.isFeatureNotSupported("old_promo_badges");

        // Add-to-cart on non-food needs both the feature toggle and the cart config to allow it.
        this.isAddToCartNonFood = FeatureToggleHelperImp.INSTANCE.isFeatureSupported("add_to_cart_nonfood") && CartConfig.Companion.isAddToCartSupported();
        this.isProductVariantSupported = FeatureToggleHelperImp.INSTANCE.isFeatureSupported("is_product_variant_supported");
        this.isWishlistV2Enabled = FeatureToggleHelperImp.INSTANCE.isFeatureSupported("wishlist_v2");
        this.disposables = new CompositeDisposable();

        // With totalPages at 0, loadMoreIfNeeded can request nothing until setPagingInfo supplies
        // a real page count.
        this.totalPages = 0;
        this.nextPage = 0;
        this.pageLimit = 0;
        this.requestedPage = -1;
        this.showUnavailable = false;
        this.promoLabel = "";
        this.isLeaflet = false;
        this.isWishlistLoaded = false;
        this.isReorder = false;
        this.isPaused = false;
        this.isPagingDisabled = false;
        this.isSmoothScrollEnabled = true;
        this.customTypes = new ArrayList<>();
        this.typeStates = new HashMap<>();
        this.visibleTypes = new ArrayList<>();
        this.gridSpan = 2;

        cardClickListener = new SourceCallback() {
            // Reads listPath and analyticsTag through ProductListAdapter.this at click time, so
            // values set after construction are used.
            @Override
            public void onSourceSelected(int selectedQuantity, SingleSourceContract pProduct) {


                if (pProduct == null) {
                    return;
                }

                // Guests are sent to the login screen before the wishlist can be changed
                if (!userSession.isLoggedIn()) {
                    // Stores the login entry point before opening the login screen, then stops
                    // without touching the wishlist.
                    userSession.setLoginEntryPoint(-2);
                    context.startActivity(new Intent(context, LoginActivityV2.Companion.getActivityClass()));
                    return;
                }
                // The product's current flag picks the dialog: not in the list shows the add
                // dialog, otherwise the delete dialog.
                if (!pProduct.isInMyList()) {
                    WishlistHelper.showAddToWishlistDialog(context, pProduct, ProductListAdapter.this.listPath, ProductListAdapter.this.analyticsTag);
                } else {
                    WishlistHelper.showDeleteFromWishlistDialog(context, pProduct, ProductListAdapter.this.listPath, ProductListAdapter.this.analyticsTag);

                }
            }

            @Override
            public void onSourceUpdated(SingleSourceContract pProduct) {

                // Both codes stay empty when the product has no first category or no first offer.
                String categoryCode = "";
                String promoCode = "";

                if (pProduct.getCategory() != null && !pProduct.getCategory().isEmpty() && pProduct.getCategory().get(0) != null) {
                    // Only the first category counts, and it is cast to CategoryContract.
                    categoryCode = ((CategoryContract) pProduct.getCategory().get(0)).getCode();
                }

                if (null != pProduct.getFirstOffer()) {

                    promoCode = pProduct.getFirstOffer().getCode();
                }

                // Checked on each click, unlike the flags cached in the constructor.
                if (FeatureToggleHelperImp.INSTANCE.isPDPRevampEnabled()) {
                    context.startActivity(SearchFlutterHolderActivity.Companion.createPdpIntent(context,
                            pProduct.getProductCode(),
                            categoryCode,
                            promoCode,
                            "",
                            true,
                            pProduct.getFirstOffer() != null ? pProduct.getFirstOffer().getShippingIndicator() : null
                    ));

                } else {


                    // Passes listName and searchQuery as they stand at click time; listName is
                    // kept up to date by updateListName.
                    context.startActivity(ProductDetailActivity.createIntentWithPersonalization(context,
                            pProduct.getProductCode(),
                            categoryCode,
                            listName,
                            ProductDetailActivity.buildProductBundle(pProduct),
                            searchQuery,
                            promoCode,
                            ProductTrackingExtensions.getTrackingUrlIfSponsored(pProduct)
                    ));
                }


            }
        };

        this.itemWidth = itemWidth;
        this.context = mContext;
        this.currentPage = mCurrentPage;
        this.categoryName = categoryName;
        this.analyticsTag = analyticsTag;
        this.listPath = listPath;
        this.searchKeyword = searchKeyword;
        this.pageLoader = callback;
        this.sourceTag = sourceTag;

        this.items = new ArrayList<>();

        this.isLeaflet = pIsLeaflet;
        this.isCompact = pIsCompact;
        this.facets = pFacets;
        this.listConfig = adapterListConfig;

        checkReorder(listPath);

        // Fills the @Inject fields; userSession is first needed in onCreateViewHolder and the
        // click handlers, both of which run after construction.
        CarrefourApplication.getInstance().getAppComponent().inject(this);

    }


    private void replaceItems(List<SingleSourceContract> newItems) {
        // A fresh load: every filtered section type is merged with the new page and no old section
        // rows are passed.
        applyItems(filterTypes(customTypes), new ArrayList<>(), newItems, true);
    }

    private void appendItems(List<SingleSourceContract> newItems) {
        // Only section types whose row position is at or after the grid row of the current last
        // item are kept, so sections for rows already shown are not added again.
        final List<CustomTypeData> newTypes = filterByRow(filterTypes(customTypes), items.size() - 1);
        final List<CustomTypeData> oldTypes = extractCustomTypes(items);

        // Old section rows go first and the new ones after, so mergeListings sees the full section
        // set for the combined list.
        final List<CustomTypeData> mergedTypes = new ArrayList<>();
        mergedTypes.addAll(oldTypes);
        mergedTypes.addAll(newTypes);
        applyItems(mergedTypes, oldTypes, newItems, false);
    }

    private boolean containsHeaderRow(List<CustomTypeData> newTypes) {
        for (final CustomTypeData type : newTypes) {
            // Row position 0 marks a header-row section.
            if (type.getRowPos() == 0) return true;

        }
        return false;
    }

    private void subscribeWishlist(List<SingleSourceContract> newItems) {
        // Does nothing when wishlist v2 is off or the wishlist counts as loaded.
        if (!isWishlistV2Enabled || isWishlistLoaded) return;

        // Each call fetches anew into a new event; the previous page's one is let go.
        if (wishlistProductIds != null) wishlistProductIds.removeObservers((BaseActivity) context);
        // The context is cast to BaseActivity as the lifecycle owner, so this adapter needs an
        // activity of that type.
        wishlistProductIds = wishlistRepository.getWishlistProductIds();
        // Each emission rechecks the whole items list, not only the page just added.
        wishlistProductIds.observe((BaseActivity) context, it -> updateWishlistState(items, it));

    }

    private List<CustomTypeData> extractCustomTypes(List<SingleSourceContract> contracts) {
        // Product entries carry no custom type data, so only the section rows already placed in
        // the list are collected.
        final List<CustomTypeData> result = new ArrayList<>();
        for (final SingleSourceContract contract : contracts) {
            if (contract.getCustomTypeData() != null) {
                result.add(contract.getCustomTypeData());
            }
        }
        return result;
    }

    private List<CustomTypeData> filterTypes(List<CustomTypeData> pList) {
        final Set<CustomTypeData> resultSet = new HashSet<>();

        // First pass: any type 17 entry, on any row, turns on adTech before the second pass
        // starts.
        boolean adTech = false;
        for (CustomTypeData data : pList) {
            if (data.getType() == 17) {
                adTech = true;
                break;
            }
        }

        // Rows after the header are always kept. In row 0, without adTech, type 14 is kept unless
        // its state is OptionFirst, and type 4 is always kept. Any other row-0 entry, and any 4 or
        // 14 not kept that way, stays only if visibleTypes lists its type. Example: no 17, types
        // 14, 4 and 12 in row 0 and 16 in row 3, no state for 14, so 14, 4 and 16 are kept and 12
        // depends on visibleTypes.
        for (CustomTypeData cTypeData : pList) {


            if (cTypeData.getRowPos() == 0) {
                /*
                 Header-row types 14 and 4 are left out when an ad tech flagship (type 17) is present
                 */

                if (!adTech)
                    if (cTypeData.getType() == 14 && typeStates.get(cTypeData.getType()) != SealedOption.OptionFirst.INSTANCE) {
                        resultSet.add(cTypeData);
                    }

                if (!adTech) if (cTypeData.getType() == 4) {
                    resultSet.add(cTypeData);
                    continue;
                }

                if (visibleTypes.contains(cTypeData.getType())) {
                    resultSet.add(cTypeData);
                }
            } else {
                resultSet.add(cTypeData);
            }
        }

        // Going through a HashSet drops equal entries, and the list comes back in hash order
        // rather than input order.
        return new ArrayList<>(resultSet);
    }

    private List<CustomTypeData> filterByRow(List<CustomTypeData> customTypes, int index) {
        // Grid row position that adjustPosition derives from the last item's index, the items list
        // and the span; only types at or after it are kept.
        final int positionInGrid = SectionLayoutHelperKt.adjustPosition(index, items, gridSpan);
        final List<CustomTypeData> result = new ArrayList<>();
        for (CustomTypeData cTypeData : customTypes) {

            if (positionInGrid <= cTypeData.getRowPos()) {
                if (cTypeData.getRowPos() == 0) {
                    // In row 0, types 4 and 14 are kept here without looking at typeStates or type
                    // 17; filterTypes has already applied those rules in appendItems.
                    if (cTypeData.getType() == 4 || cTypeData.getType() == 14) {
                        result.add(cTypeData);
                        continue;
                    }
                    if (visibleTypes.contains(cTypeData.getType())) {
                        result.add(cTypeData);
                    }
                } else {
                    result.add(cTypeData);
                }
            }
        }

        return result;
    }

    private List<SingleSourceContract> diffNewItems(List<CustomTypeData> newTypes, List<CustomTypeData> oldTypes, List<SingleSourceContract> oldItems, List<SingleSourceContract> newItems) {
        try {
            final int oldSize = oldItems.size();
            // Old and new entries are merged together so section rows can be placed against the
            // full list.
            final List<SingleSourceContract> combined = new ArrayList<>(oldItems);
            combined.addAll(newItems);

            final List<SingleSourceContract> merged = SectionLayoutHelperKt.mergeListings(newTypes, oldTypes, combined, gridSpan);
            // Entries past the old size are taken as the new rows, so this depends on the merge
            // leaving the old entries at the front. Example: 20 old, 20 new and two sections
            // placed after them gives 42 merged entries and 22 returned.
            return merged.subList(oldSize, merged.size());
        } catch (Exception e) {
            // On any error the page is logged and dropped, and nothing is inserted.
            Logger2.logException(e);
            return new ArrayList<>();
        }
    }

    private void updateWishlistState(List<SingleSourceContract> items, List<String> wishlistIds) {
        for (SingleSourceContract contract : items) {
            // A product with no code, or one missing from the id list, is marked as not in the
            // wishlist.
            final boolean isInWishlist = wishlistIds.contains(contract.getProductCode());
            if (contract.isInMyList() != isInWishlist) {
                contract.setInMyList(isInWishlist);
                // Looks up the adapter position again because the loop does not track indexes; the
                // first case-insensitive match is refreshed.
                int index = indexOfProduct(contract.getProductCode());
                if (index != -1) {
                    notifyItemChanged(index);
                }
            }
        }
    }

    private void scrollToVisibleItem(int actualPosition, int spanCount) {

        int targetPosition = -1;

        // Scans spanCount + 2 positions from the given one for an entry isCustomType4 accepts.
        // Example: position 10 with span 2 checks 10 to 13; a linear layout passes span 0 and
        // checks 10 and 11.
        for (int i = actualPosition; i < actualPosition + spanCount + 2; i++) {
            if (ProductPriceHelper.INSTANCE.isCustomType4(i, items)) {
                targetPosition = i;
                break;
            }
        }


        if (targetPosition != -1) {
            recyclerView.smoothScrollToPosition(targetPosition);
        }
    }

    private void scrollToProduct(String it) {

        try {

            final int index = indexOfProduct(it);

            if (index == -1) return;

            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int firstVisible;
            int lastVisible;
            int spanCount = 0;
            if (layoutManager != null) {
                // GridLayoutManager is tested first because it is a subclass of
                // LinearLayoutManager. A grid uses the first partly visible item, a plain linear
                // layout the first fully visible one.
                if (layoutManager instanceof GridLayoutManager) {
                    firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    firstVisible = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else {
                    lastVisible = -1;
                    firstVisible = -1;
                }
            } else {
                lastVisible = -1;
                firstVisible = -1;
            }

            // Any -1 bound or a product off screen means no scroll.
            if (firstVisible != -1 && lastVisible != -1 && (firstVisible <= index && index <= lastVisible)) {

                final int actualPosition = index;
                final int finalSpanCount = spanCount;
                // The 100 ms delay leaves time for a carousel inserted next to the product to
                // reach the list.
                recyclerView.postDelayed(() -> scrollToVisibleItem(actualPosition, finalSpanCount), 100);

            }
        } catch (Exception ignore) {
        }
    }

    private void onWishlistChanged(WishlistAddDeleteDTO response) throws Throwable {
        final String productCode = response.getProductCode();
        final boolean isLiked = response.isLiked();
        // An event without a product code changes nothing.
        if (!TextUtils.isEmpty(productCode)) {
            Logger2.logInfo("set the heart to green to product " + productCode);

            // Counts every entry, section rows included, so it matches the adapter position passed
            // to notifyItemChanged.
            int index = 0;

            for (SingleSourceContract contract : items) {
                // Exact match, unlike indexOfProduct, and every matching entry is updated rather
                // than only the first.
                if (productCode.equals(contract.getProductCode())) {
                    if (contract.isInMyList() != isLiked) {
                        contract.setInMyList(isLiked);
                        notifyItemChanged(index);
                    }
                }
                index++;
            }
        }
    }

    private void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    public synchronized void clearItems() {
        // Resets everything with a full refresh and no per-item animation.
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }


    public void setItems(List<SingleSourceContract> pProductList) {

        // A null list is treated as empty, which removes every row.
        if (pProductList == null) pProductList = new ArrayList<>();

        // The diff is computed against the current list before it is replaced, and the updates are
        // dispatched only after items holds the new content.
        final DiffUtil.DiffResult results = DiffUtil.calculateDiff(new ProductDiffCallback(items, pProductList));
        items.clear();
        items.addAll(pProductList);
        results.dispatchUpdatesTo(this);

    }

    public String getCategoryId() {
        return categoryId;
    }

    public int indexOfProduct(String it) {
        // Returns the first position whose product code matches case-insensitively, or -1; the
        // argument must not be null.
        for (int i = 0; i < items.size(); i++) {
            if (it.equalsIgnoreCase(items.get(i).getProductCode())) return i;
        }
        return -1;
    }

    public List<SingleSourceContract> getItems() {
        // Returns the live list, so changes made through it skip the adapter notifications.
        return items;
    }

    // Requests the next page when the bound position gets close to the end of the list
    public void loadMoreIfNeeded(int position) {

        // Example: 40 items, position 34, currentPage "1" and 5 total pages gives 34 + 6 >= 40 and
        // newPage 2, so page 2 is requested once; binding positions 35 to 39 finds requestedPage
        // already 2.
        if ((position + (prefetchThreshold) >= items.size()) && (!isPagingDisabled)) {
            int newPage = Integer.parseInt(currentPage) + 1;
            if (!(requestedPage == newPage) && (newPage < totalPages)) {
                requestedPage = newPage;
                pageLoader.onQuantityChanged(newPage, pageLimit);
            }
        } else if (position == (items.size() - 1) && (!isPagingDisabled)) {
            if (!currentPage.isEmpty()) {
                nextPage = Integer.parseInt(currentPage) + 1;
            }
            if (!(requestedPage == nextPage) && (nextPage < totalPages)) {
                requestedPage = nextPage;
                pageLoader.onQuantityChanged(requestedPage, pageLimit);
            }
        }

    }

    private Unit onItemUpdated(Integer integer) {
        // Out-of-range indexes from the price helper are ignored; null is returned because the
        // Kotlin callback expects Unit.
        if (integer >= 0 && integer < items.size()) {
            notifyItemChanged(integer);
        }
        return null;
    }

    private Unit onItemInserted(Integer integer) {
        if (integer >= 0 && integer < items.size()) {
            notifyItemChanged(integer);
        }
        return null;
    }

    private void onHeaderVisibilityChanged(Pair<Boolean, Integer> event) throws Throwable {
        final int position = event.getSecond();
        // Only events from position 0, the header row, count.
        if (position != 0) return;

        final boolean initialVisibility = event.getFirst();
        if (typeStates.containsKey(14)) {
            // Once the banner has been reported visible, its state stays OptionThird and later
            // events are ignored.
            if (typeStates.get(14) == SealedOption.OptionThird.INSTANCE) return;

        }
        // setTypeState only records the first state for type 14; from the second call on it also
        // re-filters and re-merges the list.
        setTypeState(14, initialVisibility ? SealedOption.OptionThird.INSTANCE : SealedOption.OptionFirst.INSTANCE);

        if (!initialVisibility) {
            // A hidden header jumps the list back to position 0.
            recyclerView.scrollToPosition(0);
        }
    }


    /*
     * Releases the bindings of the ad view holders currently attached to the recycler view.
     */
    private void releaseViewHolders(RecyclerView recyclerView) {
        // Only views attached right now are visited; holders already recycled or detached are not
        // reached.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
            if (childViewHolder instanceof CriteoAdViewHolder) {
                ((CriteoAdViewHolder) childViewHolder).clearTrackedItems();
            }
        }
    }

    private void observeWishlist() {
        // Each attach adds a new subscription; the clear on detach drops it.
        disposables.add(wishlistRepository.getAddDeleteObservable().subscribe(it -> onWishlistChanged(it)));
    }

    private void scrollToTopIfHeader(List<CustomTypeData> newTypes) {
        try {
            // The cast also covers GridLayoutManager; any other manager throws, and the error is
            // logged.
            final boolean isAtTop = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0;
            if (containsHeaderRow(newTypes) && isAtTop) {
                // Posted so the scroll runs after the list update has been dispatched, and only
                // when the list was at the top and a header-row section arrives.
                recyclerView.post(this::scrollToTop);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    private void observeRowState(DataHolder2.AdTechBannerDataHolder holder, CriteoAdViewHolder viewHolder) {
        try {
            // Only banners with a row count of 0, the header banner, report visibility here.
            if (holder.getData().getRowCount() != null && holder.getData().getRowCount() == 0) {
                // Subscribe to the banner's visibility events only once
                if (!viewHolder.getClickEvents().hasObservers()) {
                    disposables.add(viewHolder.getClickEvents().subscribe(it -> onHeaderVisibilityChanged(it)));
                }
            }
        } catch (Exception e) {
        }
    }

    public synchronized void setProducts(List<SingleSourceContract> pProductList, boolean clearData) {
        // Copies the input, which must not be null; this local shadows the items field.
        final List<SingleSourceContract> items = new ArrayList<>(pProductList);
        loadDietaryConfig();
        // When appending, the current items go to the price helpers together with the new page; a
        // fresh load passes null instead.
        ProductPriceHelper.INSTANCE.updatePairPrices(context, items, viewMode, true, clearData ? null : this.items, !CountryConfigManager.isGeorgia(context), this::onItemUpdated);
        ProductPriceHelper.INSTANCE.updateOnlyLeftAndBnpl(context, items, true, clearData ? null : this.items, this::onItemInserted, false, itemWidth);
        if (clearData) {
            replaceItems(items);
        } else {
            appendItems(items);
        }
        // Wishlist state is fetched only once a non-empty page has arrived.
        if (!items.isEmpty()) subscribeWishlist(items);
    }

    public void setPagingInfo(String currentPage, Integer pageLimit, int totalPages) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        if (pageLimit != null) {
            this.pageLimit = pageLimit;
        }

        // Page "0" marks a fresh listing, so clearing requestedPage lets page 1 be requested again
        // even if an earlier listing asked for it.
        if (currentPage.equals("0")) {
            requestedPage = -1;
        }
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setSortOrder(String sortOrder) {
        // An empty order becomes "relevance"; null stays null.
        this.sortOrder = sortOrder != null && sortOrder.isEmpty() ? "relevance" : sortOrder;
    }

    public void scrollToUpSell() {
        // Ties the shared up-sell scroll event to the activity's lifecycle; each emission is a
        // product code passed to scrollToProduct.
        UpSellCarouselController.INSTANCE.getSmoothScrollToUpSellCarousel().observe((BaseActivity) context, it -> scrollToProduct(it));
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        // Recomputes listName, which depends on the category id for category, new-arrivals and
        // best-sellers paths.
        updateListName();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The codes returned here are the ones onBindViewHolder branches on: 4, 12, 14, 16 and 17
        // for sections, anything else for a product card.
        return ProductPriceHelper.INSTANCE.getCustomTypeCode(position, viewMode, items);
    }

    public void updateListName() {
        // The first matching prefix wins. Example: "/category/x" with no category id and category
        // name "Fruit" gives "Fruit", or "e_leaflet" for a leaflet; a path matching no prefix
        // gives "".
        if (this.listPath.startsWith("/search/")
                || this.listPath.startsWith("productsearch"))
            this.listName = searchKeyword;
        else if (this.listPath.startsWith("/category/") || this.listPath.startsWith("category")) {
            this.listName = categoryId != null ? categoryId : categoryName != null ? categoryName : "";
            if (isLeaflet)
                this.listName = "e_leaflet";
        } else if (this.listPath.startsWith("new-arrivals"))
            this.listName = categoryId != null ? categoryId : "";
        else if (this.listPath.startsWith("best-sellers"))
            this.listName = categoryId != null ? categoryId : "";
        else if (this.listPath.startsWith("reorder")) {
            this.listName = "buy_again";
        } else
            this.listName = "";
    }


    @Override
    public SingleSourceContract getContractAt(int position) {
        // Empty lists and positions past the end return null.
        if (this.items == null || this.items.isEmpty() || position >= items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    public void setItemWidth(int pWidth) {
        this.itemWidth = pWidth;
    }

    public void loadDietaryConfig() {
        // Reads the dietary configuration from the raw resource again on every call.
        dietaryList = DietaryFilter.INSTANCE.loadConfiguration(context, R.raw.dietary_configuration);
    }

    public void setPagingDisabled(boolean pagingDisabled) {
        isPagingDisabled = pagingDisabled;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // Section types get their own holder, and a null result falls back to an empty PlaceholderViewHolder.
        if (SectionLayoutHelperKt.isSupportedType(viewType)) {
            viewHolder = SectionLayoutHelperKt.createViewHolder(viewType, parent);
            if (viewHolder == null) {
                viewHolder = new PlaceholderViewHolder(new View(parent.getContext()));
            }
        } else {
            // Flags and itemWidth are applied only here, so setItemWidth affects cards created
            // afterwards.
            final ProductCardViewItemV2 productCardViewItemV2 = new ProductCardViewItemV2(parent.getContext(), null);
            productCardViewItemV2.configure(itemWidth, isAddToCartNonFood, isProductVariantSupported, viewType, isReorder, isWishlistV2Enabled && !isWishlistLoaded);
            productCardViewItemV2.setTrackingInfo(categoryId, searchKeyword, sourceTag, listName, String.valueOf(userSession.isLoggedIn()), isLeaflet ? "e_leaflet" : categoryName, promoLabel);
            viewHolder = new PlaceholderViewHolder(productCardViewItemV2);
        }
        // Refreshes listName on every holder creation so click tracking sees the current category
        // or keyword.
        updateListName();
        return viewHolder;
    }

    // A state change for an already known type recomputes the visible sections and refreshes the list
    public void setTypeState(int typeCode, SealedOption state) {
        // The first state for a type is only stored; visibleTypes is not recomputed and the list
        // is not redrawn until the type's state changes again.
        if (!typeStates.containsKey(typeCode)) {
            typeStates.put(typeCode, state);
            return;
        }
        typeStates.put(typeCode, state);
        try {
            visibleTypes = SectionLayoutHelperKt.getSectionOrder(typeStates);
        } catch (Exception e) {
            // On failure the previous visibleTypes stays in force.
            Logger2.logError("Passed listing compute error " + e);
        }
        updateCustomTypes(customTypes);
    }

    public synchronized void updateCustomTypes(List<CustomTypeData> pList) {
        try {
            // Nothing changes when both the new and the stored lists are empty; a null list throws
            // here and is only logged.
            if (pList.isEmpty() && customTypes.isEmpty()) return;
            // Stored before the empty-items check so the next setProducts merges with these
            // sections.
            customTypes = pList;

            if (items == null || items.isEmpty()) {
                return;
            }

            final List<CustomTypeData> newTypes = filterTypes(pList);
            final List<CustomTypeData> oldTypes = extractCustomTypes(items);
            // Section rows already in the list are passed as the old types so mergeListings can
            // replace them with the new set.
            final List<SingleSourceContract> merged = SectionLayoutHelperKt.mergeListings(newTypes, oldTypes, items, gridSpan);

            scrollToTopIfHeader(newTypes);

            // Goes through setItems so the change is dispatched as a diff.
            setItems(merged);

        } catch (Exception e) {
            Logger2.logException(e);

        }

    }

    public void setGridSpan(int pSpanSize) {
        this.gridSpan = pSpanSize;
    }

    public void applyItems(List<CustomTypeData> newTypes, List<CustomTypeData> oldTypes, List<SingleSourceContract> newItems, boolean clearData) {
        if (clearData) {
            // A fresh load replaces the whole list, redraws everything and returns to the top once
            // the RecyclerView is known.
            final List<SingleSourceContract> merged = SectionLayoutHelperKt.mergeListings(newTypes, oldTypes, newItems, gridSpan);
            items.clear();
            items.addAll(merged);
            notifyDataSetChanged();
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            int itemSize = items.size();
            // An append inserts only the merged tail. Example: 20 items and 12 new merged rows
            // notify an insert of 12 at position 20.
            final List<SingleSourceContract> diff = diffNewItems(newTypes, oldTypes, items, newItems);
            items.addAll(diff);
            if (!diff.isEmpty())
                notifyItemRangeInserted(itemSize, diff.size());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Scrolling methods rely on this reference, so they need the adapter to be attached first.
        this.recyclerView = recyclerView;

        if (isSmoothScrollEnabled) scrollToUpSell();
        observeWishlist();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Guards against the no-position value RecyclerView uses.
        if (position == -1) {
            return;
        }

        SingleSourceContract item = items.get(position);
        if (holder.getItemViewType() == 4) { // Up-sell carousel
            // Section branches cast the holder to the class made for that view type; an item whose
            // data object is not the expected holder is left unbound.
            if (item.getCustomTypeData().getDataObj() instanceof DataHolder2.UpsellCarouselDataHolder) {
                ((SortFilterViewHolder) holder).bind(holder.itemView.getContext(), item.getUpSellProductId(), sourceTag);
            }
        } else if (holder.getItemViewType() == 12) { // Buy again

            if (item.getCustomTypeData().getDataObj() instanceof DataHolder2.BuyAgainDataHolder) {
                DataHolder2.BuyAgainDataHolder buyAgainDataHolder = (DataHolder2.BuyAgainDataHolder) item.getCustomTypeData().getDataObj();
                ((BuyAgainViewHolder) holder).bind(buyAgainDataHolder.getData(), facets, listPath, categoryName, sourceTag);
            }
        } else if (holder.getItemViewType() == 16) { // Sponsor listing

            if (item.getCustomTypeData().getDataObj() instanceof DataHolder2.SponsorListingDataHolder) {
                DataHolder2.SponsorListingDataHolder sponsorListingDataHolder = (DataHolder2.SponsorListingDataHolder) item.getCustomTypeData().getDataObj();
                ((SponsorListViewHolder) holder).bind(sponsorListingDataHolder.getData(), facets, listPath, sourceTag);

            }
        } else if (holder.getItemViewType() == 17) { // Ad tech flagship
            if (item.getCustomTypeData().getDataObj() instanceof DataHolder2.AdTechFlagshipDataHolder) {
                DataHolder2.AdTechFlagshipDataHolder flagshipDataHolder =
                        (DataHolder2.AdTechFlagshipDataHolder) item.getCustomTypeData().getDataObj();

                ((AdtechFlagshipViewHolder) holder).bind(
                        flagshipDataHolder.getData(),
                        facets,
                        listPath,
                        sourceTag,
                        listConfig);
            }
        } else if (holder.getItemViewType() == 14) { // Ad tech banner
            // Section rows must carry custom type data; the banner gets visibility tracking,
            // optional tracking params and its banner type from the row count.
            if (item.getCustomTypeData().getDataObj() instanceof DataHolder2.AdTechBannerDataHolder) {

                DataHolder2.AdTechBannerDataHolder adTechBannerDataHolder =
                        (DataHolder2.AdTechBannerDataHolder) item.getCustomTypeData().getDataObj();

                CriteoAdViewHolder viewHolder = (CriteoAdViewHolder) holder;
                observeRowState(adTechBannerDataHolder, viewHolder);
                if (adTechBannerDataHolder.getData().getGam() != null)
                    viewHolder.setTrackingParams(adTechBannerDataHolder.getData().getGam().getExtraParams());

                final Integer rowCount = adTechBannerDataHolder.getData().getRowCount();
                if (rowCount != null) {
                    viewHolder.setBannerType(rowCount);
                }

                List<PageChildComponent> components = new ArrayList<>();
                components.add(adTechBannerDataHolder.getData());
                String id = adTechBannerDataHolder.getData().getId();
                // The banner is bound only when its data has an id.
                if (id != null) {
                    viewHolder.bind(id, null, components, false);
                }

            }
        } else {
            // Any view type not handled above is taken as a product card, so its item view must be
            // a ProductCardViewItemV2.
            final ProductCardViewItemV2 productCardView = ((ProductCardViewItemV2) holder.itemView);
            productCardView.setPosition(position);
            // showUnavailable is passed negated; Double.MIN_VALUE is passed as it stands.
            productCardView.setProduct(item, cardClickListener, position, listPath, facets, null, isNewUi, dietaryList, isOldPromoBadgesDisabled, !showUnavailable, false, Double.MIN_VALUE, isCarrefourNowJourney, isCompact, searchQuery, sortOrder, analyticsTag);
            // A card bound near the end of the list asks for the next page (a list built without a
            // page loader has none).
            if (pageLoader != null) loadMoreIfNeeded(position);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

        // removeObservers with the activity drops every up-sell observer that activity registered.
        if (isSmoothScrollEnabled) UpSellCarouselController.INSTANCE.getSmoothScrollToUpSellCarousel().removeObservers((BaseActivity) context);
        if (!disposables.isDisposed()) {
            // clear rather than dispose keeps the container usable, so a later attach can
            // subscribe again.
            disposables.clear();
        }
        releaseViewHolders(recyclerView);
        super.onDetachedFromRecyclerView(recyclerView);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void checkReorder(String path) {
        // Reads the listPath field, not the argument, and only ever sets the flag to true.
        if (this.listPath.startsWith("reorder")) {
            isReorder = true;
        }
    }

    @Override
    public String getCachedItemId(int position) {
        try {
            // Only a type-4 row that isCacheableViewType accepts gets a cache id, its up-sell
            // product id; an out-of-range position or any other row gets "NO_CACHED_ITEM_ID".
            final SingleSourceContract contract = items.get(position);
            final int viewType = getItemViewType(position);
            if (isCacheableViewType(viewType) && viewType == 4) {
                return contract.getUpSellProductId();
            }
        } catch (Exception e) {
            return "NO_CACHED_ITEM_ID";
        }

        return "NO_CACHED_ITEM_ID";
    }
}
