/*
 * Builds the catalogue of color filters for a picker. getColorGroups assembles nine named groups
 * in a fixed order, and each group's filter list comes from one builder. Each builder creates
 * FilterInfo entries that point at images in the assets gradient folder. Every builder ends the
 * same way: it reads PurchaseHelpr.hasAllBuy(context) once, then walks its list by index to set
 * lock state; all but the gradient builder also rewrite filterName into a color-word-plus-index
 * form. Nothing is kept between calls, and each call builds new FilterInfo objects, so lock flags
 * reflect the purchase state at the moment of the call.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import galdevio.camera.com.commonlib.PurchaseHelpr

/**
 * Holds no instance state. Every member lives in the companion object, so callers use
 * ColorFilterSource.getColorGroups(context) or one of the per-color builders without creating an
 * instance.
 */
class ColorFilterSource {


    /**
     * Every builder here is public, so a caller can fetch one color family directly. Each such
     * call still runs its own purchase check and returns an independent list whose entries are not
     * shared with any other call.
     */
    companion object {


        /**
         * Returns nine groups in this order: GRADIENT, GREEN, BLUE, PURPLE, GREY, ORANGE, PINK,
         * RED, YELLOW. This order differs from the order the builders are declared below, and the
         * list position is what callers see. Each group calls its builder exactly once, so one
         * full call reads PurchaseHelpr.hasAllBuy nine times, once per builder, and builds every
         * FilterInfo from scratch.
         */
        fun getColorGroups(context: Context): java.util.ArrayList<ColorGroupInfo> {

            // Kotlin's ArrayList is an alias of java.util.ArrayList on the JVM, so this list
            // matches the declared return type without any conversion.
            val list = ArrayList<ColorGroupInfo>()

            // GRADIENT is the only group that sets backgroundResId. The other eight leave it at
            // whatever ColorGroupInfo starts with, so code that reads it must cope with that
            // default for every group but this one.
            val groupInfo = ColorGroupInfo()
            groupInfo.groupName = "GRADIENT"
            // Color.rgb packs an opaque ARGB int with alpha 255, so rgb(255, 69, 0) becomes
            // 0xFFFF4500. The RED group below uses the same three values, so groupColor alone
            // cannot tell these two groups apart; groupName can.
            groupInfo.groupColor = Color.rgb(255, 69, 0)
            groupInfo.backgroundResId = Drawables.bg_color_gradient
            // Produces 23 image entries, indices 0 to 22. When the user has not bought everything,
            // the upper eleven of them carry the ad lock.
            groupInfo.filterList = getGradientFilters(context)
            list.add(groupInfo)

            // GREEN is second in the returned list even though its builder is declared after the
            // red one.
            val groupInfo1 = ColorGroupInfo()
            groupInfo1.groupName = "GREEN"
            // rgb(127, 255, 212) packs to 0xFF7FFFD4.
            groupInfo1.groupColor = Color.rgb(127, 255, 212)
            // getGreenFilters yields 29 entries. Without the full purchase, indices 11 to 28 get
            // the ad lock and the first eleven stay free.
            groupInfo1.filterList = getGreenFilters(context)
            list.add(groupInfo1)

            val groupInfo2 = ColorGroupInfo()
            groupInfo2.groupName = "BLUE"
            // rgb(0, 191, 255) packs to 0xFF00BFFF.
            groupInfo2.groupColor = Color.rgb(0, 191, 255)
            // getBlueColorFilters yields 29 entries and splits them like green: indices 0 to 10
            // are always open, and 11 to 28 are locked when the purchase is incomplete.
            groupInfo2.filterList = getBlueColorFilters(context)
            list.add(groupInfo2)

            val groupInfo3 = ColorGroupInfo()
            groupInfo3.groupName = "PURPLE"
            // rgb(147, 112, 219) packs to 0xFF9370DB.
            groupInfo3.groupColor = Color.rgb(147, 112, 219)
            // getPurpleFilters yields 19 entries, so at most indices 11 to 18 are locked, eight
            // filters.
            groupInfo3.filterList = getPurpleFilters(context)
            list.add(groupInfo3)

            val groupInfo4 = ColorGroupInfo()
            groupInfo4.groupName = "GREY"
            // rgb(119, 136, 153) packs to 0xFF778899.
            groupInfo4.groupColor = Color.rgb(119, 136, 153)
            // getGreyFilters yields 17 entries, the fewest of any group. At most indices 11 to 16
            // are locked, six filters.
            groupInfo4.filterList = getGreyFilters(context)
            list.add(groupInfo4)


            val groupInfo5 = ColorGroupInfo()
            groupInfo5.groupName = "ORANGE"
            // rgb(255, 165, 0) packs to 0xFFFFA500.
            groupInfo5.groupColor = Color.rgb(255, 165, 0)
            // getOrangeFilters yields 21 entries, one image appearing twice among them. At most
            // indices 11 to 20 are locked.
            groupInfo5.filterList = getOrangeFilters(context)
            list.add(groupInfo5)


            val groupInfo6 = ColorGroupInfo()
            groupInfo6.groupName = "PINK"
            // rgb(255, 192, 203) packs to 0xFFFFC0CB.
            groupInfo6.groupColor = Color.rgb(255, 192, 203)
            // getPinkFilters yields 24 entries. Up to thirteen of them, indices 11 to 23, can be
            // locked.
            groupInfo6.filterList = getPinkFilters(context)
            list.add(groupInfo6)

            val groupInfo7 = ColorGroupInfo()
            groupInfo7.groupName = "RED"
            // Same packed value as GRADIENT, 0xFFFF4500, so only the name separates these two
            // groups.
            groupInfo7.groupColor = Color.rgb(255, 69, 0)
            // getRedFilters yields 18 entries but uses a lower lock threshold than the other color
            // builders. Indices 8 to 17 can be locked, which leaves only eight filters that are
            // always free.
            groupInfo7.filterList = getRedFilters(context)
            list.add(groupInfo7)

            val groupInfo8 = ColorGroupInfo()
            groupInfo8.groupName = "YELLOW"
            // rgb(240, 255, 0) packs to 0xFFF0FF00. YELLOW is added last, so it sits at index 8 of
            // the returned list.
            groupInfo8.groupColor = Color.rgb(240, 255, 0)
            groupInfo8.filterList = getYellowFilters(context)
            list.add(groupInfo8)

            // The result always has exactly nine groups. Nothing here drops a group whose filter
            // list is fully locked, and the builders never return an empty list.
            return list
        }

        /**
         * Generates its entries from a numeric pattern instead of listing them one by one. Each
         * index i maps to gradient/gradient<i>.png in the assets, so adding an image means raising
         * maxCount and shipping a file with the next number. This is the only builder that keeps
         * the filterName it assigns while building, because it runs no renaming pass afterwards.
         */
        fun getGradientFilters(context: Context): java.util.ArrayList<BaseFilterInfo> {

            val list = ArrayList<BaseFilterInfo>()

            // maxCount is an inclusive upper bound because the loop uses 0..maxCount. The value 22
            // gives 23 entries, gradient0.png through gradient22.png.
            val maxCount = 22

            for (i in 0..maxCount) {
                // A new FilterInfo is built on each pass, so no entry is shared with an earlier
                // call or with another group.
                val f = FilterInfo()
                f.iconPath = "file:///android_asset/gradient/gradient" + i + ".png"
                // Concatenating an Int turns i into its decimal text. Index 5 therefore gives
                // displayName GRADIENT 5, filterName GRADIENT filter 5 and assetPath
                // gradient/gradient5.png.
                f.displayName = "GRADIENT " + i
                f.filterName = "GRADIENT filter " + i
                f.assetPath = "gradient/gradient" + i + ".png"
                // Every entry in this file is tagged FilterType.Gradient, the solid-color families
                // included, so code that branches on filterType treats them all the same way.
                f.filterType = FilterType.Gradient
                list.add(f)
            }

            // Evaluated once, before the lock loop rather than per entry, so one purchase query
            // serves all 23 entries. The negation makes it true exactly when the user has not
            // bought everything.
            val isNeedUnlock = !PurchaseHelpr.hasAllBuy(context)

            // the last 11 gradients need a rewarded ad unless everything was bought
            for (i in list.size - 11..list.size - 1) {
                // With list.size at 23, the range is 12..22. It needs at least eleven entries in
                // the list; with fewer, list.size - 11 would be negative and list[i] would throw
                // IndexOutOfBoundsException.
                val f = list[i]
                // When the purchase is complete nothing is written here, so lockInfo keeps the
                // value FilterInfo gives it at construction. Entries 0 to 11 are never touched in
                // either case.
                if (isNeedUnlock) {
                    f.lockInfo = AdLockType.LOCK_WATCHADVIDEO
                }
            }

            // The list holds FilterInfo objects under the BaseFilterInfo type, which compiles only
            // because FilterInfo is a subtype of BaseFilterInfo.
            return list
        }


        /**
         * Lists 29 named blue images one by one in picker order, then runs the shared finishing
         * pass. That pass renames each filterName to blue color plus its index and locks indices
         * above 10 when the purchase is incomplete. Locking goes by position, not by name, so
         * inserting an entry near the top shifts which named colors fall behind the lock.
         */
        fun getBlueColorFilters(context: Context): java.util.ArrayList<BaseFilterInfo> {

            val list = ArrayList<BaseFilterInfo>()

            // Each entry is declared with var but never reassigned. The separate variable per
            // entry only keeps the property blocks apart.
            var f = FilterInfo()
            f.iconPath = "file:///android_asset/gradient/Alice-Blue.jpg"
            f.displayName = "Alice Blue"
            // This filterName is temporary. The loop at the end replaces it with blue color0, so
            // the COLOR filter text set on any blue entry does not survive the call.
            f.filterName = "COLOR filter Alice Blue"
            // The folder is named gradient even for these solid swatches. Every color builder
            // reads from that same folder, so each file name shares one namespace with all the
            // other families.
            f.assetPath = "gradient/Alice-Blue.jpg"
            f.filterType = FilterType.Gradient

            f.displayName = "Alice Blue"

            list.add(f)

            var f1 = FilterInfo()
            f1.iconPath = "file:///android_asset/gradient/Humming-Bird.jpg"
            f1.displayName = "Humming Bird"
            f1.filterName = "COLOR filter Humming Bird"
            f1.assetPath = "gradient/Humming-Bird.jpg"
            f1.filterType = FilterType.Gradient
            f1.displayName = "Humming Bird"
            list.add(f1)

            var f2 = FilterInfo()
            f2.iconPath = "file:///android_asset/gradient/Spray.jpg"
            f2.displayName = "Spray"
            f2.filterName = "COLOR filter Spray"
            f2.assetPath = "gradient/Spray.jpg"
            f2.filterType = FilterType.Gradient
            f2.displayName = "Spray"
            list.add(f2)

            var f3 = FilterInfo()
            f3.iconPath = "file:///android_asset/gradient/Iris-Blue.jpg"
            f3.displayName = "Iris Blue"
            f3.filterName = "COLOR filter Iris Blue"
            f3.assetPath = "gradient/Iris-Blue.jpg"
            f3.filterType = FilterType.Gradient
            f3.displayName = "Iris Blue"
            list.add(f3)

            var f4 = FilterInfo()
            f4.iconPath = "file:///android_asset/gradient/Shakespeare.jpg"
            f4.displayName = "Shakespeare"
            f4.filterName = "COLOR filter Shakespeare"
            f4.assetPath = "gradient/Shakespeare.jpg"
            f4.filterType = FilterType.Gradient
            f4.displayName = "Shakespeare"
            list.add(f4)

            var f5 = FilterInfo()
            f5.iconPath = "file:///android_asset/gradient/Ming.jpg"
            f5.displayName = "Ming"
            f5.filterName = "COLOR filter Ming"
            f5.assetPath = "gradient/Ming.jpg"
            f5.filterType = FilterType.Gradient
            f5.displayName = "Ming"
            list.add(f5)

            var f6 = FilterInfo()
            f6.iconPath = "file:///android_asset/gradient/Sherpa-Blue.jpg"
            f6.displayName = "Sherpa Blue"
            f6.filterName = "COLOR filter Sherpa Blue"
            f6.assetPath = "gradient/Sherpa-Blue.jpg"
            f6.filterType = FilterType.Gradient
            f6.displayName = "Sherpa Blue"
            list.add(f6)

            var f7 = FilterInfo()
            f7.iconPath = "file:///android_asset/gradient/Pickled-Bluewood.jpg"
            f7.displayName = "Pickled Bluewood"
            f7.filterName = "COLOR filter Pickled Bluewood"
            f7.assetPath = "gradient/Pickled-Bluewood.jpg"
            f7.filterType = FilterType.Gradient
            f7.displayName = "Pickled Bluewood"
            list.add(f7)

            var f8 = FilterInfo()
            f8.iconPath = "file:///android_asset/gradient/Madison.jpg"
            f8.displayName = "Madison"
            f8.filterName = "COLOR filter Madison"
            f8.assetPath = "gradient/Madison.jpg"
            f8.filterType = FilterType.Gradient
            f8.displayName = "Madison"
            list.add(f8)

            var f9 = FilterInfo()
            f9.iconPath = "file:///android_asset/gradient/Ebony-Clay.jpg"
            f9.displayName = "Ebony Clay"
            f9.filterName = "COLOR filter Ebony Clay"
            f9.assetPath = "gradient/Ebony-Clay.jpg"
            f9.filterType = FilterType.Gradient
            f9.displayName = "Ebony Clay"
            list.add(f9)

            // Shark is index 10, the last blue entry that stays free whatever the purchase state.
            var f10 = FilterInfo()
            f10.iconPath = "file:///android_asset/gradient/Shark.jpg"
            f10.displayName = "Shark"
            f10.filterName = "COLOR filter Shark"
            f10.assetPath = "gradient/Shark.jpg"
            f10.filterType = FilterType.Gradient
            f10.displayName = "Shark"
            list.add(f10)

            // Jordy Blue is index 11, the first blue entry the final loop can lock. Every entry
            // added after it can be locked too.
            var f11 = FilterInfo()
            f11.iconPath = "file:///android_asset/gradient/Jordy-Blue.jpg"
            f11.displayName = "Jordy Blue"
            f11.filterName = "COLOR filter Jordy Blue"
            f11.assetPath = "gradient/Jordy-Blue.jpg"
            f11.filterType = FilterType.Gradient
            f11.displayName = "Jordy Blue"
            list.add(f11)

            var f12 = FilterInfo()
            f12.iconPath = "file:///android_asset/gradient/Malibu.jpg"
            f12.displayName = "Malibu"
            f12.filterName = "COLOR filter Malibu"
            f12.assetPath = "gradient/Malibu.jpg"
            f12.filterType = FilterType.Gradient
            f12.displayName = "Malibu"
            list.add(f12)

            var f13 = FilterInfo()
            f13.iconPath = "file:///android_asset/gradient/Picton-Blue.jpg"
            f13.displayName = "Picton Blue"
            f13.filterName = "COLOR filter Picton Blue"
            f13.assetPath = "gradient/Picton-Blue.jpg"
            f13.filterType = FilterType.Gradient
            f13.displayName = "Picton Blue"
            list.add(f13)

            var f14 = FilterInfo()
            f14.iconPath = "file:///android_asset/gradient/Deep-Sky-Blue.jpg"
            f14.displayName = "Deep Sky Blue"
            f14.filterName = "COLOR filter Deep Sky Blue"
            f14.assetPath = "gradient/Deep-Sky-Blue.jpg"
            f14.filterType = FilterType.Gradient
            f14.displayName = "Deep Sky Blue"
            list.add(f14)

            var f15 = FilterInfo()
            f15.iconPath = "file:///android_asset/gradient/Dodger-Blue.jpg"
            f15.displayName = "Dodger Blue"
            f15.filterName = "COLOR filter Dodger Blue"
            f15.assetPath = "gradient/Dodger-Blue.jpg"
            f15.filterType = FilterType.Gradient
            f15.displayName = "Dodger Blue"
            list.add(f15)

            var f16 = FilterInfo()
            f16.iconPath = "file:///android_asset/gradient/Curious-Blue.jpg"
            f16.displayName = "Curious Blue"
            f16.filterName = "COLOR filter Curious Blue"
            f16.assetPath = "gradient/Curious-Blue.jpg"
            f16.filterType = FilterType.Gradient
            f16.displayName = "Curious Blue"
            list.add(f16)

            var f17 = FilterInfo()
            f17.iconPath = "file:///android_asset/gradient/Mariner.jpg"
            f17.displayName = "Mariner"
            f17.filterName = "COLOR filter Mariner"
            f17.assetPath = "gradient/Mariner.jpg"
            f17.filterType = FilterType.Gradient
            f17.displayName = "Mariner"
            list.add(f17)

            var f18 = FilterInfo()
            f18.iconPath = "file:///android_asset/gradient/Fountain-Blue.jpg"
            f18.displayName = "Fountain Blue"
            f18.filterName = "COLOR filter Fountain Blue"
            f18.assetPath = "gradient/Fountain-Blue.jpg"
            f18.filterType = FilterType.Gradient
            f18.displayName = "Fountain Blue"
            list.add(f18)

            var f19 = FilterInfo()
            f19.iconPath = "file:///android_asset/gradient/Summer-Sky.jpg"
            f19.displayName = "Summer Sky"
            f19.filterName = "COLOR filter Summer Sky"
            f19.assetPath = "gradient/Summer-Sky.jpg"
            f19.filterType = FilterType.Gradient
            f19.displayName = "Summer Sky"
            list.add(f19)

            var f20 = FilterInfo()
            f20.iconPath = "file:///android_asset/gradient/Jelly-Bean.jpg"
            f20.displayName = "Jelly Bean"
            f20.filterName = "COLOR filter Jelly Bean"
            f20.assetPath = "gradient/Jelly-Bean.jpg"
            f20.filterType = FilterType.Gradient
            f20.displayName = "Jelly Bean"
            list.add(f20)

            var f21 = FilterInfo()
            f21.iconPath = "file:///android_asset/gradient/Havelock-Blue.jpg"
            f21.displayName = "Havelock Blue"
            f21.filterName = "COLOR filter Havelock Blue"
            f21.assetPath = "gradient/Havelock-Blue.jpg"
            f21.filterType = FilterType.Gradient
            f21.displayName = "Havelock Blue"
            list.add(f21)

            var f22 = FilterInfo()
            f22.iconPath = "file:///android_asset/gradient/Air-Force-Blue.jpg"
            f22.displayName = "Air Force Blue"
            f22.filterName = "COLOR filter Air Force Blue"
            f22.assetPath = "gradient/Air-Force-Blue.jpg"
            f22.filterType = FilterType.Gradient
            f22.displayName = "Air Force Blue"
            list.add(f22)

            var f23 = FilterInfo()
            f23.iconPath = "file:///android_asset/gradient/San-Marino.jpg"
            f23.displayName = "San Marino"
            f23.filterName = "COLOR filter San Marino"
            f23.assetPath = "gradient/San-Marino.jpg"
            f23.filterType = FilterType.Gradient
            f23.displayName = "San Marino"
            list.add(f23)

            var f24 = FilterInfo()
            f24.iconPath = "file:///android_asset/gradient/Chambray.jpg"
            f24.displayName = "Chambray"
            f24.filterName = "COLOR filter Chambray"
            f24.assetPath = "gradient/Chambray.jpg"
            f24.filterType = FilterType.Gradient
            f24.displayName = "Chambray"
            list.add(f24)

            // Jacksons Purple sits at index 25 of the blue list. Its place here, not its name,
            // decides its group and its lock state.
            var f25 = FilterInfo()
            f25.iconPath = "file:///android_asset/gradient/Jacksons-Purple.jpg"
            f25.displayName = "Jacksons Purple"
            f25.filterName = "COLOR filter Jacksons Purple"
            f25.assetPath = "gradient/Jacksons-Purple.jpg"
            f25.filterType = FilterType.Gradient
            f25.displayName = "Jacksons Purple"
            list.add(f25)

            var f26 = FilterInfo()
            f26.iconPath = "file:///android_asset/gradient/Han-Purple.jpg"
            f26.displayName = "Han Purple"
            f26.filterName = "COLOR filter Han Purple"
            f26.assetPath = "gradient/Han-Purple.jpg"
            f26.filterType = FilterType.Gradient
            f26.displayName = "Han Purple"
            list.add(f26)

            var f27 = FilterInfo()
            f27.iconPath = "file:///android_asset/gradient/Royal-Blue.jpg"
            f27.displayName = "Royal Blue"
            f27.filterName = "COLOR filter Royal Blue"
            f27.assetPath = "gradient/Royal-Blue.jpg"
            f27.filterType = FilterType.Gradient
            f27.displayName = "Royal Blue"
            list.add(f27)

            // Persian Blue is index 28, the last entry. list.size becomes 29 after this add, and
            // that size bounds the final loop.
            var f28 = FilterInfo()
            f28.iconPath = "file:///android_asset/gradient/Persian-Blue.jpg"
            f28.displayName = "Persian Blue"
            f28.filterName = "COLOR filter Persian Blue"
            f28.assetPath = "gradient/Persian-Blue.jpg"
            f28.filterType = FilterType.Gradient
            f28.displayName = "Persian Blue"
            list.add(f28)

            // Read after all entries are added and before the loop, so one query covers the whole
            // list.
            val isNeedUnlock = !PurchaseHelpr.hasAllBuy(context)
            // 0..list.size - 1 is an inclusive range covering every index, here 0 to 28. For an
            // empty list it would be 0..-1 and would not run.
            for (i in 0..list.size - 1) {
                val f = list[i]
                // Overwrites the COLOR filter text with a positional name; index 4, Shakespeare,
                // becomes blue color4. Because the name depends on position, reordering entries
                // changes which filterName each image carries.
                f.filterName = "blue color" + i
                // i > 10 means indices 11 and up. When isNeedUnlock is false the branch never runs
                // and nothing is locked. Example: index 10 stays open, and index 11 gets
                // LOCK_WATCHADVIDEO.
                if (i > 10 && isNeedUnlock) {
                    f.lockInfo = AdLockType.LOCK_WATCHADVIDEO
                }
            }

            // Returns 29 entries: eleven always free and, without the full purchase, eighteen
            // locked.
            return list
        }

        /**
         * Builds 18 yellow images the same way as the blue builder: explicit entries first, then a
         * pass that renames filterName to yellow color plus its index and locks indices past 10
         * when the purchase is incomplete.
         */
        fun getYellowFilters(context: Context): java.util.ArrayList<BaseFilterInfo> {

            val list = ArrayList<BaseFilterInfo>()

            var f = FilterInfo()
            f.iconPath = "file:///android_asset/gradient/Orchid-White.jpg"
            f.displayName = "Orchid White"
            // Temporary; the final loop turns it into yellow color0.
            f.filterName = "COLOR filter Orchid White"
            f.assetPath = "gradient/Orchid-White.jpg"
            f.filterType = FilterType.Gradient

            f.displayName = "Orchid White"

            list.add(f)

            var f1 = FilterInfo()
            f1.iconPath = "file:///android_asset/gradient/Gin-Fizz.jpg"
            f1.displayName = "Gin Fizz"
            f1.filterName = "COLOR filter Gin Fizz"
            f1.assetPath = "gradient/Gin-Fizz.jpg"
            f1.filterType = FilterType.Gradient
            f1.displayName = "Gin Fizz"
            list.add(f1)

            var f2 = FilterInfo()
            f2.iconPath = "file:///android_asset/gradient/Cream.jpg"
            f2.displayName = "Cream"
            f2.filterName = "COLOR filter Cream"
            f2.assetPath = "gradient/Cream.jpg"
            f2.filterType = FilterType.Gradient
            f2.displayName = "Cream"
            list.add(f2)

            var f3 = FilterInfo()
            f3.iconPath = "file:///android_asset/gradient/Dolly.jpg"
            f3.displayName = "Dolly"
            f3.filterName = "COLOR filter Dolly"
            f3.assetPath = "gradient/Dolly.jpg"
            f3.filterType = FilterType.Gradient
            f3.displayName = "Dolly"
            list.add(f3)

            var f4 = FilterInfo()
            f4.iconPath = "file:///android_asset/gradient/Marigold-Yellow.jpg"
            f4.displayName = "Marigold Yellow"
            f4.filterName = "COLOR filter Marigold Yellow"
            f4.assetPath = "gradient/Marigold-Yellow.jpg"
            f4.filterType = FilterType.Gradient
            f4.displayName = "Marigold Yellow"
            list.add(f4)

            var f5 = FilterInfo()
            f5.iconPath = "file:///android_asset/gradient/Witch-Haze.jpg"
            f5.displayName = "Witch Haze"
            f5.filterName = "COLOR filter Witch Haze"
            f5.assetPath = "gradient/Witch-Haze.jpg"
            f5.filterType = FilterType.Gradient
            f5.displayName = "Witch Haze"
            list.add(f5)

            var f6 = FilterInfo()
            f6.iconPath = "file:///android_asset/gradient/Salomie.jpg"
            f6.displayName = "Salomie"
            f6.filterName = "COLOR filter Salomie"
            f6.assetPath = "gradient/Salomie.jpg"
            f6.filterType = FilterType.Gradient
            f6.displayName = "Salomie"
            list.add(f6)

            var f7 = FilterInfo()
            f7.iconPath = "file:///android_asset/gradient/Candy-Corn.jpg"
            f7.displayName = "Candy Corn"
            f7.filterName = "COLOR filter Candy Corn"
            f7.assetPath = "gradient/Candy-Corn.jpg"
            f7.filterType = FilterType.Gradient
            f7.displayName = "Candy Corn"
            list.add(f7)

            var f8 = FilterInfo()
            f8.iconPath = "file:///android_asset/gradient/Energy-Yellow.jpg"
            f8.displayName = "Energy Yellow"
            f8.filterName = "COLOR filter Energy Yellow"
            f8.assetPath = "gradient/Energy-Yellow.jpg"
            f8.filterType = FilterType.Gradient
            f8.displayName = "Energy Yellow"
            list.add(f8)

            var f9 = FilterInfo()
            f9.iconPath = "file:///android_asset/gradient/Turbo.jpg"
            f9.displayName = "Turbo"
            f9.filterName = "COLOR filter Turbo"
            f9.assetPath = "gradient/Turbo.jpg"
            f9.filterType = FilterType.Gradient
            f9.displayName = "Turbo"
            list.add(f9)

            // Chartreuse Yellow is index 10, the last yellow entry left open without the purchase.
            var f10 = FilterInfo()
            f10.iconPath = "file:///android_asset/gradient/Chartreuse-Yellow.jpg"
            f10.displayName = "Chartreuse Yellow"
            f10.filterName = "COLOR filter Chartreuse Yellow"
            f10.assetPath = "gradient/Chartreuse-Yellow.jpg"
            f10.filterType = FilterType.Gradient
            f10.displayName = "Chartreuse Yellow"
            list.add(f10)

            // Yellow is index 11, the first yellow entry that can be locked. Seven entries,
            // indices 11 to 17, fall in that range.
            var f11 = FilterInfo()
            f11.iconPath = "file:///android_asset/gradient/Yellow.jpg"
            f11.displayName = "Yellow"
            f11.filterName = "COLOR filter Yellow"
            f11.assetPath = "gradient/Yellow.jpg"
            f11.filterType = FilterType.Gradient
            f11.displayName = "Yellow"
            list.add(f11)

            var f12 = FilterInfo()
            f12.iconPath = "file:///android_asset/gradient/Buff.jpg"
            f12.displayName = "Buff"
            f12.filterName = "COLOR filter Buff"
            f12.assetPath = "gradient/Buff.jpg"
            f12.filterType = FilterType.Gradient
            f12.displayName = "Buff"
            list.add(f12)

            var f13 = FilterInfo()
            f13.iconPath = "file:///android_asset/gradient/Cream-Can.jpg"
            f13.displayName = "Cream Can"
            f13.filterName = "COLOR filter Cream Can"
            f13.assetPath = "gradient/Cream-Can.jpg"
            f13.filterType = FilterType.Gradient
            f13.displayName = "Cream Can"
            list.add(f13)

            var f14 = FilterInfo()
            f14.iconPath = "file:///android_asset/gradient/Confetti.jpg"
            f14.displayName = "Confetti"
            f14.filterName = "COLOR filter Confetti"
            f14.assetPath = "gradient/Confetti.jpg"
            f14.filterType = FilterType.Gradient
            f14.displayName = "Confetti"
            list.add(f14)

            var f15 = FilterInfo()
            f15.iconPath = "file:///android_asset/gradient/Kournikova.jpg"
            f15.displayName = "Kournikova"
            f15.filterName = "COLOR filter Kournikova"
            f15.assetPath = "gradient/Kournikova.jpg"
            f15.filterType = FilterType.Gradient
            f15.displayName = "Kournikova"
            list.add(f15)

            var f16 = FilterInfo()
            f16.iconPath = "file:///android_asset/gradient/Saffron.jpg"
            f16.displayName = "Saffron"
            f16.filterName = "COLOR filter Saffron"
            f16.assetPath = "gradient/Saffron.jpg"
            f16.filterType = FilterType.Gradient
            f16.displayName = "Saffron"
            list.add(f16)

            // Ripe Lemon is index 17, the last entry; list.size ends at 18.
            var f17 = FilterInfo()
            f17.iconPath = "file:///android_asset/gradient/Ripe-Lemon.jpg"
            f17.displayName = "Ripe Lemon"
            f17.filterName = "COLOR filter Ripe Lemon"
            f17.assetPath = "gradient/Ripe-Lemon.jpg"
            f17.filterType = FilterType.Gradient
            f17.displayName = "Ripe Lemon"
            list.add(f17)

            // One purchase query serves all 18 entries of this list.
            val isNeedUnlock = !PurchaseHelpr.hasAllBuy(context)
            for (i in 0..list.size - 1) {
                val f = list[i]
                // Example: index 9, Turbo, ends with filterName yellow color9, whatever text was
                // assigned above.
                f.filterName = "yellow color" + i
                // Locks indices 11 to 17 only when isNeedUnlock is true. Otherwise lockInfo keeps
                // its constructed value.
                if (i > 10 && isNeedUnlock) {
                    f.lockInfo = AdLockType.LOCK_WATCHADVIDEO
                }
            }

            // Returns 18 entries, at most seven of them locked.
            return list
        }


        /**
         * Builds 24 pink-family images in picker order, then renames and locks them by position
         * like the other color builders. The lock threshold matches most families, so eleven
         * entries stay free.
         */
        fun getPinkFilters(context: Context): java.util.ArrayList<BaseFilterInfo> {

            val list = ArrayList<BaseFilterInfo>()

            var f = FilterInfo()
            f.iconPath = "file:///android_asset/gradient/Pink.jpg"
            f.displayName = "Pink"
            // Temporary value; the final pass overwrites it with a positional name.
            f.filterName = "COLOR filter Pink"
            f.assetPath = "gradient/Pink.jpg"
            f.filterType = FilterType.Gradient

            f.displayName = "Pink"

            list.add(f)

            var f1 = FilterInfo()
            f1.iconPath = "file:///android_asset/gradient/Lemonade.jpg"
            f1.displayName = "Lemonade"
            f1.filterName = "COLOR filter Lemonade"
            f1.assetPath = "gradient/Lemonade.jpg"
            f1.filterType = FilterType.Gradient
            f1.displayName = "Lemonade"
            list.add(f1)

            var f2 = FilterInfo()
            f2.iconPath = "file:///android_asset/gradient/Carnation.jpg"
            f2.displayName = "Carnation"
            f2.filterName = "COLOR filter Carnation"
            f2.assetPath = "gradient/Carnation.jpg"
            f2.filterType = FilterType.Gradient
            f2.displayName = "Carnation"
            list.add(f2)

            var f3 = FilterInfo()
            f3.iconPath = "file:///android_asset/gradient/Flamingo.jpg"
            f3.displayName = "Flamingo"
            f3.filterName = "COLOR filter Flamingo"
            f3.assetPath = "gradient/Flamingo.jpg"
            f3.filterType = FilterType.Gradient
            f3.displayName = "Flamingo"
            list.add(f3)

            var f4 = FilterInfo()
            f4.iconPath = "file:///android_asset/gradient/Amaranth.jpg"
            f4.displayName = "Amaranth"
            f4.filterName = "COLOR filter Amaranth"
            f4.assetPath = "gradient/Amaranth.jpg"
            f4.filterType = FilterType.Gradient
            f4.displayName = "Amaranth"
            list.add(f4)

            var f5 = FilterInfo()
            f5.iconPath = "file:///android_asset/gradient/Lavender.jpg"
            f5.displayName = "Lavender"
            f5.filterName = "COLOR filter Lavender"
            f5.assetPath = "gradient/Lavender.jpg"
            f5.filterType = FilterType.Gradient
            f5.displayName = "Lavender"
            list.add(f5)

            var f6 = FilterInfo()
            f6.iconPath = "file:///android_asset/gradient/Baby-Pink.jpg"
            f6.displayName = "Baby Pink"
            f6.filterName = "COLOR filter Baby Pink"
            f6.assetPath = "gradient/Baby-Pink.jpg"
            f6.filterType = FilterType.Gradient
            f6.displayName = "Baby Pink"
            list.add(f6)

            var f7 = FilterInfo()
            f7.iconPath = "file:///android_asset/gradient/Salmon.jpg"
            f7.displayName = "Salmon"
            f7.filterName = "COLOR filter Salmon"
            f7.assetPath = "gradient/Salmon.jpg"
            f7.filterType = FilterType.Gradient
            f7.displayName = "Salmon"
            list.add(f7)

            var f8 = FilterInfo()
            f8.iconPath = "file:///android_asset/gradient/Taffy.jpg"
            f8.displayName = "Taffy"
            f8.filterName = "COLOR filter Taffy"
            f8.assetPath = "gradient/Taffy.jpg"
            f8.filterType = FilterType.Gradient
            f8.displayName = "Taffy"
            list.add(f8)

            var f9 = FilterInfo()
            f9.iconPath = "file:///android_asset/gradient/Fuchsia.jpg"
            f9.displayName = "Fuchsia"
            f9.filterName = "COLOR filter Fuchsia"
            f9.assetPath = "gradient/Fuchsia.jpg"
            f9.filterType = FilterType.Gradient
            f9.displayName = "Fuchsia"
            list.add(f9)

            // Hot Pink is index 10, the last pink entry that is never locked.
            var f10 = FilterInfo()
            f10.iconPath = "file:///android_asset/gradient/Hot-Pink.jpg"
            f10.displayName = "Hot Pink"
            f10.filterName = "COLOR filter Hot Pink"
            f10.assetPath = "gradient/Hot-Pink.jpg"
            f10.filterType = FilterType.Gradient
            f10.displayName = "Hot Pink"
            list.add(f10)

            // Ruby is index 11, the first pink entry the ad lock can reach.
            var f11 = FilterInfo()
            f11.iconPath = "file:///android_asset/gradient/Ruby.jpg"
            f11.displayName = "Ruby"
            f11.filterName = "COLOR filter Ruby"
            f11.assetPath = "gradient/Ruby.jpg"
            f11.filterType = FilterType.Gradient
            f11.displayName = "Ruby"
            list.add(f11)

            var f12 = FilterInfo()
            f12.iconPath = "file:///android_asset/gradient/French-Rose.jpg"
            f12.displayName = "French Rose"
            f12.filterName = "COLOR filter French Rose"
            f12.assetPath = "gradient/French-Rose.jpg"
            f12.filterType = FilterType.Gradient
            f12.displayName = "French Rose"
            list.add(f12)

            var f13 = FilterInfo()
            f13.iconPath = "file:///android_asset/gradient/Punch.jpg"
            f13.displayName = "Punch"
            f13.filterName = "COLOR filter Punch"
            f13.assetPath = "gradient/Punch.jpg"
            f13.filterType = FilterType.Gradient
            f13.displayName = "Punch"
            list.add(f13)

            var f14 = FilterInfo()
            f14.iconPath = "file:///android_asset/gradient/Ultra.jpg"
            f14.displayName = "Ultra"
            f14.filterName = "COLOR filter Ultra"
            f14.assetPath = "gradient/Ultra.jpg"
            f14.filterType = FilterType.Gradient
            f14.displayName = "Ultra"
            list.add(f14)

            var f15 = FilterInfo()
            f15.iconPath = "file:///android_asset/gradient/Cerise.jpg"
            f15.displayName = "Cerise"
            f15.filterName = "COLOR filter Cerise"
            f15.assetPath = "gradient/Cerise.jpg"
            f15.filterType = FilterType.Gradient
            f15.displayName = "Cerise"
            list.add(f15)

            var f16 = FilterInfo()
            f16.iconPath = "file:///android_asset/gradient/Thulian.jpg"
            f16.displayName = "Thulian"
            f16.filterName = "COLOR filter Thulian"
            f16.assetPath = "gradient/Thulian.jpg"
            f16.filterType = FilterType.Gradient
            f16.displayName = "Thulian"
            list.add(f16)

            var f17 = FilterInfo()
            f17.iconPath = "file:///android_asset/gradient/Megenta.jpg"
            f17.displayName = "Megenta"
            f17.filterName = "COLOR filter Megenta"
            f17.assetPath = "gradient/Megenta.jpg"
            f17.filterType = FilterType.Gradient
            f17.displayName = "Megenta"
            list.add(f17)

            var f18 = FilterInfo()
            f18.iconPath = "file:///android_asset/gradient/Brick.jpg"
            f18.displayName = "Brick"
            f18.filterName = "COLOR filter Brick"
            f18.assetPath = "gradient/Brick.jpg"
            f18.filterType = FilterType.Gradient
            f18.displayName = "Brick"
            list.add(f18)

            var f19 = FilterInfo()
            f19.iconPath = "file:///android_asset/gradient/Rose-Pink.jpg"
            f19.displayName = "Rose Pink"
            f19.filterName = "COLOR filter Rose Pink"
            f19.assetPath = "gradient/Rose-Pink.jpg"
            f19.filterType = FilterType.Gradient
            f19.displayName = "Rose Pink"
            list.add(f19)

            var f20 = FilterInfo()
            f20.iconPath = "file:///android_asset/gradient/Creamy.jpg"
            f20.displayName = "Creamy"
            f20.filterName = "COLOR filter Creamy"
            f20.assetPath = "gradient/Creamy.jpg"
            f20.filterType = FilterType.Gradient
            f20.displayName = "Creamy"
            list.add(f20)

            var f21 = FilterInfo()
            f21.iconPath = "file:///android_asset/gradient/Bubble-Gum.jpg"
            f21.displayName = "Bubble Gum"
            f21.filterName = "COLOR filter Bubble Gum"
            f21.assetPath = "gradient/Bubble-Gum.jpg"
            f21.filterType = FilterType.Gradient
            f21.displayName = "Bubble Gum"
            list.add(f21)

            var f22 = FilterInfo()
            f22.iconPath = "file:///android_asset/gradient/Fandango.jpg"
            f22.displayName = "Fandango"
            f22.filterName = "COLOR filter Fandango"
            f22.assetPath = "gradient/Fandango.jpg"
            f22.filterType = FilterType.Gradient
            f22.displayName = "Fandango"
            list.add(f22)

            // Watermelon is index 23, the last of 24 entries.
            var f23 = FilterInfo()
            f23.iconPath = "file:///android_asset/gradient/Watermelon.jpg"
            f23.displayName = "Watermelon"
            f23.filterName = "COLOR filter Watermelon"
            f23.assetPath = "gradient/Watermelon.jpg"
            f23.filterType = FilterType.Gradient
            f23.displayName = "Watermelon"
            list.add(f23)

            // A single purchase query shared by every pass of the loop.
            val isNeedUnlock = !PurchaseHelpr.hasAllBuy(context)
            // Visits indices 0 to 23.
            for (i in 0..list.size - 1) {
                val f = list[i]
                // Example: index 3, Flamingo, ends with filterName Red color3. The prefix comes
                // only from this line, not from the group name.
                f.filterName = "Red color" + i
                // Locks thirteen entries, indices 11 to 23, when the purchase is incomplete.
                if (i > 10 && isNeedUnlock) {
                    f.lockInfo = AdLockType.LOCK_WATCHADVIDEO
                }
            }

            // Returns 24 entries.
            return list
        }

        /**
         * Builds 21 orange-family entries in picker order, then renames and locks them by index.
         * The same Sea Buckthorn image is added twice, at indices 8 and 12. After the final pass
         * the two copies differ only in filterName, and only the second one can be locked.
         */
        fun getOrangeFilters(context: Context): java.util.ArrayList<BaseFilterInfo> {

            val list = ArrayList<BaseFilterInfo>()

            var f = FilterInfo()
            f.iconPath = "file:///android_asset/gradient/Cape-Honey.jpg"
            f.displayName = "Cape Honey"
            // Overwritten at the end with orange color0.
            f.filterName = "COLOR filter Cape Honey"
            f.assetPath = "gradient/Cape-Honey.jpg"
            f.filterType = FilterType.Gradient

            f.displayName = "Cape Honey"

            list.add(f)

            var f1 = FilterInfo()
            f1.iconPath = "file:///android_asset/gradient/Goldenrod.jpg"
            f1.displayName = "Goldenrod"
            f1.filterName = "COLOR filter Goldenrod"
            f1.assetPath = "gradient/Goldenrod.jpg"
            f1.filterType = FilterType.Gradient
            f1.displayName = "Goldenrod"
            list.add(f1)

            var f2 = FilterInfo()
            f2.iconPath = "file:///android_asset/gradient/My-Sin.jpg"
            f2.displayName = "My Sin"
            f2.filterName = "COLOR filter My Sin"
            f2.assetPath = "gradient/My-Sin.jpg"
            f2.filterType = FilterType.Gradient
            f2.displayName = "My Sin"
            list.add(f2)

            var f3 = FilterInfo()
            f3.iconPath = "file:///android_asset/gradient/Sandstorm.jpg"
            f3.displayName = "Sandstorm"
            f3.filterName = "COLOR filter Sandstorm"
            f3.assetPath = "gradient/Sandstorm.jpg"
            f3.filterType = FilterType.Gradient
            f3.displayName = "Sandstorm"
            list.add(f3)

            var f4 = FilterInfo()
            f4.iconPath = "file:///android_asset/gradient/Saffron-Mango.jpg"
            f4.displayName = "Saffron Mango"
            f4.filterName = "COLOR filter Saffron Mango"
            f4.assetPath = "gradient/Saffron-Mango.jpg"
            f4.filterType = FilterType.Gradient
            f4.displayName = "Saffron Mango"
            list.add(f4)

            var f5 = FilterInfo()
            f5.iconPath = "file:///android_asset/gradient/Casablanca.jpg"
            f5.displayName = "Casablanca"
            f5.filterName = "COLOR filter Casablanca"
            f5.assetPath = "gradient/Casablanca.jpg"
            f5.filterType = FilterType.Gradient
            f5.displayName = "Casablanca"
            list.add(f5)

            var f6 = FilterInfo()
            f6.iconPath = "file:///android_asset/gradient/Lightning-Yellow.jpg"
            f6.displayName = "Lightning Yellow"
            f6.filterName = "COLOR filter Lightning Yellow"
            f6.assetPath = "gradient/Lightning-Yellow.jpg"
            f6.filterType = FilterType.Gradient
            f6.displayName = "Lightning Yellow"
            list.add(f6)

            var f7 = FilterInfo()
            f7.iconPath = "file:///android_asset/gradient/Supernova.jpg"
            f7.displayName = "Supernova"
            f7.filterName = "COLOR filter Supernova"
            f7.assetPath = "gradient/Supernova.jpg"
            f7.filterType = FilterType.Gradient
            f7.displayName = "Supernova"
            list.add(f7)

            // Index 8, the first of the two Sea Buckthorn entries. It is below the threshold, so
            // it is always open.
            var f8 = FilterInfo()
            f8.iconPath = "file:///android_asset/gradient/Sea-Buckthorn.jpg"
            f8.displayName = "Sea Buckthorn"
            f8.filterName = "COLOR filter Sea Buckthorn"
            f8.assetPath = "gradient/Sea-Buckthorn.jpg"
            f8.filterType = FilterType.Gradient
            f8.displayName = "Sea Buckthorn"
            list.add(f8)

            var f9 = FilterInfo()
            f9.iconPath = "file:///android_asset/gradient/Buttercup.jpg"
            f9.displayName = "Buttercup"
            f9.filterName = "COLOR filter Buttercup"
            f9.assetPath = "gradient/Buttercup.jpg"
            f9.filterType = FilterType.Gradient
            f9.displayName = "Buttercup"
            list.add(f9)

            var f10 = FilterInfo()
            f10.iconPath = "file:///android_asset/gradient/Fire-Bush.jpg"
            f10.displayName = "Fire Bush"
            f10.filterName = "COLOR filter Fire Bush"
            f10.assetPath = "gradient/Fire-Bush.jpg"
            f10.filterType = FilterType.Gradient
            f10.displayName = "Fire Bush"
            list.add(f10)

            // California is index 11, the first orange entry that can be locked.
            var f11 = FilterInfo()
            f11.iconPath = "file:///android_asset/gradient/California.jpg"
            f11.displayName = "California"
            f11.filterName = "COLOR filter California"
            f11.assetPath = "gradient/California.jpg"
            f11.filterType = FilterType.Gradient
            f11.displayName = "California"
            list.add(f11)

            // Has the same iconPath, assetPath and displayName as index 8, so a lookup by any of
            // those fields finds two matches. filterName becomes orange color12 here and orange
            // color8 there.
            var f12 = FilterInfo()
            f12.iconPath = "file:///android_asset/gradient/Sea-Buckthorn.jpg"
            f12.displayName = "Sea Buckthorn"
            f12.filterName = "COLOR filter Sea Buckthorn"
            f12.assetPath = "gradient/Sea-Buckthorn.jpg"
            f12.filterType = FilterType.Gradient
            f12.displayName = "Sea Buckthorn"
            list.add(f12)

            var f13 = FilterInfo()
            f13.iconPath = "file:///android_asset/gradient/Carrot-Orange.jpg"
            f13.displayName = "Carrot Orange"
            f13.filterName = "COLOR filter Carrot Orange"
            f13.assetPath = "gradient/Carrot-Orange.jpg"
            f13.filterType = FilterType.Gradient
            f13.displayName = "Carrot Orange"
            list.add(f13)

            var f14 = FilterInfo()
            f14.iconPath = "file:///android_asset/gradient/Tahiti-Gold.jpg"
            f14.displayName = "Tahiti Gold"
            f14.filterName = "COLOR filter Tahiti Gold"
            f14.assetPath = "gradient/Tahiti-Gold.jpg"
            f14.filterType = FilterType.Gradient
            f14.displayName = "Tahiti Gold"
            list.add(f14)

            var f15 = FilterInfo()
            f15.iconPath = "file:///android_asset/gradient/Zest.jpg"
            f15.displayName = "Zest"
            f15.filterName = "COLOR filter Zest"
            f15.assetPath = "gradient/Zest.jpg"
            f15.filterType = FilterType.Gradient
            f15.displayName = "Zest"
            list.add(f15)

            var f16 = FilterInfo()
            f16.iconPath = "file:///android_asset/gradient/Jaffa.jpg"
            f16.displayName = "Jaffa"
            f16.filterName = "COLOR filter Jaffa"
            f16.assetPath = "gradient/Jaffa.jpg"
            f16.filterType = FilterType.Gradient
            f16.displayName = "Jaffa"
            list.add(f16)

            var f17 = FilterInfo()
            f17.iconPath = "file:///android_asset/gradient/Ecstasy.jpg"
            f17.displayName = "Ecstasy"
            f17.filterName = "COLOR filter Ecstasy"
            f17.assetPath = "gradient/Ecstasy.jpg"
            f17.filterType = FilterType.Gradient
            f17.displayName = "Ecstasy"
            list.add(f17)

            var f18 = FilterInfo()
            f18.iconPath = "file:///android_asset/gradient/Crusta.jpg"
            f18.displayName = "Crusta"
            f18.filterName = "COLOR filter Crusta"
            f18.assetPath = "gradient/Crusta.jpg"
            f18.filterType = FilterType.Gradient
            f18.displayName = "Crusta"
            list.add(f18)

            var f19 = FilterInfo()
            f19.iconPath = "file:///android_asset/gradient/Burnt-Orange.jpg"
            f19.displayName = "Burnt Orange"
            f19.filterName = "COLOR filter Burnt Orange"
            f19.assetPath = "gradient/Burnt-Orange.jpg"
            f19.filterType = FilterType.Gradient
            f19.displayName = "Burnt Orange"
            list.add(f19)

            // Vivid is index 20, the last entry; list.size ends at 21.
            var f20 = FilterInfo()
            f20.iconPath = "file:///android_asset/gradient/Vivid.jpg"
            f20.displayName = "Vivid"
            f20.filterName = "COLOR filter Vivid"
            f20.assetPath = "gradient/Vivid.jpg"
            f20.filterType = FilterType.Gradient
            f20.displayName = "Vivid"
            list.add(f20)


            // The purchase check for this list, read once.
            val isNeedUnlock = !PurchaseHelpr.hasAllBuy(context)
            for (i in 0..list.size - 1) {
                val f = list[i]
                // This final filterName is the only field that tells the two Sea Buckthorn entries
                // apart.
                f.filterName = "orange color" + i
                // Ten entries, indices 11 to 20, are locked when the purchase is incomplete.
                if (i > 10 && isNeedUnlock) {
                    f.lockInfo = AdLockType.LOCK_WATCHADVIDEO
                }
            }

            // Returns 21 entries, including both Sea Buckthorn copies.
            return list
        }


        /**
         * Builds 18 red-family entries and finishes them with a rename and lock pass. Its
         * threshold is i > 7 rather than the i > 10 used by the other color builders, so fewer
         * entries stay free.
         */
        fun getRedFilters(context: Context): java.util.ArrayList<BaseFilterInfo> {

            val list = ArrayList<BaseFilterInfo>()

            var f = FilterInfo()
            f.iconPath = "file:///android_asset/gradient/Wax-Flower.jpg"
            f.displayName = "Wax Flower"
            // Temporary; the final pass replaces it with a positional name.
            f.filterName = "COLOR filter Wax Flower"
            f.assetPath = "gradient/Wax-Flower.jpg"
            f.filterType = FilterType.Gradient

            f.displayName = "Wax Flower"

            list.add(f)

            var f1 = FilterInfo()
            f1.iconPath = "file:///android_asset/gradient/Vivid-Tangerine.jpg"
            f1.displayName = "Vivid Tangerine"
            f1.filterName = "COLOR filter Vivid Tangerine"
            f1.assetPath = "gradient/Vivid-Tangerine.jpg"
            f1.filterType = FilterType.Gradient
            f1.displayName = "Vivid Tangerine"
            list.add(f1)

            var f2 = FilterInfo()
            f2.iconPath = "file:///android_asset/gradient/New-York-Pink.jpg"
            f2.displayName = "New York Pink"
            f2.filterName = "COLOR filter New York Pink"
            f2.assetPath = "gradient/New-York-Pink.jpg"
            f2.filterType = FilterType.Gradient
            f2.displayName = "New York Pink"
            list.add(f2)

            var f3 = FilterInfo()
            f3.iconPath = "file:///android_asset/gradient/Sunglo.jpg"
            f3.displayName = "Sunglo"
            f3.filterName = "COLOR filter Sunglo"
            f3.assetPath = "gradient/Sunglo.jpg"
            f3.filterType = FilterType.Gradient
            f3.displayName = "Sunglo"
            list.add(f3)

            var f4 = FilterInfo()
            f4.iconPath = "file:///android_asset/gradient/Soft-Red.jpg"
            f4.displayName = "Soft Red"
            f4.filterName = "COLOR filter Soft Red"
            f4.assetPath = "gradient/Soft-Red.jpg"
            f4.filterType = FilterType.Gradient
            f4.displayName = "Soft Red"
            list.add(f4)

            var f5 = FilterInfo()
            f5.iconPath = "file:///android_asset/gradient/Chestnut-Rose.jpg"
            f5.displayName = "Chestnut Rose"
            f5.filterName = "COLOR filter Chestnut Rose"
            f5.assetPath = "gradient/Chestnut-Rose.jpg"
            f5.filterType = FilterType.Gradient
            f5.displayName = "Chestnut Rose"
            list.add(f5)

            var f6 = FilterInfo()
            f6.iconPath = "file:///android_asset/gradient/Valencia.jpg"
            f6.displayName = "Valencia"
            f6.filterName = "COLOR filter Valencia"
            f6.assetPath = "gradient/Valencia.jpg"
            f6.filterType = FilterType.Gradient
            f6.displayName = "Valencia"
            list.add(f6)

            // Cabaret is index 7, the last red entry that stays open without the purchase.
            var f7 = FilterInfo()
            f7.iconPath = "file:///android_asset/gradient/Cabaret.jpg"
            f7.displayName = "Cabaret"
            f7.filterName = "COLOR filter Cabaret"
            f7.assetPath = "gradient/Cabaret.jpg"
            f7.filterType = FilterType.Gradient
            f7.displayName = "Cabaret"
            list.add(f7)

            // Razzmatazz is index 8, the first red entry that can be locked because of the lower
            // threshold.
            var f8 = FilterInfo()
            f8.iconPath = "file:///android_asset/gradient/Razzmatazz.jpg"
            f8.displayName = "Razzmatazz"
            f8.filterName = "COLOR filter Razzmatazz"
            f8.assetPath = "gradient/Razzmatazz.jpg"
            f8.filterType = FilterType.Gradient
            f8.displayName = "Razzmatazz"
            list.add(f8)

            var f9 = FilterInfo()
            f9.iconPath = "file:///android_asset/gradient/Radical-Red.jpg"
            f9.displayName = "Radical Red"
            f9.filterName = "COLOR filter Radical Red"
            f9.assetPath = "gradient/Radical-Red.jpg"
            f9.filterType = FilterType.Gradient
            f9.displayName = "Radical Red"
            list.add(f9)

            var f10 = FilterInfo()
            f10.iconPath = "file:///android_asset/gradient/Sunset-Orange.jpg"
            f10.displayName = "Sunset Orange"
            f10.filterName = "COLOR filter Sunset Orange"
            f10.assetPath = "gradient/Sunset-Orange.jpg"
            f10.filterType = FilterType.Gradient
            f10.displayName = "Sunset Orange"
            list.add(f10)

            var f11 = FilterInfo()
            f11.iconPath = "file:///android_asset/gradient/Pomegranate.jpg"
            f11.displayName = "Pomegranate"
            f11.filterName = "COLOR filter Pomegranate"
            f11.assetPath = "gradient/Pomegranate.jpg"
            f11.filterType = FilterType.Gradient
            f11.displayName = "Pomegranate"
            list.add(f11)

            var f12 = FilterInfo()
            f12.iconPath = "file:///android_asset/gradient/Scarlet.jpg"
            f12.displayName = "Scarlet"
            f12.filterName = "COLOR filter Scarlet"
            f12.assetPath = "gradient/Scarlet.jpg"
            f12.filterType = FilterType.Gradient
            f12.displayName = "Scarlet"
            list.add(f12)

            var f13 = FilterInfo()
            f13.iconPath = "file:///android_asset/gradient/Cinnabar.jpg"
            f13.displayName = "Cinnabar"
            f13.filterName = "COLOR filter Cinnabar"
            f13.assetPath = "gradient/Cinnabar.jpg"
            f13.filterType = FilterType.Gradient
            f13.displayName = "Cinnabar"
            list.add(f13)

            var f14 = FilterInfo()
            f14.iconPath = "file:///android_asset/gradient/Thunderbird.jpg"
            f14.displayName = "Thunderbird"
            f14.filterName = "COLOR filter Thunderbird"
            f14.assetPath = "gradient/Thunderbird.jpg"
            f14.filterType = FilterType.Gradient
            f14.displayName = "Thunderbird"
            list.add(f14)

            var f15 = FilterInfo()
            f15.iconPath = "file:///android_asset/gradient/Monza.jpg"
            f15.displayName = "Monza"
            f15.filterName = "COLOR filter Monza"
            f15.assetPath = "gradient/Monza.jpg"
            f15.filterType = FilterType.Gradient
            f15.displayName = "Monza"
            list.add(f15)

            var f16 = FilterInfo()
            f16.iconPath = "file:///android_asset/gradient/Tall-Poppy.jpg"
            f16.displayName = "Tall Poppy"
            f16.filterName = "COLOR filter Tall Poppy"
            f16.assetPath = "gradient/Tall-Poppy.jpg"
            f16.filterType = FilterType.Gradient
            f16.displayName = "Tall Poppy"
            list.add(f16)

            // Old Brick is index 17; the list ends at 18 entries.
            var f17 = FilterInfo()
            f17.iconPath = "file:///android_asset/gradient/Old-Brick.jpg"
            f17.displayName = "Old Brick"
            f17.filterName = "COLOR filter Old Brick"
            f17.assetPath = "gradient/Old-Brick.jpg"
            f17.filterType = FilterType.Gradient
            f17.displayName = "Old Brick"
            list.add(f17)


            // The purchase check for this list, read once.
            val isNeedUnlock = !PurchaseHelpr.hasAllBuy(context)
            for (i in 0..list.size - 1) {
                val f = list[i]
                // Example: index 0, Wax Flower, ends with filterName pink color0. The prefix comes
                // only from this line.
                f.filterName = "pink color" + i
                // With 18 entries, indices 8 to 17 match, so ten are locked and eight stay free.
                // Changing 7 here shifts the split for red only.
                if (i > 7 && isNeedUnlock) {
                    f.lockInfo = AdLockType.LOCK_WATCHADVIDEO
                }
            }

            // Returns 18 entries.
            return list
        }

        /**
         * Builds 29 green and teal entries, then renames them to green color plus index and locks
         * indices above 10. Variable names do not match list positions here: the first entry is
         * m1, there is no f1, and fa21 sits between f20 and f22, so each fN lands at index N - 1.
         */
        fun getGreenFilters(context: Context): java.util.ArrayList<BaseFilterInfo> {

            val list = ArrayList<BaseFilterInfo>()

            // m1 holds index 0.
            var m1 = FilterInfo()
            m1.iconPath = "file:///android_asset/gradient/Madang.jpg"
            m1.displayName = "Madang"
            // Overwritten later with green color0.
            m1.filterName = "COLOR filter Madang"
            m1.assetPath = "gradient/Madang.jpg"
            m1.filterType = FilterType.Gradient

            m1.displayName = "Madang"

            list.add(m1)

            // f2 is index 1. That one-step offset holds for every fN below.
            var f2 = FilterInfo()
            f2.iconPath = "file:///android_asset/gradient/Riptide.jpg"
            f2.displayName = "Riptide"
            f2.filterName = "COLOR filter Riptide"
            f2.assetPath = "gradient/Riptide.jpg"
            f2.filterType = FilterType.Gradient
            f2.displayName = "Riptide"
            list.add(f2)

            var f3 = FilterInfo()
            f3.iconPath = "file:///android_asset/gradient/Aqua-Island.jpg"
            f3.displayName = "Aqua Island"
            f3.filterName = "COLOR filter Aqua Island"
            f3.assetPath = "gradient/Aqua-Island.jpg"
            f3.filterType = FilterType.Gradient
            f3.displayName = "Aqua Island"
            list.add(f3)

            var f4 = FilterInfo()
            f4.iconPath = "file:///android_asset/gradient/Light-Green.jpg"
            f4.displayName = "Light Green"
            f4.filterName = "COLOR filter Light Green"
            f4.assetPath = "gradient/Light-Green.jpg"
            f4.filterType = FilterType.Gradient
            f4.displayName = "Light Green"
            list.add(f4)

            var f5 = FilterInfo()
            f5.iconPath = "file:///android_asset/gradient/Medium-Turquoise.jpg"
            f5.displayName = "Medium Turquoise"
            f5.filterName = "COLOR filter Medium Turquoise"
            f5.assetPath = "gradient/Medium-Turquoise.jpg"
            f5.filterType = FilterType.Gradient
            f5.displayName = "Medium Turquoise"
            list.add(f5)

            var f6 = FilterInfo()
            f6.iconPath = "file:///android_asset/gradient/Emerald.jpg"
            f6.displayName = "Emerald"
            f6.filterName = "COLOR filter Emerald"
            f6.assetPath = "gradient/Emerald.jpg"
            f6.filterType = FilterType.Gradient
            f6.displayName = "Emerald"
            list.add(f6)

            var f7 = FilterInfo()
            f7.iconPath = "file:///android_asset/gradient/Ocean-Green.jpg"
            f7.displayName = "Ocean Green"
            f7.filterName = "COLOR filter Ocean Green"
            f7.assetPath = "gradient/Ocean-Green.jpg"
            f7.filterType = FilterType.Gradient
            f7.displayName = "Ocean Green"
            list.add(f7)

            var f8 = FilterInfo()
            f8.iconPath = "file:///android_asset/gradient/Shamrock.jpg"
            f8.displayName = "Shamrock"
            f8.filterName = "COLOR filter Shamrock"
            f8.assetPath = "gradient/Shamrock.jpg"
            f8.filterType = FilterType.Gradient
            f8.displayName = "Shamrock"
            list.add(f8)

            var f9 = FilterInfo()
            f9.iconPath = "file:///android_asset/gradient/Medium-Aquamarine.jpg"
            f9.displayName = "Medium Aquamarine"
            f9.filterName = "COLOR filter Medium Aquamarine"
            f9.assetPath = "gradient/Medium-Aquamarine.jpg"
            f9.filterType = FilterType.Gradient
            f9.displayName = "Medium Aquamarine"
            list.add(f9)

            // Silver Tree is f10 but index 9.
            var f10 = FilterInfo()
            f10.iconPath = "file:///android_asset/gradient/Silver-Tree.jpg"
            f10.displayName = "Silver Tree"
            f10.filterName = "COLOR filter Silver Tree"
            f10.assetPath = "gradient/Silver-Tree.jpg"
            f10.filterType = FilterType.Gradient
            f10.displayName = "Silver Tree"
            list.add(f10)

            // Jungle Green, f11, is index 10 and the last green entry that stays open.
            var f11 = FilterInfo()
            f11.iconPath = "file:///android_asset/gradient/Jungle-Green.jpg"
            f11.displayName = "Jungle Green"
            f11.filterName = "COLOR filter Jungle Green"
            f11.assetPath = "gradient/Jungle-Green.jpg"
            f11.filterType = FilterType.Gradient
            f11.displayName = "Jungle Green"
            list.add(f11)

            // Turquoise, f12, is index 11 and the first entry the final loop can lock.
            var f12 = FilterInfo()
            f12.iconPath = "file:///android_asset/gradient/Turquoise.jpg"
            f12.displayName = "Turquoise"
            f12.filterName = "COLOR filter Turquoise"
            f12.assetPath = "gradient/Turquoise.jpg"
            f12.filterType = FilterType.Gradient
            f12.displayName = "Turquoise"
            list.add(f12)

            var f13 = FilterInfo()
            f13.iconPath = "file:///android_asset/gradient/Bright-Turquoise.jpg"
            f13.displayName = "Bright Turquoise"
            f13.filterName = "COLOR filter Bright Turquoise"
            f13.assetPath = "gradient/Bright-Turquoise.jpg"
            f13.filterType = FilterType.Gradient
            f13.displayName = "Bright Turquoise"
            list.add(f13)

            var f14 = FilterInfo()
            f14.iconPath = "file:///android_asset/gradient/Caribbean-Green.jpg"
            f14.displayName = "Caribbean Green"
            f14.filterName = "COLOR filter Caribbean Green"
            f14.assetPath = "gradient/Caribbean-Green.jpg"
            f14.filterType = FilterType.Gradient
            f14.displayName = "Caribbean Green"
            list.add(f14)

            var f15 = FilterInfo()
            f15.iconPath = "file:///android_asset/gradient/Java.jpg"
            f15.displayName = "Java"
            f15.filterName = "COLOR filter Java"
            f15.assetPath = "gradient/Java.jpg"
            f15.filterType = FilterType.Gradient
            f15.displayName = "Java"
            list.add(f15)

            var f16 = FilterInfo()
            f16.iconPath = "file:///android_asset/gradient/Niagara.jpg"
            f16.displayName = "Niagara"
            f16.filterName = "COLOR filter Niagara"
            f16.assetPath = "gradient/Niagara.jpg"
            f16.filterType = FilterType.Gradient
            f16.displayName = "Niagara"
            list.add(f16)

            var f17 = FilterInfo()
            f17.iconPath = "file:///android_asset/gradient/Mountain-Meadow.jpg"
            f17.displayName = "Mountain Meadow"
            f17.filterName = "COLOR filter Mountain Meadow"
            f17.assetPath = "gradient/Mountain-Meadow.jpg"
            f17.filterType = FilterType.Gradient
            f17.displayName = "Mountain Meadow"
            list.add(f17)

            var f18 = FilterInfo()
            f18.iconPath = "file:///android_asset/gradient/Observatory.jpg"
            f18.displayName = "Observatory"
            f18.filterName = "COLOR filter Observatory"
            f18.assetPath = "gradient/Observatory.jpg"
            f18.filterType = FilterType.Gradient
            f18.displayName = "Observatory"
            list.add(f18)

            var f19 = FilterInfo()
            f19.iconPath = "file:///android_asset/gradient/Green-Haze.jpg"
            f19.displayName = "Green Haze"
            f19.filterName = "COLOR filter Green Haze"
            f19.assetPath = "gradient/Green-Haze.jpg"
            f19.filterType = FilterType.Gradient
            f19.displayName = "Green Haze"
            list.add(f19)

            var f20 = FilterInfo()
            f20.iconPath = "file:///android_asset/gradient/Free-Speech-Aquamarine.jpg"
            f20.displayName = "Free Speech Aquamarine"
            f20.filterName = "COLOR filter Free Speech Aquamarine"
            f20.assetPath = "gradient/Free-Speech-Aquamarine.jpg"
            f20.filterType = FilterType.Gradient
            f20.displayName = "Free Speech Aquamarine"
            list.add(f20)

            // fa21 is index 20. Its different prefix changes nothing, since each variable is used
            // only inside its own block.
            var fa21 = FilterInfo()
            fa21.iconPath = "file:///android_asset/gradient/Salem.jpg"
            fa21.displayName = "Salem"
            fa21.filterName = "COLOR filter Salem"
            fa21.assetPath = "gradient/Salem.jpg"
            fa21.filterType = FilterType.Gradient
            fa21.displayName = "Salem"
            list.add(fa21)

            var f22 = FilterInfo()
            f22.iconPath = "file:///android_asset/gradient/Downy.jpg"
            f22.displayName = "Downy"
            f22.filterName = "COLOR filter Downy"
            f22.assetPath = "gradient/Downy.jpg"
            f22.filterType = FilterType.Gradient
            f22.displayName = "Downy"
            list.add(f22)

            var f23 = FilterInfo()
            f23.iconPath = "file:///android_asset/gradient/Light-Sea-Green.jpg"
            f23.displayName = "Light Sea Green"
            f23.filterName = "COLOR filter Light Sea Green"
            f23.assetPath = "gradient/Light-Sea-Green.jpg"
            f23.filterType = FilterType.Gradient
            f23.displayName = "Light Sea Green"
            list.add(f23)

            var f24 = FilterInfo()
            f24.iconPath = "file:///android_asset/gradient/Jade.jpg"
            f24.displayName = "Jade"
            f24.filterName = "COLOR filter Jade"
            f24.assetPath = "gradient/Jade.jpg"
            f24.filterType = FilterType.Gradient
            f24.displayName = "Jade"
            list.add(f24)

            var f25 = FilterInfo()
            f25.iconPath = "file:///android_asset/gradient/Eucalyptus.jpg"
            f25.displayName = "Eucalyptus"
            f25.filterName = "COLOR filter Eucalyptus"
            f25.assetPath = "gradient/Eucalyptus.jpg"
            f25.filterType = FilterType.Gradient
            f25.displayName = "Eucalyptus"
            list.add(f25)

            var f26 = FilterInfo()
            f26.iconPath = "file:///android_asset/gradient/Gossip.jpg"
            f26.displayName = "Gossip"
            f26.filterName = "COLOR filter Gossip"
            f26.assetPath = "gradient/Gossip.jpg"
            f26.filterType = FilterType.Gradient
            f26.displayName = "Gossip"
            list.add(f26)


            var f27 = FilterInfo()
            f27.iconPath = "file:///android_asset/gradient/Dark-Sea-Green.jpg"
            f27.displayName = "Dark Sea Green"
            f27.filterName = "COLOR filter Dark Sea Green"
            f27.assetPath = "gradient/Dark-Sea-Green.jpg"
            f27.filterType = FilterType.Gradient
            f27.displayName = "Dark Sea Green"
            list.add(f27)

            var f28 = FilterInfo()
            f28.iconPath = "file:///android_asset/gradient/Summer-Green.jpg"
            f28.displayName = "Summer Green"
            f28.filterName = "COLOR filter Summer Green"
            f28.assetPath = "gradient/Summer-Green.jpg"
            f28.filterType = FilterType.Gradient
            f28.displayName = "Summer Green"
            list.add(f28)

            // Malachite, f29, is index 28 and the last entry; list.size ends at 29.
            var f29 = FilterInfo()
            f29.iconPath = "file:///android_asset/gradient/Malachite.jpg"
            f29.displayName = "Malachite"
            f29.filterName = "COLOR filter Malachite"
            f29.assetPath = "gradient/Malachite.jpg"
            f29.filterType = FilterType.Gradient
            f29.displayName = "Malachite"
            list.add(f29)

            // The purchase check for this list, read once.
            val isNeedUnlock = !PurchaseHelpr.hasAllBuy(context)
            for (i in 0..list.size - 1) {
                val f = list[i]
                // Example: Turquoise at index 11 ends with filterName green color11.
                f.filterName = "green color" + i
                // Locks indices 11 to 28, eighteen entries, when the purchase is incomplete.
                if (i > 10 && isNeedUnlock) {
                    f.lockInfo = AdLockType.LOCK_WATCHADVIDEO
                }
            }

            // Returns 29 entries.
            return list
        }

        /**
         * Builds 19 purple-family entries, renames each to purple color plus its index, and locks
         * indices above 10 when the purchase is incomplete.
         */
        fun getPurpleFilters(context: Context): java.util.ArrayList<BaseFilterInfo> {

            val list = ArrayList<BaseFilterInfo>()

            var f = FilterInfo()
            f.iconPath = "file:///android_asset/gradient/Blue-Chalk.jpg"
            f.displayName = "Blue Chalk"
            // Temporary; becomes purple color0 in the final pass.
            f.filterName = "COLOR filter Blue Chalk"
            f.assetPath = "gradient/Blue-Chalk.jpg"
            f.filterType = FilterType.Gradient

            f.displayName = "Blue Chalk"

            list.add(f)

            var f1 = FilterInfo()
            f1.iconPath = "file:///android_asset/gradient/Wistful.jpg"
            f1.displayName = "Wistful"
            f1.filterName = "COLOR filter Wistful"
            f1.assetPath = "gradient/Wistful.jpg"
            f1.filterType = FilterType.Gradient
            f1.displayName = "Wistful"
            list.add(f1)

            var f2 = FilterInfo()
            f2.iconPath = "file:///android_asset/gradient/Scampi.jpg"
            f2.displayName = "Scampi"
            f2.filterName = "COLOR filter Scampi"
            f2.assetPath = "gradient/Scampi.jpg"
            f2.filterType = FilterType.Gradient
            f2.displayName = "Scampi"
            list.add(f2)

            var f3 = FilterInfo()
            f3.iconPath = "file:///android_asset/gradient/Mauve.jpg"
            f3.displayName = "Mauve"
            f3.filterName = "COLOR filter Mauve"
            f3.assetPath = "gradient/Mauve.jpg"
            f3.filterType = FilterType.Gradient
            f3.displayName = "Mauve"
            list.add(f3)

            var f4 = FilterInfo()
            f4.iconPath = "file:///android_asset/gradient/Snuff.jpg"
            f4.displayName = "Snuff"
            f4.filterName = "COLOR filter Snuff"
            f4.assetPath = "gradient/Snuff.jpg"
            f4.filterType = FilterType.Gradient
            f4.displayName = "Snuff"
            list.add(f4)

            var f5 = FilterInfo()
            f5.iconPath = "file:///android_asset/gradient/Lavender-Purple.jpg"
            f5.displayName = "Lavender Purple"
            f5.filterName = "COLOR filter Lavender Purple"
            f5.assetPath = "gradient/Lavender-Purple.jpg"
            f5.filterType = FilterType.Gradient
            f5.displayName = "Lavender Purple"
            list.add(f5)

            var f6 = FilterInfo()
            f6.iconPath = "file:///android_asset/gradient/Light-Wisteria.jpg"
            f6.displayName = "Light Wisteria"
            f6.filterName = "COLOR filter Light Wisteria"
            f6.assetPath = "gradient/Light-Wisteria.jpg"
            f6.filterType = FilterType.Gradient
            f6.displayName = "Light Wisteria"
            list.add(f6)

            var f7 = FilterInfo()
            f7.iconPath = "file:///android_asset/gradient/Ce-Soir.jpg"
            f7.displayName = "Ce Soir"
            f7.filterName = "COLOR filter Ce Soir"
            f7.assetPath = "gradient/Ce-Soir.jpg"
            f7.filterType = FilterType.Gradient
            f7.displayName = "Ce Soir"
            list.add(f7)

            var f8 = FilterInfo()
            f8.iconPath = "file:///android_asset/gradient/Wisteria.jpg"
            f8.displayName = "Wisteria"
            f8.filterName = "COLOR filter Wisteria"
            f8.assetPath = "gradient/Wisteria.jpg"
            f8.filterType = FilterType.Gradient
            f8.displayName = "Wisteria"
            list.add(f8)

            var f9 = FilterInfo()
            f9.iconPath = "file:///android_asset/gradient/Studio.jpg"
            f9.displayName = "Studio"
            f9.filterName = "COLOR filter Studio"
            f9.assetPath = "gradient/Studio.jpg"
            f9.filterType = FilterType.Gradient
            f9.displayName = "Studio"
            list.add(f9)

            // Seance is index 10, the last purple entry that stays open.
            var f10 = FilterInfo()
            f10.iconPath = "file:///android_asset/gradient/Seance.jpg"
            f10.displayName = "Seance"
            f10.filterName = "COLOR filter Seance"
            f10.assetPath = "gradient/Seance.jpg"
            f10.filterType = FilterType.Gradient
            f10.displayName = "Seance"
            list.add(f10)

            // Plum is index 11, the first purple entry that can be locked.
            var f11 = FilterInfo()
            f11.iconPath = "file:///android_asset/gradient/Plum.jpg"
            f11.displayName = "Plum"
            f11.filterName = "COLOR filter Plum"
            f11.assetPath = "gradient/Plum.jpg"
            f11.filterType = FilterType.Gradient
            f11.displayName = "Plum"
            list.add(f11)

            var f12 = FilterInfo()
            f12.iconPath = "file:///android_asset/gradient/Medium-Red-Violet.jpg"
            f12.displayName = "Medium Red Violet"
            f12.filterName = "COLOR filter Medium Red Violet"
            f12.assetPath = "gradient/Medium-Red-Violet.jpg"
            f12.filterType = FilterType.Gradient
            f12.displayName = "Medium Red Violet"
            list.add(f12)

            var f13 = FilterInfo()
            // Unlike the other entries, this file name has no hyphen, matching its single-word
            // displayName. The asset on disk must use the same spelling.
            f13.iconPath = "file:///android_asset/gradient/RebeccaPurple.jpg"
            f13.displayName = "RebeccaPurple"
            f13.filterName = "COLOR filter RebeccaPurple"
            f13.assetPath = "gradient/RebeccaPurple.jpg"
            f13.filterType = FilterType.Gradient
            f13.displayName = "RebeccaPurple"
            list.add(f13)

            var f14 = FilterInfo()
            f14.iconPath = "file:///android_asset/gradient/Honey-Flower.jpg"
            f14.displayName = "Honey Flower"
            f14.filterName = "COLOR filter Honey Flower"
            f14.assetPath = "gradient/Honey-Flower.jpg"
            f14.filterType = FilterType.Gradient
            f14.displayName = "Honey Flower"
            list.add(f14)

            var f15 = FilterInfo()
            f15.iconPath = "file:///android_asset/gradient/Light-Slate-Blue.jpg"
            f15.displayName = "Light Slate Blue"
            f15.filterName = "COLOR filter Light Slate Blue"
            f15.assetPath = "gradient/Light-Slate-Blue.jpg"
            f15.filterType = FilterType.Gradient
            f15.displayName = "Light Slate Blue"
            list.add(f15)

            var f16 = FilterInfo()
            f16.iconPath = "file:///android_asset/gradient/Electric-Indigo.jpg"
            f16.displayName = "Electric Indigo"
            f16.filterName = "COLOR filter Electric Indigo"
            f16.assetPath = "gradient/Electric-Indigo.jpg"
            f16.filterType = FilterType.Gradient
            f16.displayName = "Electric Indigo"
            list.add(f16)

            var f17 = FilterInfo()
            f17.iconPath = "file:///android_asset/gradient/Electric-Purple.jpg"
            f17.displayName = "Electric Purple"
            f17.filterName = "COLOR filter Electric Purple"
            f17.assetPath = "gradient/Electric-Purple.jpg"
            f17.filterType = FilterType.Gradient
            f17.displayName = "Electric Purple"
            list.add(f17)

            // Medium Purple is index 18, the last entry; list.size ends at 19.
            var f18 = FilterInfo()
            f18.iconPath = "file:///android_asset/gradient/Medium-Purple.jpg"
            f18.displayName = "Medium Purple"
            f18.filterName = "COLOR filter Medium Purple"
            f18.assetPath = "gradient/Medium-Purple.jpg"
            f18.filterType = FilterType.Gradient
            f18.displayName = "Medium Purple"
            list.add(f18)


            // The purchase check for this list, read once.
            val isNeedUnlock = !PurchaseHelpr.hasAllBuy(context)
            for (i in 0..list.size - 1) {
                val f = list[i]
                // Example: index 13, RebeccaPurple, becomes purple color13.
                f.filterName = "purple color" + i
                // Locks indices 11 to 18, eight entries, when the purchase is incomplete.
                if (i > 10 && isNeedUnlock) {
                    f.lockInfo = AdLockType.LOCK_WATCHADVIDEO
                }
            }

            // Returns 19 entries.
            return list
        }

        /**
         * Builds 17 grey-family entries, the shortest hand-written list. It then renames them to
         * grey color plus their index and locks indices above 10.
         */
        fun getGreyFilters(context: Context): java.util.ArrayList<BaseFilterInfo> {

            val list = ArrayList<BaseFilterInfo>()

            var f = FilterInfo()
            f.iconPath = "file:///android_asset/gradient/Mystic.jpg"
            f.displayName = "Mystic"
            // Temporary; the final pass turns it into grey color0.
            f.filterName = "COLOR filter Mystic"
            f.assetPath = "gradient/Mystic.jpg"
            f.filterType = FilterType.Gradient

            f.displayName = "Mystic"

            list.add(f)

            var f1 = FilterInfo()
            f1.iconPath = "file:///android_asset/gradient/Gallery.jpg"
            f1.displayName = "Gallery"
            f1.filterName = "COLOR filter Gallery"
            f1.assetPath = "gradient/Gallery.jpg"
            f1.filterType = FilterType.Gradient
            f1.displayName = "Gallery"
            list.add(f1)

            var f2 = FilterInfo()
            f2.iconPath = "file:///android_asset/gradient/Cararra.jpg"
            f2.displayName = "Cararra"
            f2.filterName = "COLOR filter Cararra"
            f2.assetPath = "gradient/Cararra.jpg"
            f2.filterType = FilterType.Gradient
            f2.displayName = "Cararra"
            list.add(f2)

            var f3 = FilterInfo()
            f3.iconPath = "file:///android_asset/gradient/White-Smoke.jpg"
            f3.displayName = "White Smoke"
            f3.filterName = "COLOR filter White Smoke"
            f3.assetPath = "gradient/White-Smoke.jpg"
            f3.filterType = FilterType.Gradient
            f3.displayName = "White Smoke"
            list.add(f3)

            var f4 = FilterInfo()
            f4.iconPath = "file:///android_asset/gradient/Mercury.jpg"
            f4.displayName = "Mercury"
            f4.filterName = "COLOR filter Mercury"
            f4.assetPath = "gradient/Mercury.jpg"
            f4.filterType = FilterType.Gradient
            f4.displayName = "Mercury"
            list.add(f4)

            var f5 = FilterInfo()
            f5.iconPath = "file:///android_asset/gradient/Pampas.jpg"
            f5.displayName = "Pampas"
            f5.filterName = "COLOR filter Pampas"
            f5.assetPath = "gradient/Pampas.jpg"
            f5.filterType = FilterType.Gradient
            f5.displayName = "Pampas"
            list.add(f5)

            var f6 = FilterInfo()
            f6.iconPath = "file:///android_asset/gradient/Porcelain.jpg"
            f6.displayName = "Porcelain"
            f6.filterName = "COLOR filter Porcelain"
            f6.assetPath = "gradient/Porcelain.jpg"
            f6.filterType = FilterType.Gradient
            f6.displayName = "Porcelain"
            list.add(f6)

            var f7 = FilterInfo()
            f7.iconPath = "file:///android_asset/gradient/Solitude.jpg"
            f7.displayName = "Solitude"
            f7.filterName = "COLOR filter Solitude"
            f7.assetPath = "gradient/Solitude.jpg"
            f7.filterType = FilterType.Gradient
            f7.displayName = "Solitude"
            list.add(f7)

            var f8 = FilterInfo()
            f8.iconPath = "file:///android_asset/gradient/Iron.jpg"
            f8.displayName = "Iron"
            f8.filterName = "COLOR filter Iron"
            f8.assetPath = "gradient/Iron.jpg"
            f8.filterType = FilterType.Gradient
            f8.displayName = "Iron"
            list.add(f8)

            var f9 = FilterInfo()
            f9.iconPath = "file:///android_asset/gradient/Silver-Sand.jpg"
            f9.displayName = "Silver Sand"
            f9.filterName = "COLOR filter Silver Sand"
            f9.assetPath = "gradient/Silver-Sand.jpg"
            f9.filterType = FilterType.Gradient
            f9.displayName = "Silver Sand"
            list.add(f9)

            // Pumice is index 10, the last grey entry that stays open.
            var f10 = FilterInfo()
            f10.iconPath = "file:///android_asset/gradient/Pumice.jpg"
            f10.displayName = "Pumice"
            f10.filterName = "COLOR filter Pumice"
            f10.assetPath = "gradient/Pumice.jpg"
            f10.filterType = FilterType.Gradient
            f10.displayName = "Pumice"
            list.add(f10)

            // Edward is index 11, the first grey entry that can be locked.
            var f11 = FilterInfo()
            f11.iconPath = "file:///android_asset/gradient/Edward.jpg"
            f11.displayName = "Edward"
            f11.filterName = "COLOR filter Edward"
            f11.assetPath = "gradient/Edward.jpg"
            f11.filterType = FilterType.Gradient
            f11.displayName = "Edward"
            list.add(f11)

            var f12 = FilterInfo()
            f12.iconPath = "file:///android_asset/gradient/Cascade.jpg"
            f12.displayName = "Cascade"
            f12.filterName = "COLOR filter Cascade"
            f12.assetPath = "gradient/Cascade.jpg"
            f12.filterType = FilterType.Gradient
            f12.displayName = "Cascade"
            list.add(f12)

            var f13 = FilterInfo()
            f13.iconPath = "file:///android_asset/gradient/Silver.jpg"
            f13.displayName = "Silver"
            f13.filterName = "COLOR filter Silver"
            f13.assetPath = "gradient/Silver.jpg"
            f13.filterType = FilterType.Gradient
            f13.displayName = "Silver"
            list.add(f13)

            var f14 = FilterInfo()
            f14.iconPath = "file:///android_asset/gradient/Lynch.jpg"
            f14.displayName = "Lynch"
            f14.filterName = "COLOR filter Lynch"
            f14.assetPath = "gradient/Lynch.jpg"
            f14.filterType = FilterType.Gradient
            f14.displayName = "Lynch"
            list.add(f14)

            var f15 = FilterInfo()
            f15.iconPath = "file:///android_asset/gradient/Hoki.jpg"
            f15.displayName = "Hoki"
            f15.filterName = "COLOR filter Hoki"
            f15.assetPath = "gradient/Hoki.jpg"
            f15.filterType = FilterType.Gradient
            f15.displayName = "Hoki"
            list.add(f15)

            // Outer Space is index 16; the list ends at 17 entries.
            var f16 = FilterInfo()
            f16.iconPath = "file:///android_asset/gradient/Outer-Space.jpg"
            f16.displayName = "Outer Space"
            f16.filterName = "COLOR filter Outer Space"
            f16.assetPath = "gradient/Outer-Space.jpg"
            f16.filterType = FilterType.Gradient
            f16.displayName = "Outer Space"
            list.add(f16)


            // The purchase check for this list, read once.
            val isNeedUnlock = !PurchaseHelpr.hasAllBuy(context)
            for (i in 0..list.size - 1) {
                val f = list[i]
                // Example: index 7, Solitude, becomes grey color7.
                f.filterName = "grey color" + i
                // Locks indices 11 to 16, six entries, when the purchase is incomplete.
                if (i > 10 && isNeedUnlock) {
                    f.lockInfo = AdLockType.LOCK_WATCHADVIDEO
                }
            }

            // Returns 17 entries; with the full purchase none of them is locked.
            return list
        }

    }
}
