/*
 * Defines four BaseFilterItemView sets of 24 ascending Dp values. The arguments are positional, so
 * each slot matches the same constructor parameter across all four sets.
 */
package app.instore.facepay

import androidx.compose.ui.unit.dp

/**
 * This is the base set: its third slot, 6 dp, becomes 8 dp in sizesWide, 12 dp in sizesNarrow and
 * 16 dp in sizesCompact.
 */
val sizesDefault: BaseFilterItemView =
    BaseFilterItemView(
        1.5.dp,
        3.dp,
        6.dp,
        7.5.dp,
        9.dp,
        12.dp,
        15.dp,
        18.dp,
        27.dp,
        30.dp,
        33.dp,
        36.dp,
        39.dp,
        43.dp,
        48.dp,
        60.dp,
        75.dp,
        165.dp,
        183.dp,
        218.dp,
        240.dp,
        262.5.dp,
        268.5.dp,
        281.dp
    )

/**
 * Each value is about four thirds of the default, for example 1.5 dp to 2 dp and 240 dp to 320 dp,
 * with a few rounded, such as 43 dp to 58 dp.
 */
val sizesWide: BaseFilterItemView =
    BaseFilterItemView(
        2.dp,
        4.dp,
        8.dp,
        10.dp,
        12.dp,
        16.dp,
        20.dp,
        24.dp,
        36.dp,
        40.dp,
        44.dp,
        48.dp,
        52.dp,
        58.dp,
        64.dp,
        80.dp,
        100.dp,
        220.dp,
        244.dp,
        290.dp,
        320.dp,
        350.dp,
        358.dp,
        375.dp
    )

/**
 * The values are roughly double the default, 1.5 dp to 3 dp, though some differ slightly, such as
 * 87 dp where doubling 43 dp gives 86 dp.
 */
val sizesNarrow: BaseFilterItemView =
    BaseFilterItemView(
        3.dp,
        6.dp,
        12.dp,
        15.dp,
        18.dp,
        24.dp,
        30.dp,
        36.dp,
        54.dp,
        60.dp,
        66.dp,
        72.dp,
        78.dp,
        87.dp,
        95.dp,
        120.dp,
        150.dp,
        330.dp,
        366.dp,
        435.dp,
        480.dp,
        525.dp,
        537.dp,
        562.dp
    )

/**
 * Every slot is exactly double sizesWide, so 2 dp becomes 4 dp and 375 dp becomes 750 dp.
 */
val sizesCompact: BaseFilterItemView =
    BaseFilterItemView(
        4.dp,
        8.dp,
        16.dp,
        20.dp,
        24.dp,
        32.dp,
        40.dp,
        48.dp,
        72.dp,
        80.dp,
        88.dp,
        96.dp,
        104.dp,
        116.dp,
        128.dp,
        160.dp,
        200.dp,
        440.dp,
        488.dp,
        580.dp,
        640.dp,
        700.dp,
        716.dp,
        750.dp
    )
