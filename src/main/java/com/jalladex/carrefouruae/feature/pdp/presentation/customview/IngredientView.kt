/*
 * Renders a product-detail section with a list of ingredients, classification attributes and
 * allergy text. Behind a feature toggle, it also shows a four-item nutrition summary and grids of
 * dietary lifestyle and preference icons. bindProduct is the entry point: it stores the product,
 * pulls nutrition entries from the product's consumable classification, and decides whether the
 * whole view is hidden. It then fills the ingredient list only for food products, and fills the
 * nutrition and dietary blocks only when the toggle is on. Those three blocks share one nested
 * container, which bindProduct hides and whichever block has data shows again. The stored product
 * is what hasDisplayableContent reads later.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.pdp.adapter.DietaryAdapter
import app.pdp.adapter.IngredientsAdapter
import app.pdp.binding.IngredientsBaseBinding
import app.impression.getContextString
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.widgets.SpacingItemDecoration
import dietary.DietaryFilter
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.ClassificationDataHolder
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.jalladex.carrefouruae.landeria.R as StyleR
import com.jalladex.persistence.data.product.contract.DietaryContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

/**
 * Takes AttributeSet for inflation from XML. Initialising the binding property inflates and
 * attaches the layout during construction, before bindProduct can run.
 */
class IngredientView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Nutrition entries from the last bindProduct call; holds zero to four entries in the order
     * energy, carbohydrate, sugar, protein, fat.
     */
    private var dataHolders: ArrayList<ClassificationDataHolder>? = null
    /**
     * Null until bindProduct runs, so hasDisplayableContent reports false before the first bind.
     */
    private var product: ProductContract? = null
    private val productTypeKey = "Product Type"
    /**
     * Nutrient keys are matched as case-insensitive substrings of a holder's keyLabel, not as
     * exact names.
     */
    private val energyKey = "energy"
    private val carbohydrateKey = "carbohydrate"
    private val sugarKey = "sugar"
    private val proteinKey = "protein"
    private val fatKey = "fat"
    /**
     * Lazy, so the toggle is read once per view instance; a change in the toggle after that first
     * read does not affect this view.
     */
    private val foodNutritionToggle by lazy { FeatureToggleHelperImp.isFeatureSupported("pdp_food_nutrition") }
    /**
     * attachToParent is true, so the inflated layout becomes a child of this LinearLayout and the
     * binding owns all child view references.
     */
    private val binding: IngredientsBaseBinding = DataBindingUtil.inflate(
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
        R.layout.custom_view_ingredients,
        this, true
    )

    //  Significant nutritional parameters for food Sales Units in PDP
    private fun createNutritionHolders(
        holders: ArrayList<ClassificationDataHolder>
    ): ArrayList<ClassificationDataHolder> {
        // Order of the adds fixes display order: energy, carbohydrate, sugar, protein, then fat as
        // a fallback.
        val classificationDataHolders = arrayListOf<ClassificationDataHolder>()

        getDataHolderFromList(holders, energyKey)?.let { classificationDataHolders.add(it) }
        getDataHolderFromList(holders, carbohydrateKey)?.let { classificationDataHolders.add(it) }
        getDataHolderFromList(holders, sugarKey)?.let { classificationDataHolders.add(it) }
        getDataHolderFromList(holders, proteinKey)?.let { classificationDataHolders.add(it) }

        // Fat fills in only when exactly one of the first four is missing. With energy,
        // carbohydrate, protein and fat but no sugar: three found, fat added, four shown. With all
        // four found, fat is skipped. With two found, the list stays at two and setUpAvgNutrition
        // hides the block.
        if (classificationDataHolders.size == 3) {
            getDataHolderFromList(holders, fatKey)?.let { classificationDataHolders.add(it) }
        }

        return classificationDataHolders
    }

    private fun getDataHolderFromList(
        holders: ArrayList<ClassificationDataHolder>,
        nutrition: String
    ): ClassificationDataHolder? {
        // Returns the first match in list order, so "Energy (kcal)" matches "energy", and an
        // earlier "Sugars" label wins over later ones. Holders with a null keyLabel never match.
        return holders.find { holder -> holder.keyLabel?.contains(nutrition,ignoreCase = true) == true }
    }

    private fun buildConsumableHolders(product: ProductContract): ArrayList<ClassificationDataHolder> {
        val classificationDataHolderList: ArrayList<ClassificationDataHolder> = ArrayList()
        product.apply {
            val tempList: ArrayList<ClassificationContract> = ArrayList()
            // Any classification whose code contains "consumable" in any letter case is a
            // candidate.
            if (classificationList.isNullOrEmpty().not()) {
                classificationList?.forEach {
                    if (it.code.contains("consumable", true)) {
                        tempList.add(it)
                    }
                }
                if (tempList.isNotEmpty()) {
                    // Only the first consumable classification is read, and its "Product Type"
                    // feature is skipped, as is a feature without values. Only index 0 is used.
                    tempList[0].classificationFeatureList?.mapNotNull {

                        // The mapNotNull result is discarded; entries reach the result only
                        // through the add call in the else branch.
                        if (it.name.equals(productTypeKey, true) || it.classificationFeatureList.isEmpty()) {
                            null
                        } else {
                            classificationDataHolderList.add(
                                ClassificationDataHolder(
                                    "",
                                    keyLabel = it.name,
                                    valueLabel = it.classificationFeatureList[0].classificationFeatureValue
                                )
                            )
                        }
                    }
                }
            }
        }
        // Empty when there is no classification list, no consumable classification, or no usable
        // feature.
        return classificationDataHolderList
    }


    /**
     * Builds rows for the ingredient list in a fixed order: the ingredients row first, then
     * features of every non-consumable classification, then allergy information.
     */
    private fun buildIngredientHolders(product: ProductContract): ArrayList<ClassificationDataHolder> {
        val classificationDataHolderList: ArrayList<ClassificationDataHolder> = ArrayList()
        product.apply {
            ingredients?.let { iData ->
                if (iData.isNotEmpty()) {
                    classificationDataHolderList.add(
                        ClassificationDataHolder(
                            "",
                            valueLabel = iData.toString().replace(",", "   \u2022  "), //bullet unicode for bullet
                            keyLabel = context.getContextString(
                                R.string.pdp_classification_title_ingredients
                            )
                        )
                    )
                }
            }

            classificationList?.let { cData ->
                if (cData.isNotEmpty()) {
                    val tempList: ArrayList<ClassificationContract> = ArrayList()
                    cData.forEach {
                        // This is the complement of the consumable filter used by
                        // buildConsumableHolders, so each classification feeds only one of the two
                        // sections.
                        if (!it.code.contains("consumable", true)) {
                            tempList.add(it)
                        }
                    }
                    if (tempList.isNotEmpty()) {
                        tempList.forEach { classification ->
                            classification.classificationFeatureList?.map { featureItem ->
                                addFeatureHolder(featureItem, classificationDataHolderList)
                            }
                        }
                    }
                }
            }



            allergyInformations?.let { aData ->
                if (aData.isNotEmpty()) {
                    classificationDataHolderList.add(
                        ClassificationDataHolder(
                            "",
                            keyLabel = context.getContextString(R.string.allery_information),
                            valueLabel = aData.toString()
                        )
                    )

                }
            }

        }
        return classificationDataHolderList
    }


    private fun addFeatureHolder(
        featureItem: ClassificationFeatureContract,
        dataHolderList: ArrayList<ClassificationDataHolder>,
    ) {
        // Features without values add nothing, which also makes the index-0 reads below safe.
        if (featureItem.classificationFeatureList.isEmpty()) return
        var classificationDataHolder: ClassificationDataHolder? = null
        // Features whose code contains "Nutrition" (any case) may carry their label inside the
        // value.
        if (featureItem.code.contains("Nutrition", true)) {
            featureItem.classificationFeatureList[0].classificationFeatureValue?.let { fValue ->
                if (fValue.contains(":")) {
                    // limit = 2 splits only at the first colon: "Energy:250 kcal" gives key
                    // "Energy" and value "250 kcal", and "a:b:c" gives "a" and "b:c".
                    val list = fValue.split(":", ignoreCase = true, limit = 2)
                    classificationDataHolder = ClassificationDataHolder(
                        "", keyLabel = list[0], valueLabel = list[1]
                    )
                } else {
                    // With no colon, the feature name becomes the label and the whole value is
                    // shown.
                    classificationDataHolder = ClassificationDataHolder(
                        "", keyLabel = featureItem.name, valueLabel = fValue
                    )
                }
            }
        } else {
            // For other features the first value is used as is, even when it is null, whereas a
            // null nutrition value adds no row.
            classificationDataHolder = ClassificationDataHolder(
                "",
                keyLabel = featureItem.name,
                valueLabel = featureItem.classificationFeatureList[0].classificationFeatureValue
            )
        }
        classificationDataHolder?.let { dataHolderList.add(it) }
    }

    //Display nutritions
    private fun setUpAvgNutrition(holders: ArrayList<ClassificationDataHolder>) {
        // The summary has exactly four slots, so fewer than four entries hides the whole nutrition
        // block instead of showing it partly filled.
        if (holders.size < 4) {
            hideNutritionViews()
            return
        }
        // Each index from 0 to 3 maps to a fixed value/label pair; indexes above 3 match no
        // branch. createNutritionHolders never returns more than four entries.
        for (nutritionIndex in 0 until holders.size) {
            binding.ingredients.root.show()
            binding.ingredients.nutritionTitle.show()
            when (nutritionIndex) {
                0 -> {
                    binding.ingredients.nutritionFirst.text = holders[nutritionIndex].valueLabel
                    binding.ingredients.nutritionFirstText.text = holders[nutritionIndex].keyLabel
                    binding.ingredients.nutritionFirst.show()
                    binding.ingredients.nutritionFirstText.show()
                    syncTextViewWidths(
                        binding.ingredients.nutritionFirst,
                        binding.ingredients.nutritionFirstText
                    )

                }

                1 -> {
                    binding.ingredients.nutritionSecond.text = holders[nutritionIndex].valueLabel
                    binding.ingredients.nutritionSecondText.text = holders[nutritionIndex].keyLabel
                    binding.ingredients.nutritionSecond.show()
                    binding.ingredients.nutritionSecondText.show()
                    syncTextViewWidths(
                        binding.ingredients.nutritionSecond,
                        binding.ingredients.nutritionSecondText
                    )

                }

                2 -> {
                    binding.ingredients.nutritionThird.text = holders[nutritionIndex].valueLabel
                    binding.ingredients.nutritionThirdText.text = holders[nutritionIndex].keyLabel
                    binding.ingredients.nutritionThird.show()
                    binding.ingredients.nutritionThirdText.show()
                    syncTextViewWidths(
                        binding.ingredients.nutritionThird,
                        binding.ingredients.nutritionThirdText
                    )

                }

                3 -> {
                    binding.ingredients.nutritionFourth.text = holders[nutritionIndex].valueLabel
                    binding.ingredients.nutritionFourthText.text = holders[nutritionIndex].keyLabel
                    binding.ingredients.nutritionFourth.show()
                    binding.ingredients.nutritionFourthText.show()
                    syncTextViewWidths(
                        binding.ingredients.nutritionFourth,
                        binding.ingredients.nutritionFourthText
                    )

                }

            }
        }

    }

    /**
     * Hides the title and all four value/label pairs.
     */
    private fun hideNutritionViews() {
        binding.ingredients.nutritionTitle.hide()
        binding.ingredients.nutritionFirst.hide()
        binding.ingredients.nutritionFirstText.hide()
        binding.ingredients.apply {
            nutritionSecond.hide()
            nutritionSecondText.hide()
        }
        binding.ingredients.apply {
            nutritionThird.hide()
            nutritionThirdText.hide()
        }
        binding.ingredients.apply {
            nutritionFourth.hide()
            nutritionFourthText.hide()
        }
    }

    /**
     * Zeroes a section title's top margin when the content above it is hidden, keeping its other
     * margins.
     */
    private fun adjustSectionMargins(
        holders: ArrayList<ClassificationDataHolder>,
        product: ProductContract
    ) {
        // Fewer than four entries means setUpAvgNutrition hid the nutrition block.
        if (holders.size < 4) {
            binding.ingredients.lifestyleTitle.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                layoutParams = params
            }
        }

        // The preference title loses its top margin only when both the nutrition block and the
        // lifestyle data are absent.
        if (holders.size < 4 && product.dietaryLifestyle.isNullOrEmpty()) {
            binding.ingredients.dietryPrefTitle.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
                layoutParams = params
            }
        }
    }

    /**
     * Nutrition is shown only alongside a lifestyle or preference entry and only with the toggle
     * on, so this reports content only when something in the section can become visible.
     */
    fun hasDisplayableContent(): Boolean {
        return foodNutritionToggle && (
            !product?.dietaryLifestyle.isNullOrEmpty() ||
            !product?.dietaryPreference.isNullOrEmpty())
    }

    fun getLifestyleView(): View {
        // Returns the nested container of the nutrition and dietary blocks, not this whole view.
        return binding.ingredients.root
    }

    fun bindProduct(data: ProductContract, callBack: () -> Unit) {
        product = data
        // createNutritionHolders always returns a list, so dataHolders is non-null after this
        // line.
        dataHolders = createNutritionHolders(
            buildConsumableHolders(data)
        )

        // The whole view is hidden only for non-food products, when the toggle is off or when
        // there is no nutrition, lifestyle or preference data. Food products never take this path.
        if (PdpUtils.isNonFood(data.productType) && (
                !foodNutritionToggle ||
                    (dataHolders.isNullOrEmpty() && data.dietaryLifestyle.isNullOrEmpty() && data.dietaryPreference.isNullOrEmpty())
                )
        ) {
            hide()
            // The callback runs only on this hidden path; a caller gets no callback when the view
            // is shown.
            callBack()
            return
        }

        show()
        if (!PdpUtils.isNonFood(data.productType)) {
            // The ingredient list is filled only for food products; non-food products show only
            // the nutrition and dietary blocks.
            setIngredientsAdapter(data)
        }

        // Hidden first so that it ends up visible only when setUpAvgNutrition or a dietary list
        // below shows it.
        binding.ingredients.root.hide()
        if (!foodNutritionToggle) {
            return
        }
        dataHolders?.let { holders ->
            val dietaryConfig = DietaryFilter.loadConfiguration(context, R.raw.dietary_configuration)

            // Nutrition is shown only when lifestyle or preference data is present; with neither,
            // the holders are not rendered even if there are four.
            when {
                data.dietaryLifestyle.isNullOrEmpty() -> {
                    if (!data.dietaryPreference.isNullOrEmpty()) {
                        setUpAvgNutrition(holders)
                    }
                }
                else -> {
                    setUpAvgNutrition(holders)
                }
            }

            data.let { product ->
                setupLifestyleList(product, dietaryConfig)
                setupDietaryPreferenceList(product, dietaryConfig)
                // Runs after both lists so the margins match which sections are visible.
                adjustSectionMargins(holders, product)
            }
        }
    }

    private fun setupLifestyleList(
        productContract: ProductContract,
        dietaryConfig: List<DietaryContract>
    ) {
        // Keeps only the lifestyle items for which the bundled dietary configuration has an entry.
        val lifestyleItems = DietaryFilter.filter(productContract.dietaryLifestyle, dietaryConfig)

        if (lifestyleItems.isNotEmpty()) {
            binding.ingredients.rvLifestyle.apply {
                val spacing = resources.getDimensionPixelOffset(StyleR.dimen.layoutMargin32)
                // Three columns, matching the GridLayoutManager span count on the next line.
                addItemDecoration(SpacingItemDecoration(spacing, 3))
                layoutManager = GridLayoutManager(context, 3)
                adapter = DietaryAdapter(context, lifestyleItems)
                show()
            }
            binding.ingredients.lifestyleTitle.show()
            binding.ingredients.root.show()
        } else {
            binding.ingredients.rvLifestyle.hide()
            binding.ingredients.lifestyleTitle.hide()
        }
    }

    private fun setupDietaryPreferenceList(
        productContract: ProductContract,
        dietaryConfig: List<DietaryContract>
    ) {
        // Same filtering as the lifestyle list, applied to the product's preference values.
        val preferenceItems = DietaryFilter.filter(productContract.dietaryPreference, dietaryConfig)

        if (preferenceItems.isNotEmpty()) {
            binding.ingredients.rvDietryPref.apply {
                val spacing = resources.getDimensionPixelOffset(StyleR.dimen.layoutMargin32)
                addItemDecoration(SpacingItemDecoration(spacing, 3))
                layoutManager = GridLayoutManager(context, 3)
                adapter = DietaryAdapter(context, preferenceItems)
                show()
            }
            binding.ingredients.dietryPrefTitle.show()
            binding.ingredients.root.show()
        } else {
            binding.ingredients.rvDietryPref.hide()
            binding.ingredients.dietryPrefTitle.hide()
        }
    }

    private fun syncTextViewWidths(view1: AppCompatTextView, view2: AppCompatTextView) {
        // Widths are known only after layout, so the equalising runs on each global layout pass,
        // not at bind time.
        viewTreeObserver.addOnGlobalLayoutListener {
            equalizeWidths(view1, view2)
        }
    }

    private fun setIngredientsAdapter(productContract: ProductContract) {
        val holders = buildIngredientHolders(productContract)
        // With no rows, no adapter is set and the list shows nothing new.
        if (holders.isNotEmpty()) {
            binding.recyclerView.adapter = IngredientsAdapter(holders)
        }
    }

    companion object {

        private fun equalizeWidths(
            textView1: AppCompatTextView,
            textView2: AppCompatTextView
        ) {
            // Both widths are read before any are set, so the larger one is applied to both views,
            // e.g. 120 and 80 pixels become 120 and 120.
            val view1Width = textView1.width
            val view2Width = textView2.width

            when {
                view1Width > view2Width -> {
                    textView1.width = view1Width
                    textView2.width = view1Width
                }
                else -> {
                    // Equal widths also take this branch, which keeps the shared width.
                    textView1.width = view2Width
                    textView2.width = view2Width
                }
            }
        }

    }

}
