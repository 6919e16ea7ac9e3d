/*
 * Draws a chat-style assistant screen in Jetpack Compose. It has a close button at the top, a
 * prompt field at the bottom, and a scrolling body with a greeting, tappable suggestions, the
 * message history and recipe products. The body follows a collected StateFlow of
 * AssistantDataModel, and its isFetching, isTyping and hasError flags switch a loader, typing dots
 * and an error banner on and off. Text from the send icon, the keyboard Done action or a
 * suggestion tap all goes through sendMessage, which hides the keyboard, reports the text to two
 * callbacks and clears the field. Recipe products are handed to AssistantScreenChatListOfProducts,
 * which shows found items as product cards and lists the missing ones in one warning bullet.
 */
package app.assistant.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductHelper
import com.jalladex.carrefouruae.feature.product.list.view.custom.ChatProductCard
import com.jalladex.carrefouruae.feature.product.list.view.custom.ProductAnalyticsTracker
import com.jalladex.carrefouruae.feature.product.list.view.custom.getProductLabel
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.ui.lib.MafCenterLoader
import app.assistant.AssistantAnalytics
import app.voice.SpeechResultListener
import assistantinput.rememberImeState
import app.assistant2.AssistantDataModel
import app.assistant2.MessageSender
import app.assistant2.ProductIngredient
import app.melsaren.MelsaRen
import dimens.Dimens
import app.fonts.appFontFamily
import localization.localizedFormattedStringResource
import app.impression.localizedStringResource
import mylist.addToMyList
import mylist.removeFromMyList
import notice.NoticeBanner
import notice.NoticeStyle
import notice.NoticeType
import recipes.ChatSuggestionModel
import theme.textPrimaryColor
import theme.textSecondaryColor
import theme.warningTextColor
import analytics2.EventTracker
import typography.AppTypography
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen entry point; the caller supplies the state flow, the cart and analytics collaborators,
 * and the close and send callbacks, while the prompt text and scroll position are kept locally.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AssistantUi(
    callback: SpeechResultListener,
    _uiState: StateFlow<AssistantDataModel>,
    preferences: BaseSharedPreferences,
    context: Context,
    addRemoveProductInCartCallback: MelsaRen,
    onOpenCartCallBack: () -> Unit,
    userName: String = "Anonymous",
    closeCallback: () -> Unit,
    onMessageSent: (String) -> Unit,
    searchTracker: EventTracker,
    suggestions: List<ChatSuggestionModel>?
) {
    // Collecting the flow as Compose state makes every emission recompose the screen, so each
    // later read of uiState.value reflects the latest model.
    val uiState = _uiState.collectAsState()
    // Fixed height shared by the prompt field in the bottom bar.
    val inputHeight = 56.dp
    // Remembered so typed text survives recomposition; sendMessage resets it to empty after a
    // send.
    val prompt = remember { mutableStateOf(TextFieldValue("")) }
    // Scroll state, used to jump to the bottom while fetching or when the keyboard opens
    val scrollState = rememberScrollState()
    // Keyboard visibility state, watched by the second effect below.
    val imeState = rememberImeState()
    // May be null when no keyboard controller is available, which is why sendMessage calls hide
    // with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current


    // Keyed on the flag, so the effect restarts only when isFetching flips; it scrolls only on the
    // switch to true, bringing the bottom of the conversation into view while a reply loads.
    LaunchedEffect(key1 = uiState.value.isFetching) {
        if (uiState.value.isFetching) {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // Restarts whenever keyboard visibility changes and scrolls to the end only when the keyboard
    // appears, so the newest content stays visible above it.
    LaunchedEffect(key1 = imeState.value) {
        if (imeState.value == true) {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }



    // Scaffold places the close row as the top bar and the prompt as the bottom bar; its padding
    // values are applied to the body column so content does not sit under either bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize().background(Color(0xFFF7F8F9))
            .semantics(mergeDescendants = false) {
                // Exposes every testTag below as a resource id, so UI test tools can locate the
                // close button, prompt input and send icon.
                testTagsAsResourceId = true
            },
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Close button
                Image(
                    painter = painterResource(id = BaseR.drawable.ic_close),
                    contentDescription = "cross button",
                    modifier = Modifier.clickable { closeCallback() }.testTag("assistant_close_button"),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }
        },
        bottomBar = {
            Box(
                modifier = Modifier.padding(start = 24.dp, end =  24.dp, bottom = 16.dp)
            ) {
                // Each keystroke writes the full TextFieldValue back into prompt, which is what
                // makes this a controlled field.
                TextField(
                    value = prompt.value,
                    onValueChange = { prompt.value = it },
                    modifier = Modifier.fillMaxWidth().height(inputHeight)
                        .border(1.dp, Color(0xFFF4F4F4), RoundedCornerShape(12.dp))
                        .testTag("assistant_prompt_input"),
                    placeholder = {
                        Text(
                            LocalContext.current.getString(
                                R.string.ac_enter_a_prompt_here
                            )
                        )
                    },
                    trailingIcon = {
                        // Send button, shown only when there is text to send
                        if (prompt.value.text.length > 0) {
                            // Rendered only while the prompt has at least one character, so an
                            // empty prompt cannot be sent from the icon.
                            Image(
                                painter = painterResource(id = R.drawable.ic_send),
                                contentDescription = "send_to_ai",
                                modifier = Modifier.clickable {
                                    // Sends the field's current text; the Done action below
                                    // follows the same path.
                                    sendMessage(keyboardController, callback,onMessageSent, prompt, prompt.value.text)
                                }.testTag("assistant_prompt_send")
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        sendMessage(keyboardController, callback, onMessageSent, prompt, prompt.value.text)
                    }),
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        placeholderColor = Color(0xFF979797)
                    )
                )
            }
        }
    ) { paddingValues ->
        // Scrollable column to show the ui

        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
                .navigationBarsPadding().imePadding()
                .padding(paddingValues)
                .padding(start = 24.dp, end =  24.dp, bottom = 24.dp)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.Start
        ) {
            // Static greeting block at the top of the scrolling body.
            Column {
                // userName falls back to "Anonymous" when the caller does not pass one.
                Text(
                    modifier = Modifier.testTag("assistant_welcome_msg"),
                    text = "Hello $userName",
                    color = textPrimaryColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    lineHeight = 32.sp
                )

                Text(
                    text = "How we can help you today?",
                    color = textSecondaryColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    lineHeight = 28.sp
                )
            }


            // Spacer between the greeting and the suggestion list.
            Spacer(modifier = Modifier.height(8.dp))
            // A null list renders no suggestions. A suggestion with null text is skipped entirely,
            // together with its trailing spacer.
            suggestions?.forEach {suggestions->
                suggestions.text?.let {
                    // The box shows the suggestion text and image, but a tap sends searchKeyWord
                    // instead of the shown text; a null keyword makes the tap do nothing.
                    SuggestionBox(
                        it,
                        suggestions.imageUrl,
                        onOptionClick = {
                            suggestions?.searchKeyWord?.let {
                                sendMessage(keyboardController,callback,onMessageSent,prompt, it)
                            }
                        }
                    )
                    // Gap after each rendered suggestion.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }


            // Spacer between the suggestions and the message history.
            Spacer(modifier = Modifier.height(8.dp))
            // A null message list renders nothing. Each message can yield a text bullet, a recipe
            // description and a product list, in that order.
            uiState.value.messages?.forEach { message ->
                // Render the message text as a chat bullet.
                if (message.getMessageText(LocalContext.current).isNotEmpty()) {
                    // The flag passed is true for every message whose sender is not
                    // MessageSender.InputSender. Messages whose resolved text is empty get no
                    // bullet, but their recipe part still renders.
                    chatBullet(message.messageType !is MessageSender.InputSender,
                        message.getMessageText(LocalContext.current),userName = userName)
                }

                // if the message holds a full recipe, add a step by step description
                // and the list of products.
                message.recipe?.let { recipe->
                    recipe.steps?.let {steps ->
                        // Add a textual description of the recipe
                        chatBullet(
                            text = localizedStringResource(
                                R.string.c_assistant_follow_these_steps_to_make
                            ) + " ${recipe.title} : " + "\n  ${steps.joinToString("\n")}"
                        )
                    }


                    // Add a composable with a list of products

                    recipe.products?.let {
                        // The products render under the fixed assistant screen name, which becomes
                        // the analytics listing path inside the callee. Worked case for the recipe
                        // text above: title "Pancakes" with steps ["Mix","Fry"] yields the
                        // localized heading followed by " Pancakes : \n  Mix\nFry".
                        AssistantScreenChatListOfProducts(
                            context,
                            preferences,
                            addRemoveProductInCartCallback,
                            it,AssistantAnalytics.screenName,
                            searchTracker = searchTracker)
                    }


                }

            }

            // The typing dots fade in and out with isTyping, independent of the fetch loader.
            AnimatedVisibility(
                visible = uiState.value.isTyping,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Placeholder shown while the assistant is typing.
                Text(text = "...")
            }

            // Loader block appended after the messages, which is the bottom the fetch effect
            // scrolls toward.
            if (uiState.value.isFetching) {
                // Gap between the last content and the loader.
                Spacer(modifier = Modifier.padding(12.dp))
                // Full-width box so the loader is centered horizontally.
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight(), contentAlignment = Alignment.Center) {
                   // Loader drawn while isFetching is true.
                   MafCenterLoader()
                }
            }

            // Error banner stays at the end of the list for as long as hasError is true.
            if (uiState.value.hasError) {
                // Filled error-style notice with a localized retry message.
                NoticeBanner().Render(
                    NoticeType.Error,
                    NoticeStyle.Filled,
                    stringResource(R.string.something_wrong_happened_please_retry_your_request)
                )
            }

        }
    }
}

/**
 * Shared send path for the icon, the Done action and suggestion taps. Empty text is ignored, so
 * Done on an empty field does nothing.
 */
private fun sendMessage(keyboardController: SoftwareKeyboardController?, speechResultListener: SpeechResultListener,onMessageSent:(String)->Unit,  prompt: MutableState<TextFieldValue>, textMessage: String) {
    // Guards every step below, so no callback fires and the prompt is left untouched for empty
    // input.
    if (textMessage.length > 0) {
        // Keyboard is hidden first, before the text is reported.
        keyboardController?.hide()
        // The text goes to the speech listener as if it had been recognized, and then to
        // onMessageSent.
        speechResultListener.onTextRecognized(textMessage)
        // Reports the sent text to the caller's callback.
        onMessageSent.invoke(textMessage)
        // Clearing only happens after both callbacks. A suggestion tap also clears whatever the
        // user had typed.
        prompt.value = prompt.value.copy(text = "")
    }
}


/**
 * Draws the products of one recipe. Found items become ChatProductCards wired to cart, my-list and
 * product-detail actions, and every not-found name is gathered into a single warning bullet after
 * the list.
 */
@Composable
fun AssistantScreenChatListOfProducts(
    context: Context, sharedPreferences: BaseSharedPreferences,
    addRemoveProductInCartCallback: MelsaRen, products: List<ProductIngredient>,
    screenName: String,
    searchTracker: EventTracker) {
    // Create a tracker object for analytics
    val tracker = ProductAnalyticsTracker(context)
    // A new tracker is built on each recomposition and tagged with the screen name, so product
    // analytics from these cards are attributed to that listing path.
    tracker.setListingPath(screenName)
    // Iterate over the recipe products
    Column {

        // Products that were not found are collected into one message shown after the list,
        // the found ones are rendered as product cards.

        var notFoundString = ""
        // Every item adds a trailing spacer, whether it was found or not.
        products.forEach {
            // Worked case: missing "Milk" and "Eggs" build "\n - Milk\n - Eggs", which fills the
            // formatted warning string below.
            if (it.isNotFound) {
                // If the product is not found, append a message to the notFoundString
                notFoundString += "\n - ${it.product.value.name}"
            } else {
                // Wrapper whose value holds the display fields and the underlying product
                // contract.
                val product = it.product

                // Create an AddRemoveProductHelper object to handle adding and removing products from the cart
                val helper = AddRemoveProductHelper(context, sharedPreferences, tracker, searchTracker=searchTracker)
                // Each found product gets its own helper, bound to that product's contract.
                helper.productContract = product.value.originalProduct
                // Cart add and remove actions from the card are routed to the caller-supplied cart
                // callback.
                helper.cartPresenter = addRemoveProductInCartCallback
                // No quantity listener is attached here.
                helper.setQuantityChangeListener(null)

                // Gap before each product card.
                Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                // Card for one found product, filled from the wrapper's display fields.
                ChatProductCard(
                    product.value.imageUrl,
                    product.value.showBadge,
                    product.value.name,
                    product.value.isMarketplace,
                    product.value.price,
                    product.value.originalPrice,
                    product.value.currency,
                    {
                        // Tapping the card opens that product's detail page; the feature toggle
                        // chooses between the two detail activities, and both receive the same
                        // product id.
                        val productId = product.value.productId
                        if (FeatureToggleHelperImp.isPDPRevampEnabled()) {
                            // Detail page used when the PDP revamp toggle is on.
                            context.startActivity(SearchFlutterHolderActivity.newIntent(context, productId))
                        } else {
                            // Detail page used when the toggle is off.
                            context.startActivity(ProductDetailActivity.createIntent(context, productId))
                        }
                    },
                    {},
                    {
                        // The contract is re-read at tap time, so the my-list state reflects the
                        // latest product value.
                        val contract = product.value.originalProduct
                        // Adds only when a contract exists and is not yet in the list. Every other
                        // case, including a null contract, takes the remove branch.
                        if (contract != null && !contract.isInMyList) {
                            // Adds this product to the user's list.
                            addToMyList(context, product.value.originalProduct)
                        } else {
                            // Removes this product from the user's list.
                            removeFromMyList(context, product.value.originalProduct)
                        }
                    },
                    helper,
                    false,
                    product.value.isOutOfStock,
                    product.value.originalProduct?.stock?.value,
                    productLabel = product.value.originalProduct?.let { contract -> getProductLabel(contract, context) } ?: "",
                    sharePriceState = product.value.originalProduct?.price?.let { price -> shareState(price) }
                )
            }
            // Trailing gap after every item.
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        }

        // The warning bullet appears only if at least one product was not found, and after all the
        // cards.
        if (notFoundString.isNotEmpty()) {
            // Display a message indicating the missing products
            chatBullet(
                text = localizedFormattedStringResource(
                    R.string.assisitant_the_bellow_products_are_not_available,
                    notFoundString
                ),
                textColor = warningTextColor,
                textStyle = AppTypography.bodyRegular
            )
        }
    }
}
