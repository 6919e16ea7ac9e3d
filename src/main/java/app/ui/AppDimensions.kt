/*
 * Supplies fixed integer sizes through one getter per value, each backed by a private Int field
 * and a nullable State cache. Each getter reads the global isLiveLiteralsEnabled flag on every
 * call. When the flag is off it returns the field and never touches the cache. When it is on, the
 * first call stores the State that liveLiteral returns for that getter's own string key, seeded
 * with the field's value, and that call and later ones return the State's current value. The
 * file-level opt-in is needed because liveLiteral and isLiveLiteralsEnabled are internal Compose
 * API.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Dimension values; each getter returns the plain value unless runtime overrides are enabled,
// in which case the override state is looked up once and cached.
object AppDimensions {
    /**
     * Initial value for getDp10: it is returned directly whenever live literals are disabled, and
     * it is handed to liveLiteral as the seed on the first enabled call.
     */
    private var dp10 = 10
        /**
         * Null until getDp10 runs with live literals enabled; nothing in this object resets it, so
         * once set the same State is reused for the life of the object.
         */
        private var dp10Cache: State<Int>? = null

        /**
         * Worked case: with the flag off this returns 10. With it on, the first call creates a
         * State starting at 10 and returns 10, and later calls return whatever that State holds,
         * which need not be 10.
         */
        fun getDp10(): Int {
            // Fast path on every call while overrides are off: liveLiteral is not called and no
            // State is created.
            if (!isLiveLiteralsEnabled) return dp10

            // Every getter here passes a different key string, so each value has its own State;
            // editing this string changes which key liveLiteral is asked for.
            if (dp10Cache == null) dp10Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size10\$class-MafDimensions", dp10)

            // The non-null assertion holds because the line above assigns the cache whenever it is
            // null; toInt leaves the Int value unchanged.
            return dp10Cache!!.value.toInt()
        }

    /**
     * Getters follow the text order of their numbers rather than numeric order, so getDp100 comes
     * straight after getDp10 and getDp12 comes after getDp110.
     */
    private var dp100 = 100
        private var dp100Cache: State<Int>? = null

        /**
         * Returns 100 while disabled; when enabled it seeds dp100Cache with 100 once and then
         * reads it.
         */
        fun getDp100(): Int {
            if (!isLiveLiteralsEnabled) return dp100

            if (dp100Cache == null) dp100Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size100\$class-MafDimensions", dp100)

            return dp100Cache!!.value.toInt()
        }

    private var dp104 = 104
        private var dp104Cache: State<Int>? = null

        /**
         * Returns 104 with the flag off, otherwise the current value of dp104Cache.
         */
        fun getDp104(): Int {
            if (!isLiveLiteralsEnabled) return dp104

            if (dp104Cache == null) dp104Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size104\$class-MafDimensions", dp104)

            return dp104Cache!!.value.toInt()
        }

    private var dp106 = 106
        private var dp106Cache: State<Int>? = null

        /**
         * Has its own field, cache and key, so nothing here ties its value to getDp104 or
         * getDp110.
         */
        fun getDp106(): Int {
            if (!isLiveLiteralsEnabled) return dp106

            if (dp106Cache == null) dp106Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size106\$class-MafDimensions", dp106)

            return dp106Cache!!.value.toInt()
        }

    private var dp110 = 110
        private var dp110Cache: State<Int>? = null

        /**
         * Returns 110 whenever the flag is off, even if dp110Cache was filled during an earlier
         * enabled call.
         */
        fun getDp110(): Int {
            if (!isLiveLiteralsEnabled) return dp110

            if (dp110Cache == null) dp110Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size110\$class-MafDimensions", dp110)

            return dp110Cache!!.value.toInt()
        }

    private var dp12 = 12
        private var dp12Cache: State<Int>? = null

        /**
         * Returns 12 when disabled; it sits after getDp110 because of the text ordering.
         */
        fun getDp12(): Int {
            if (!isLiveLiteralsEnabled) return dp12

            if (dp12Cache == null) dp12Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size12\$class-MafDimensions", dp12)

            return dp12Cache!!.value.toInt()
        }

    private var dp120 = 120
        private var dp120Cache: State<Int>? = null

        /**
         * The first enabled call seeds the State with 120; after that, only the State decides what
         * is returned.
         */
        fun getDp120(): Int {
            if (!isLiveLiteralsEnabled) return dp120

            if (dp120Cache == null) dp120Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size120\$class-MafDimensions", dp120)

            return dp120Cache!!.value.toInt()
        }

    private var dp128 = 128
        private var dp128Cache: State<Int>? = null

        /**
         * Returns 128, or the cached State's value once overrides are on.
         */
        fun getDp128(): Int {
            if (!isLiveLiteralsEnabled) return dp128

            if (dp128Cache == null) dp128Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size128\$class-MafDimensions", dp128)

            return dp128Cache!!.value.toInt()
        }

    private var dp132 = 132
        private var dp132Cache: State<Int>? = null

        /**
         * Returns 132 through the same lazy State lookup.
         */
        fun getDp132(): Int {
            if (!isLiveLiteralsEnabled) return dp132

            if (dp132Cache == null) dp132Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size132\$class-MafDimensions", dp132)

            return dp132Cache!!.value.toInt()
        }

    private var dp14 = 14
        private var dp14Cache: State<Int>? = null

        /**
         * Returns 14 when disabled; it appears after the 130s because of text ordering.
         */
        fun getDp14(): Int {
            if (!isLiveLiteralsEnabled) return dp14

            if (dp14Cache == null) dp14Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size14\$class-MafDimensions", dp14)

            return dp14Cache!!.value.toInt()
        }

    private var dp140 = 140
        private var dp140Cache: State<Int>? = null

        /**
         * Returns 140, or dp140Cache's current value with the flag on.
         */
        fun getDp140(): Int {
            if (!isLiveLiteralsEnabled) return dp140

            if (dp140Cache == null) dp140Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size140\$class-MafDimensions", dp140)

            return dp140Cache!!.value.toInt()
        }

    private var dp148 = 148
        private var dp148Cache: State<Int>? = null

        /**
         * Returns 148; the cache is created only on the first enabled call.
         */
        fun getDp148(): Int {
            if (!isLiveLiteralsEnabled) return dp148

            if (dp148Cache == null) dp148Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size148\$class-MafDimensions", dp148)

            return dp148Cache!!.value.toInt()
        }

    private var dp16 = 16
        private var dp16Cache: State<Int>? = null

        /**
         * Returns 16 while overrides are off.
         */
        fun getDp16(): Int {
            if (!isLiveLiteralsEnabled) return dp16

            if (dp16Cache == null) dp16Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size16\$class-MafDimensions", dp16)

            return dp16Cache!!.value.toInt()
        }

    private var dp164 = 164
        private var dp164Cache: State<Int>? = null

        /**
         * Returns 164, falling back to the field whenever the flag is off.
         */
        fun getDp164(): Int {
            if (!isLiveLiteralsEnabled) return dp164

            if (dp164Cache == null) dp164Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size164\$class-MafDimensions", dp164)

            return dp164Cache!!.value.toInt()
        }

    private var dp172 = 172
        private var dp172Cache: State<Int>? = null

        /**
         * Returns 172, or its cached State's value.
         */
        fun getDp172(): Int {
            if (!isLiveLiteralsEnabled) return dp172

            if (dp172Cache == null) dp172Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size172\$class-MafDimensions", dp172)

            return dp172Cache!!.value.toInt()
        }

    private var dp18 = 18
        private var dp18Cache: State<Int>? = null

        /**
         * Returns 18; it is listed among the larger values because of text ordering.
         */
        fun getDp18(): Int {
            if (!isLiveLiteralsEnabled) return dp18

            if (dp18Cache == null) dp18Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size18\$class-MafDimensions", dp18)

            return dp18Cache!!.value.toInt()
        }

    private var dp196 = 196
        private var dp196Cache: State<Int>? = null

        /**
         * Returns 196, or dp196Cache's value once it is seeded.
         */
        fun getDp196(): Int {
            if (!isLiveLiteralsEnabled) return dp196

            if (dp196Cache == null) dp196Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size196\$class-MafDimensions", dp196)

            return dp196Cache!!.value.toInt()
        }

    /**
     * Smallest sized value here; getDp2 sits before the 200s because the ordering is by text.
     */
    private var dp2 = 2
        private var dp2Cache: State<Int>? = null

        fun getDp2(): Int {
            if (!isLiveLiteralsEnabled) return dp2

            if (dp2Cache == null) dp2Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size2\$class-MafDimensions", dp2)

            return dp2Cache!!.value.toInt()
        }

    private var dp20 = 20
        private var dp20Cache: State<Int>? = null

        /**
         * Returns 20 when disabled.
         */
        fun getDp20(): Int {
            if (!isLiveLiteralsEnabled) return dp20

            if (dp20Cache == null) dp20Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size20\$class-MafDimensions", dp20)

            return dp20Cache!!.value.toInt()
        }

    private var dp210 = 210
        private var dp210Cache: State<Int>? = null

        /**
         * Returns 210, or the cached override state.
         */
        fun getDp210(): Int {
            if (!isLiveLiteralsEnabled) return dp210

            if (dp210Cache == null) dp210Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size210\$class-MafDimensions", dp210)

            return dp210Cache!!.value.toInt()
        }

    private var dp212 = 212
        private var dp212Cache: State<Int>? = null

        /**
         * Returns 212 under the same two-branch rule.
         */
        fun getDp212(): Int {
            if (!isLiveLiteralsEnabled) return dp212

            if (dp212Cache == null) dp212Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size212\$class-MafDimensions", dp212)

            return dp212Cache!!.value.toInt()
        }

    private var dp22 = 22
        private var dp22Cache: State<Int>? = null

        /**
         * Returns 22; its State is seeded with 22 on first enabled use.
         */
        fun getDp22(): Int {
            if (!isLiveLiteralsEnabled) return dp22

            if (dp22Cache == null) dp22Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size22\$class-MafDimensions", dp22)

            return dp22Cache!!.value.toInt()
        }

    private var dp24 = 24
        private var dp24Cache: State<Int>? = null

        /**
         * Returns 24 while overrides are off.
         */
        fun getDp24(): Int {
            if (!isLiveLiteralsEnabled) return dp24

            if (dp24Cache == null) dp24Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size24\$class-MafDimensions", dp24)

            return dp24Cache!!.value.toInt()
        }

    private var dp250 = 250
        private var dp250Cache: State<Int>? = null

        /**
         * Returns 250, or the value held in dp250Cache.
         */
        fun getDp250(): Int {
            if (!isLiveLiteralsEnabled) return dp250

            if (dp250Cache == null) dp250Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size250\$class-MafDimensions", dp250)

            return dp250Cache!!.value.toInt()
        }

    private var dp256 = 256
        private var dp256Cache: State<Int>? = null

        /**
         * Returns 256; the cache lookup happens at most once while dp256Cache stays set.
         */
        fun getDp256(): Int {
            if (!isLiveLiteralsEnabled) return dp256

            if (dp256Cache == null) dp256Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size256\$class-MafDimensions", dp256)

            return dp256Cache!!.value.toInt()
        }

    private var dp28 = 28
        private var dp28Cache: State<Int>? = null

        /**
         * Returns 28 when disabled.
         */
        fun getDp28(): Int {
            if (!isLiveLiteralsEnabled) return dp28

            if (dp28Cache == null) dp28Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size28\$class-MafDimensions", dp28)

            return dp28Cache!!.value.toInt()
        }

    private var dp32 = 32
        private var dp32Cache: State<Int>? = null

        /**
         * Returns 32, or its State's current value.
         */
        fun getDp32(): Int {
            if (!isLiveLiteralsEnabled) return dp32

            if (dp32Cache == null) dp32Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size32\$class-MafDimensions", dp32)

            return dp32Cache!!.value.toInt()
        }

    private var dp36 = 36
        private var dp36Cache: State<Int>? = null

        /**
         * Returns 36 under the same lazy caching rule.
         */
        fun getDp36(): Int {
            if (!isLiveLiteralsEnabled) return dp36

            if (dp36Cache == null) dp36Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size36\$class-MafDimensions", dp36)

            return dp36Cache!!.value.toInt()
        }

    /**
     * Seed and fallback for getDp4; it sorts among the 40s by text.
     */
    private var dp4 = 4
        private var dp4Cache: State<Int>? = null

        fun getDp4(): Int {
            if (!isLiveLiteralsEnabled) return dp4

            if (dp4Cache == null) dp4Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size4\$class-MafDimensions", dp4)

            return dp4Cache!!.value.toInt()
        }

    private var dp40 = 40
        private var dp40Cache: State<Int>? = null

        /**
         * Returns 40 when the flag is off.
         */
        fun getDp40(): Int {
            if (!isLiveLiteralsEnabled) return dp40

            if (dp40Cache == null) dp40Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size40\$class-MafDimensions", dp40)

            return dp40Cache!!.value.toInt()
        }

    private var dp400 = 400
        private var dp400Cache: State<Int>? = null

        /**
         * Returns 400, the largest value here, or its override state.
         */
        fun getDp400(): Int {
            if (!isLiveLiteralsEnabled) return dp400

            if (dp400Cache == null) dp400Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size400\$class-MafDimensions", dp400)

            return dp400Cache!!.value.toInt()
        }

    private var dp44 = 44
        private var dp44Cache: State<Int>? = null

        /**
         * Returns 44, or dp44Cache's current value.
         */
        fun getDp44(): Int {
            if (!isLiveLiteralsEnabled) return dp44

            if (dp44Cache == null) dp44Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size44\$class-MafDimensions", dp44)

            return dp44Cache!!.value.toInt()
        }

    private var dp460 = 460
        private var dp460Cache: State<Int>? = null

        /**
         * Returns 460; its cache is created on the first enabled call.
         */
        fun getDp460(): Int {
            if (!isLiveLiteralsEnabled) return dp460

            if (dp460Cache == null) dp460Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size460\$class-MafDimensions", dp460)

            return dp460Cache!!.value.toInt()
        }

    private var dp48 = 48
        private var dp48Cache: State<Int>? = null

        /**
         * Returns 48 when disabled.
         */
        fun getDp48(): Int {
            if (!isLiveLiteralsEnabled) return dp48

            if (dp48Cache == null) dp48Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size48\$class-MafDimensions", dp48)

            return dp48Cache!!.value.toInt()
        }

    private var dp52 = 52
        private var dp52Cache: State<Int>? = null

        /**
         * Returns 52, or its cached State value.
         */
        fun getDp52(): Int {
            if (!isLiveLiteralsEnabled) return dp52

            if (dp52Cache == null) dp52Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size52\$class-MafDimensions", dp52)

            return dp52Cache!!.value.toInt()
        }

    private var dp56 = 56
        private var dp56Cache: State<Int>? = null

        /**
         * Returns 56 while overrides are off.
         */
        fun getDp56(): Int {
            if (!isLiveLiteralsEnabled) return dp56

            if (dp56Cache == null) dp56Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size56\$class-MafDimensions", dp56)

            return dp56Cache!!.value.toInt()
        }

    private var dp58 = 58
        private var dp58Cache: State<Int>? = null

        /**
         * Returns 58 under the same pattern.
         */
        fun getDp58(): Int {
            if (!isLiveLiteralsEnabled) return dp58

            if (dp58Cache == null) dp58Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size58\$class-MafDimensions", dp58)

            return dp58Cache!!.value.toInt()
        }

    private var dp6 = 6
        private var dp6Cache: State<Int>? = null

        /**
         * Returns 6; it is placed among the 60s because of text ordering.
         */
        fun getDp6(): Int {
            if (!isLiveLiteralsEnabled) return dp6

            if (dp6Cache == null) dp6Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size6\$class-MafDimensions", dp6)

            return dp6Cache!!.value.toInt()
        }

    private var dp60 = 60
        private var dp60Cache: State<Int>? = null

        /**
         * Returns 60, or dp60Cache's current value.
         */
        fun getDp60(): Int {
            if (!isLiveLiteralsEnabled) return dp60

            if (dp60Cache == null) dp60Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size60\$class-MafDimensions", dp60)

            return dp60Cache!!.value.toInt()
        }

    private var dp64 = 64
        private var dp64Cache: State<Int>? = null

        /**
         * Returns 64 when disabled.
         */
        fun getDp64(): Int {
            if (!isLiveLiteralsEnabled) return dp64

            if (dp64Cache == null) dp64Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size64\$class-MafDimensions", dp64)

            return dp64Cache!!.value.toInt()
        }

    private var dp68 = 68
        private var dp68Cache: State<Int>? = null

        /**
         * Returns 68, or its override state once seeded.
         */
        fun getDp68(): Int {
            if (!isLiveLiteralsEnabled) return dp68

            if (dp68Cache == null) dp68Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size68\$class-MafDimensions", dp68)

            return dp68Cache!!.value.toInt()
        }

    private var dp8 = 8
        private var dp8Cache: State<Int>? = null

        /**
         * Returns 8; it appears late in the list because of text ordering.
         */
        fun getDp8(): Int {
            if (!isLiveLiteralsEnabled) return dp8

            if (dp8Cache == null) dp8Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size8\$class-MafDimensions", dp8)

            return dp8Cache!!.value.toInt()
        }

    private var dp80 = 80
        private var dp80Cache: State<Int>? = null

        /**
         * Returns 80 when the flag is off.
         */
        fun getDp80(): Int {
            if (!isLiveLiteralsEnabled) return dp80

            if (dp80Cache == null) dp80Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size80\$class-MafDimensions", dp80)

            return dp80Cache!!.value.toInt()
        }

    private var dp88 = 88
        private var dp88Cache: State<Int>? = null

        /**
         * Returns 88, or dp88Cache's value.
         */
        fun getDp88(): Int {
            if (!isLiveLiteralsEnabled) return dp88

            if (dp88Cache == null) dp88Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size88\$class-MafDimensions", dp88)

            return dp88Cache!!.value.toInt()
        }

    private var dp90 = 90
        private var dp90Cache: State<Int>? = null

        /**
         * Returns 90 under the same two-branch rule.
         */
        fun getDp90(): Int {
            if (!isLiveLiteralsEnabled) return dp90

            if (dp90Cache == null) dp90Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size90\$class-MafDimensions", dp90)

            return dp90Cache!!.value.toInt()
        }

    private var dp94 = 94
        private var dp94Cache: State<Int>? = null

        /**
         * Returns 94, the last of the sized getters.
         */
        fun getDp94(): Int {
            if (!isLiveLiteralsEnabled) return dp94

            if (dp94Cache == null) dp94Cache = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$fun-size94\$class-MafDimensions", dp94)

            return dp94Cache!!.value.toInt()
        }

    /**
     * Starts at 0, so getDefaultDp returns 0 while overrides are off.
     */
    private var defaultDp = 0
        private var defaultDpCache: State<Int>? = null

        fun getDefaultDp(): Int {
            if (!isLiveLiteralsEnabled) return defaultDp

            // Its key has no size part, unlike the sized getters, but the caching and the fallback
            // to the field work the same way.
            if (defaultDpCache == null) defaultDpCache = liveLiteral("Int\$class-MafDimensions", defaultDp)

            return defaultDpCache!!.value.toInt()
        }
}
