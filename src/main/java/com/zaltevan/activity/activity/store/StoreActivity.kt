/*
 * Hosts the store screen: a ViewPager of StoreItemFragment tabs under a SmartTabLayout, with a
 * banner ad area below. Callers open it through launch, which puts a starting page index into
 * the intent. onCreate reads that index, builds the tab list (some tabs only when a matching
 * filter is found), attaches the adapter and tab strip, then hides or fills the banner based on
 * purchase state. The toolbar back button and the system back key both go through closeStore, and
 * onDestroy calls the screen-ad helper before the activity's own teardown.
 */
package com.zaltevan.activity.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import unnamed.BoolRes
import unnamed.ColorIds
import unnamed.FilterListFactory
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StoreItemFragment
import unnamed.ViewIds
import galdevio.camera.com.adslib.bannerad.BannerHelpr
import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr
import galdevio.camera.com.commonlib.PurchaseHelpr
import galdevio.camera.com.commonlib.SystemBar
import galdevio.camera.com.commonlib.activity.BaseActivity

class StoreActivity : BaseActivity() {

    /**
     * Exposes the extra key so that launch and onCreate read and write the same name for the
     * starting page.
     */
    companion object {
        private const val itemNumKey="STORE_ITEM_NUM"

        fun getExtraKey():String{
            return StoreActivity.itemNumKey
        }
        /**
         * Starts the store for a result, so the caller's onActivityResult gets requestCode when
         * the store finishes; initialPage is a zero-based ViewPager index.
         */
        fun launch(
                activity: Activity,
                initialPage: Int,
                requestCode: Int
        ) {
            val intent = Intent(activity, StoreActivity::class.java)
            intent.putExtra(getExtraKey(), initialPage)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Index of the tab shown first; it stays 0 when the intent has no such extra.
     */
    var initialItem=0

    override fun onBackPressed() {
        closeStore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_piclayout_store)

        // System bar styling is wrapped so that any failure is only logged and the store still
        // opens.
        try {
            SystemBar.setNavigationBarColor(this,resources.getColor(ColorIds.collage_bgcolor))
            SystemBar.setStatusBarColor(this,resources.getColor(ColorIds.collage_bgcolor))
            SystemBar.setStatusBarDarkFont(this,resources.getBoolean(BoolRes.collage_darkfont))
        }catch (t:Throwable){
            t.printStackTrace()
        }

        if(intent!=null) {
            if (intent.hasExtra(StoreActivity.itemNumKey)) {
                initialItem = intent.getIntExtra(StoreActivity.itemNumKey, 0)
            }
        }

        this.findViewById<ImageButton>(ViewIds.backbutton).setOnClickListener {
            closeStore()
        }

        // Tab order is sticker, then filter, Glitch and light leak only when findFilter returns
        // non-null for their type, then background and font. The list holds three to six pages,
        // and the later tabs move to lower positions when optional ones are left out.
        var pagerItems= FragmentPagerItems.with(this)
        pagerItems.add(ResourceIds.sticker_new, StoreItemFragment::class.java)

        if ( FilterListFactory.findFilter(FilterType.FILTER_LOOKUP)!=null){
            pagerItems.add(ResourceIds.filter_new, StoreItemFragment::class.java)
        }

        if ( FilterListFactory.findFilter(FilterType.GLITCH)!=null){
            pagerItems.add("Glitch", StoreItemFragment::class.java)
        }

        if ( FilterListFactory.findFilter(FilterType.LightLeak)!=null){
            pagerItems.add(ResourceIds.LIGHT_LEAK, StoreItemFragment::class.java)
        }

        pagerItems.add(ResourceIds.bg_new, StoreItemFragment::class.java)
        pagerItems.add(ResourceIds.font_new, StoreItemFragment::class.java)

        val adapter = FragmentPagerItemAdapter(supportFragmentManager, pagerItems.create())

        this.findViewById<ViewPager>(ViewIds.viewpager).setAdapter(adapter)
        // Only indexes below the page count are applied; a larger request leaves the pager on page
        // 0.
        if(initialItem<adapter.count) {
            this.findViewById<ViewPager>(ViewIds.viewpager).setCurrentItem(initialItem)
        }
        // The tab strip is bound after the adapter and starting page are set, so it reads the
        // finished page list.
        this.findViewById<SmartTabLayout>(ViewIds.viewpagertab).setViewPager(this.findViewById<ViewPager>(ViewIds.viewpager))

        // When hasAllBuy is true, the banner container is removed from layout with GONE; otherwise
        // ads are initialized and loaded into that container.
        if(PurchaseHelpr.hasAllBuy(this)) {
            this.findViewById<FrameLayout>(ViewIds.adbannercontainer).visibility=View.GONE
        }else {
            //初始化广告
            BannerHelpr.instance().initAds(this)
            BannerHelpr.instance().loadAds(this,this.findViewById<FrameLayout>(ViewIds.adbannercontainer))
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy on every exit from the store.
        ScreenAdDialogHelpr.instance.showScreenAdHasShowNew(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * This is the single exit path for both the back button and onBackPressed. It only calls
     * finish, so no result data is set here.
     */
    fun closeStore(){
        finish()
    }
}
