/*
 * Holds the int and boolean values used by the button content layout, each public one read through
 * a getter that chooses between a fixed default and a Compose live-literal state. The getter tests
 * isLiveLiteralsEnabled on every read, so the same property can give the default on one read and
 * the live value on the next if the flag changes. A state is created on the first read made while
 * the flag is on, seeded with the matching default, and is then kept for the life of the object.
 */
@file:OptIn(InternalComposeApi::class)

package app.button

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Every value here has a plain default and a lazily created live-literal state. Each public getter
 * returns the default while isLiveLiteralsEnabled is false, so in that case the state is never
 * created.
 */
internal object ButtonContentImpl2 {
    // Размеры по умолчанию
    private val startTextSpacingDefault = 8

    // Состояния
    private val startTextSpacingState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Int\$class-ButtonContentImpl", startTextSpacingDefault) }
    /**
     * Backs isRightImage; the same true default seeds the state, so both branches of the getter
     * agree until a live edit arrives.
     */
    private val isRightImageDefault = true
    /**
     * NONE adds no locking, so the first read must come from one thread. Concurrent first reads
     * may call liveLiteral more than once.
     */
    private val isRightImageState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageRightContent\$class-ButtonContentImpl", isRightImageDefault) }

    // Отступы
    private val leftImagePaddingIfDefault = 0
    /**
     * All eight padding and threshold defaults are 0, so with live literals off every padding and
     * threshold getter returns 0.
     */
    private val leftImageThresholdDefault = 0
    private val leftImagePaddingElseIfDefault = 0
    private val leftImageThresholdElseDefault = 0
    private val rightImagePaddingIfDefault = 0
    private val rightImageThresholdDefault = 0
    private val rightImagePaddingElseIfDefault = 0
    private val rightImageThresholdElseDefault = 0

    // Состояния для отступов
    private val leftImagePaddingIfState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-compareTo\$arg-0\$call-greater\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageLeftContent\$class-ButtonContentImpl", leftImagePaddingIfDefault) }
    /**
     * liveLiteral keys each state by its string, so two fields stay independent only while their
     * keys differ; the If and ElseIf pairs share a default of 0 and differ only in key text.
     */
    private val leftImagePaddingElseIfState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-compareTo\$arg-0\$call-greater\$cond\$if\$else\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageLeftContent\$class-ButtonContentImpl", leftImagePaddingElseIfDefault) }
    private val rightImagePaddingIfState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-compareTo\$arg-0\$call-greater\$cond\$if-1\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageRightContent\$class-ButtonContentImpl", rightImagePaddingIfDefault) }
    private val rightImagePaddingElseIfState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-compareTo\$arg-0\$call-greater\$cond\$if-1\$else\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageRightContent\$class-ButtonContentImpl", rightImagePaddingElseIfDefault) }

    // Состояния для пороговых значений
    private val leftImageThresholdState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Int\$arg-1\$call-greater\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageLeftContent\$class-ButtonContentImpl", leftImageThresholdDefault) }
    /**
     * Reading one threshold getter with live literals on creates only that getter's state; the
     * other lazies stay uncreated until read.
     */
    private val leftImageThresholdElseState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Int\$arg-1\$call-greater\$cond\$if\$else\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageLeftContent\$class-ButtonContentImpl", leftImageThresholdElseDefault) }
    private val rightImageThresholdState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Int\$arg-1\$call-greater\$cond\$if-1\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageRightContent\$class-ButtonContentImpl", rightImageThresholdDefault) }
    private val rightImageThresholdElseState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Int\$arg-1\$call-greater\$cond\$if-1\$else\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageRightContent\$class-ButtonContentImpl", rightImageThresholdElseDefault) }

    /**
     * Отступы
     */
    val startTextSpacing: Int
        get() = if (!isLiveLiteralsEnabled) startTextSpacingDefault else startTextSpacingState.value

    /**
     * Returns true while live literals are off; otherwise whatever the live state holds, which
     * starts at true.
     */
    val isRightImage: Boolean
        get() = if (!isLiveLiteralsEnabled) isRightImageDefault else isRightImageState.value

    /**
     * Отступы
     */
    val leftImagePaddingIf: Int
        get() = if (!isLiveLiteralsEnabled) leftImagePaddingIfDefault else leftImagePaddingIfState.value

    val leftImageThreshold: Int
        get() = if (!isLiveLiteralsEnabled) leftImageThresholdDefault else leftImageThresholdState.value

    val leftImagePaddingElseIf: Int
        get() = if (!isLiveLiteralsEnabled) leftImagePaddingElseIfDefault else leftImagePaddingElseIfState.value

    val leftImageThresholdElse: Int
        get() = if (!isLiveLiteralsEnabled) leftImageThresholdElseDefault else leftImageThresholdElseState.value

    val rightImagePaddingIf: Int
        get() = if (!isLiveLiteralsEnabled) rightImagePaddingIfDefault else rightImagePaddingIfState.value

    val rightImageThreshold: Int
        get() = if (!isLiveLiteralsEnabled) rightImageThresholdDefault else rightImageThresholdState.value

    /**
     * The getters differ only in which default and state they read; a new value needs all three
     * pieces: a default, a lazy state with a unique key, and a getter.
     */
    val rightImagePaddingElseIf: Int
        get() = if (!isLiveLiteralsEnabled) rightImagePaddingElseIfDefault else rightImagePaddingElseIfState.value

    val rightImageThresholdElse: Int
        get() = if (!isLiveLiteralsEnabled) rightImageThresholdElseDefault else rightImageThresholdElseState.value

    /**
     * Declared after the getters above, but the object's fields are initialised in order before
     * any outside read, so this placement does not change what those getters return.
     */
    private val isEnabledDefault = true
    private val isEnableState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Boolean\$param-isEnable\$class-ButtonContentImpl", isEnabledDefault) }
    private val leftImageStartDefault = true
    private val leftImageStartState by lazy(LazyThreadSafetyMode.NONE) { liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-imageLeftContent\$class-ButtonContentImpl", leftImageStartDefault) }

    // Значения без отдельного доступа
    private val spareFlagDefault = true
    private val secondSpareFlagDefault = true

    /**
     * Reads isEnableState, seeded with the true default from isEnabledDefault.
     */
    val isEnable: Boolean
        get() = if (!isLiveLiteralsEnabled) isEnabledDefault else isEnableState.value

    /**
     * Uses its own key, separate from isRightImage, so a live change to one of the two booleans
     * leaves the other untouched.
     */
    val leftImageStart: Boolean
        get() = if (!isLiveLiteralsEnabled) leftImageStartDefault else leftImageStartState.value
}
