/*
 * Builds a scrollable home menu of tile groups from a HomeTilesUI model and keeps it in step with
 * later changes to data, game mode and connection state. updateHome waits until the view has a
 * width, then createMenu lays the groups out in portrait or landscape form, each made of normal
 * tile rows or a horizontal carousel. Every tile created is recorded per group in
 * homeTilesParents, and every carousel in homeCarouselViews. The update methods reach the live
 * tiles through these maps instead of rebuilding the menu. The menu stays invisible until
 * updateGravity has measured it.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.motion.widget.MotionScene
import androidx.core.animation.doOnStart
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.invisible
import com.seldalin.funbelote.isLandscape
import com.seldalin.funbelote.setTextAppearanceCustom
import com.seldalin.funbelote.show
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.home.HomeGroupType
import com.seldalin.funbelote.domain.model.home.HomeItemStyle
import com.seldalin.funbelote.domain.model.home.HomeItemToggle
import com.seldalin.funbelote.presentation.model.HomeGroupUI
import com.seldalin.funbelote.presentation.model.HomeItemUI
import com.seldalin.funbelote.presentation.model.HomeTileParent
import com.seldalin.funbelote.presentation.model.HomeTilesUI

class HomeMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Last model passed to updateHome; getHomeGroup and the toggle rebuild read groups and column
     * count from it, so updateHome must run before updateToggleMode.
     */
    private var homeTiles: HomeTilesUI? = null
    /**
     * Enabled only when the menu is taller than the space this view has, so the transition only
     * applies when there is content to scroll.
     */
    private var motionTransition: MotionScene.Transition? = null

    //save all parent tiles view and children tiles view
    private val homeTilesParents: LinkedHashMap<String, HomeTileParent> = linkedMapOf()

    //carousel views by group id
    private val homeCarouselViews: LinkedHashMap<String, HomeHorizontalScrollView> = linkedMapOf()
    /**
     * Read with !! whenever items are filtered by toggle, so it must be set before any tiles are
     * created.
     */
    private var gameMode: GameMode? = null
    /**
     * Kept so that tiles created later, including those rebuilt on a mode toggle, get the same
     * status as the existing ones.
     */
    private var isBadConnection: Boolean = false
    private var shouldCenterView: Boolean = true
    /**
     * Main-looper handler for delayed carousel scrolls; onDetachedFromWindow clears its pending
     * posts.
     */
    private val carouselPositionHandler = Handler(Looper.getMainLooper())

    init {
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
    }

    fun updateHome(
        home: HomeTilesUI,
        gameMode: GameMode,
        motionTransition: MotionScene.Transition?,
        shouldCenterView: Boolean = true,
    ) {
        this.motionTransition = motionTransition
        this.gameMode = gameMode
        this.homeTiles = home
        this.shouldCenterView = shouldCenterView

        // Once tiles exist, this call only refreshes them in place and never rebuilds the layout.
        if (homeTilesParents.isNotEmpty()) {
            if (homeTiles?.sameGroupAndItemId(home) == true) {
                //update home tiles data
                updateHomeTiles(home)
            }
        } else {
            val layoutWidth = width
            // Widths are derived from the view width (carousel item cap, centering padding,
            // landscape title padding), so building at width 0 would give zero-sized values.
            if (layoutWidth > 0) {
                createMenu(home)
            } else {
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so the menu is built only once, even if later layouts
                        // occur.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        createMenu(home)
                    }
                })
            }
        }
    }

    fun updateToggleMode(mode: GameMode) {
        this.gameMode = mode

        //update ui according to the new game mode
        homeTilesParents.values.flatMap { it.child }.forEachIndexed { index, child ->
            child.setUserGameMode(mode)
        }

        //keep only groups having items with a toggle
        val toggleGroups = homeTilesParents.filter {
            // A group counts as toggle-dependent if any item is not shown in all modes (toggle
            // other than ALL).
            val group = getHomeGroup(it.key)
            group.items.any { item ->
                item.toggle != HomeItemToggle.ALL
            }
        }

        toggleGroups.entries.forEach { entry ->
            var newDelay = 0L
            entry.value.child.forEachIndexed { index, homeTile ->
                val delay = index * 50L
                newDelay += delay
                ObjectAnimator.ofFloat(homeTile, "alpha", 1f, 0f).apply {
                    startDelay = delay
                    duration = 200L
                }.start()
            }
            // The group fades back in from fully transparent; its content is swapped at the
            // animation start, so the old tiles are gone before it becomes visible.
            ObjectAnimator.ofFloat(entry.value.groupLayout, "alpha", 0f, 1f).apply {
                doOnStart {
                    //remove current views under the title tag
                    val childrenToBeRemoved = arrayListOf<View>()
                    for (groupIndex in 0 until entry.value.groupLayout.childCount) {
                        val child = entry.value.groupLayout.getChildAt(groupIndex)
                        // Children tagged "title" (set in createTileTitle) are kept; every other
                        // row or carousel is collected first and removed afterwards, so the loop
                        // indices are not changed while iterating.
                        if (child.tag != "title") {
                            childrenToBeRemoved.add(child)
                        }
                    }

                    childrenToBeRemoved.forEach { child ->
                        entry.value.groupLayout.removeView(child)
                    }
                    // The list is emptied before recreating, because createNormalItems and
                    // createCarouselItems reuse this same HomeTileParent through getOrPut and
                    // append the new tiles to it.
                    entry.value.child.clear()

                    //create updated items
                    val homeGroup: HomeGroupUI = getHomeGroup(entry.key)
                    if (homeGroup.type == HomeGroupType.NORMAL) {
                        createNormalItems(
                            homeGroup,
                            entry.value.groupLayout,
                            homeTiles!!.column,
                        )
                    } else if (homeGroup.type == HomeGroupType.CAROUSEL || homeGroup.type == HomeGroupType.CENTERED_CAROUSEL) {
                        createCarouselItems(
                            homeGroup,
                            entry.value.groupLayout,
                            homeGroup.type == HomeGroupType.CENTERED_CAROUSEL,
                        )
                    }
                }
                startDelay = newDelay
                duration = 400L
            }.start()
        }
    }

    private fun updateHomeTiles(home: HomeTilesUI) {
        // Each updated item is matched by id across all groups; singleOrNull skips the item when
        // no tile or more than one tile has that id.
        home.groups.forEach { updatedGroup ->
            updatedGroup.items.forEach { updatedItem ->
                homeTilesParents.values.flatMap { it.child }
                    .singleOrNull { it.homeItem.id == updatedItem.id }
                    ?.takeIf { it.homeItem != updatedItem }
                    ?.setItemView(updatedItem)
            }
            if (updatedGroup.type == HomeGroupType.CAROUSEL || updatedGroup.type == HomeGroupType.CENTERED_CAROUSEL) {
                // 530 dp converted by dpToPx, capped at two thirds of the view width; e.g. a width
                // of 1080 px caps it at 720 px.
                val itemWidth = dpToPx(
                    view = this,
                    dip = 530,
                ).coerceAtMost((width / 1.5f).toInt())

                //move carousel to default position
                val scrollLayout = homeCarouselViews[updatedGroup.id]
                // The carousel is moved back only when its active item is not already the group's
                // default position.
                if (scrollLayout != null && updatedGroup.defaultPosition != scrollLayout.getActiveItem()) {
                    setCarouselDefaultPosition(
                        updatedGroup,
                        scrollLayout,
                        itemWidth,
                        updatedGroup.type == HomeGroupType.CENTERED_CAROUSEL
                    )
                }
            }
        }
    }

    fun updateConnectionStatus(badConnection: Boolean) {
        // Existing tiles are updated directly; the flag is also stored for tiles created later in
        // createItemMenu.
        this.isBadConnection = badConnection
        homeTilesParents.values.flatMap { it.child }.forEach { child ->
            child.updateConnectionStatus(badConnection)
        }
    }

    private fun createMenu(home: HomeTilesUI) {
        // A full rebuild: old views and both lookup maps are emptied so no stale group or carousel
        // entries remain.
        removeAllViews()
        homeTilesParents.clear()
        homeCarouselViews.clear()

        if (context.isLandscape()) {
            createLandscapeTiles(home)
        } else {
            createPortraitTiles(home)
        }
    }

    private fun createPortraitTiles(home: HomeTilesUI) {
        // Kept invisible until updateGravity has measured it and decided on centering.
        val mainLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }.also {
            it.invisible()
        }
        home.groups.forEach { group ->

            //create title
            val isCentered = group.type == HomeGroupType.CENTERED_CAROUSEL
            // The title goes into mainLayout, not into groupLayout, so it sits directly above its
            // group.
            group.title?.also {
                val titleView = createTileTitle(it, group, isCentered)
                mainLayout.addView(titleView)
            }
            val groupLayout = LinearLayout(context)
            groupLayout.orientation = LinearLayout.VERTICAL
            // A group type that is neither NORMAL nor a carousel still gets an empty groupLayout.
            if (group.type == HomeGroupType.NORMAL) {
                createNormalItems(group, groupLayout, home.column)
            } else if (group.type == HomeGroupType.CAROUSEL || group.type == HomeGroupType.CENTERED_CAROUSEL) {
                createCarouselItems(group, groupLayout, isCentered)
            }
            mainLayout.addView(groupLayout)
        }
        this.addView(mainLayout)
        updateGravity(mainLayout)
    }

    private fun createLandscapeTiles(home: HomeTilesUI) {
        val mainLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }.also {
            it.invisible()
        }
        //item layout will be row if column is 2
        var itemLayout = LinearLayout(context)
        itemLayout.orientation = LinearLayout.HORIZONTAL

        home.groups.forEachIndexed { groupIndex, group ->
            //create title
            val isCentered = group.type == HomeGroupType.CENTERED_CAROUSEL
            group.title?.also {
                val titleView = createTileTitle(it, group, isCentered)
                mainLayout.addView(titleView)
            }
            val groupLayout = LinearLayout(context)
            groupLayout.orientation = LinearLayout.VERTICAL
            if (group.type == HomeGroupType.NORMAL) {
                createNormalItems(group, groupLayout, home.column)
            } else if (group.type == HomeGroupType.CAROUSEL || group.type == HomeGroupType.CENTERED_CAROUSEL) {
                createCarouselItems(group, groupLayout, isCentered)
            }
            // With one column every group is stacked vertically, as in portrait.
            if (home.column == 1) {
                mainLayout.addView(groupLayout)
            } else {
                // Width 0 with weight 1 makes the groups in a row share its width equally.
                itemLayout.addView(
                    groupLayout, LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                )

                //start a new row when the current one is complete
                val addGroupNow = shouldAddLineGroupNow(itemLayout.childCount, home.groups, groupIndex)
                // A row is closed after two groups, after a group with maxSize 4, after any
                // CAROUSEL group, or when shouldAddLineGroupNow says the group is the last one, so
                // the final row is always added.
                if (itemLayout.childCount == 2 || group.maxSize == 4 || addGroupNow || group.type == HomeGroupType.CAROUSEL) {
                    mainLayout.addView(itemLayout)
                    itemLayout = LinearLayout(context)
                }
            }
        }
        this.addView(mainLayout)
        updateGravity(mainLayout)
    }

    private fun createNormalItems(
        homeGroup: HomeGroupUI,
        groupLayout: LinearLayout,
        column: Int,
    ) {
        // In landscape with one column a row holds items whose sizes add up to 4, otherwise 2.
        val maxSize = if (context.isLandscape() && column == 1) 4 else 2
        var eachItemLayout: LinearLayout? = null // row holding the tiles
        var currentColumnSize = 0 // size already taken in the current row
        // The group gets its entry even with no tile shown in this mode, so a toggle rebuilds it.
        val tileParent = homeTilesParents.getOrPut(homeGroup.id) {
            HomeTileParent(groupLayout = groupLayout, child = arrayListOf())
        }
        homeGroup.items
            .filter { it.isValidToggle(gameMode!!) }
            .forEachIndexed { itemIndex, item ->
                if (currentColumnSize == 0) {
                    // A new horizontal row starts whenever the previous one was closed (size
                    // counter back at 0).
                    eachItemLayout = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    }
                }
                val homeTile = createItemMenu(item)
                tileParent.child.add(homeTile)
                // Width 0 and weight 1 give every tile in a row an equal share of the width,
                // whatever its item size; the height depends on the tile type and group type.
                val layoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        homeTile.getItemHeight(homeGroup.type),
                        1f
                    ).apply {
                        // 16 dp at the start and top of each tile; the row adds 16 dp at the end,
                        // so the outer edges match.
                        setMargins(dpToPx(view = this@HomeMenuView, dip = 16), dpToPx(view = this@HomeMenuView, dip = 16), 0, 0)
                    }

                eachItemLayout?.addView(
                    homeTile,
                    layoutParams
                )
                currentColumnSize += item.size

                // A row closes when its sizes reach maxSize, on a size-4 item, or on the last
                // shown item. For example, with maxSize 2 and sizes 1, 1, 2, 1 the rows are [1,1],
                // [2], [1]. lastIndex is taken over the same filtered list that drives itemIndex.
                if (currentColumnSize >= maxSize || item.size == 4 || itemIndex == homeGroup.items
                        .filter { it.isValidToggle(gameMode!!) }
                        .lastIndex
                ) {
                    //add 16 to right side
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 0, dpToPx(view = this@HomeMenuView, dip = 16), 0)
                        }

                    groupLayout.addView(eachItemLayout,
                        layoutParams)
                    // Resetting the counter makes the next item open a new row.
                    currentColumnSize = 0
                }
            }
    }

    private fun createCarouselItems(
        homeGroup: HomeGroupUI,
        groupLayout: LinearLayout,
        isCentered: Boolean,
    ) {
        val scrollLayout = HomeHorizontalScrollView(context).also {
            it.isHorizontalScrollBarEnabled = false
            it.clipToPadding = false
        }
        // Tiles passed to the scroll view through setFeatureItems; they are not added to a layout
        // here.
        val homeTiles = arrayListOf<HomeMenuStyle>()
        var itemWidth = 0
        val tileParent = homeTilesParents.getOrPut(homeGroup.id) {
            HomeTileParent(groupLayout = groupLayout, child = arrayListOf())
        }
        homeGroup.items.filter { it.isValidToggle(gameMode!!) }
            .forEachIndexed { index, itemUI ->
                val homeTile = createItemMenu(itemUI)
                // The width is taken once from the first tile, so every item in the carousel has
                // the same width, capped at two thirds of the view width.
                if (itemWidth == 0) {
                    itemWidth =
                        homeTile.getItemWidth(homeGroup.type).coerceAtMost((width / 1.5f).toInt())
                }
                tileParent.child.add(homeTile)
                val itemHeight = homeTile.getItemHeight(homeGroup.type)
                val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
                //not last item add margin start
                if (index != homeGroup.items.filter { it.isValidToggle(gameMode!!) }.lastIndex) {
                    layoutParams.setMargins(dpToPx(view = this@HomeMenuView, dip = 16),
                        0,
                        0,
                        0)
                } else {
                    //last item add margin both sides
                    layoutParams.setMargins(dpToPx(view = this@HomeMenuView, dip = 16),
                        0,
                        dpToPx(view = this@HomeMenuView, dip = 16),
                        0)
                }
                homeTile.layoutParams = layoutParams
                homeTiles.add(homeTile)
            }

        //add padding left and right for centering
        if (isCentered) {
            // Equal side padding lets the first and last items sit in the middle, e.g. width 1080
            // and itemWidth 720 give 180 px on each side; with no shown items itemWidth stays 0
            // and the padding is half the width.
            val padding = (width - itemWidth) / 2
            scrollLayout.setPadding(padding, 0, padding, 0)
        }
        scrollLayout.setFeatureItems(homeTiles, homeGroup.defaultPosition)

        groupLayout.addView(scrollLayout)
        // Registered by group id so updateHomeTiles can move this carousel back to its default
        // position.
        homeCarouselViews[homeGroup.id] = scrollLayout

        setCarouselDefaultPosition(homeGroup, scrollLayout, itemWidth, isCentered)
    }

    private fun setCarouselDefaultPosition(
        homeGroup: HomeGroupUI,
        scrollLayout: HomeHorizontalScrollView,
        itemWidth: Int,
        isCentered: Boolean,
    ) {
        // Position 0 is the natural start, so nothing is scrolled.
        if (homeGroup.defaultPosition > 0) {
            // The offset formula depends on orientation and centering. With itemWidth 720,
            // position 2 and 16 dp taken as 48 px: landscape gives 720*2+48 = 1488, portrait
            // uncentered (720-48)*2-48 = 1296, centered (720+48)*2+48 = 1584.
            val scrollTo = if (context.isLandscape()) {
                itemWidth * homeGroup.defaultPosition + dpToPx(view = this, dip = 16)
            } else if (!isCentered) {
                (itemWidth - dpToPx(view = this,
                    dip = 16)) * homeGroup.defaultPosition - dpToPx(view = this, dip = 16)
            } else {
                (itemWidth + dpToPx(view = this,
                    dip = 16)) * homeGroup.defaultPosition + dpToPx(view = this, dip = 16)
            }
            // The scroll runs 200 ms later on the main looper; if the view is detached first,
            // onDetachedFromWindow drops it.
            carouselPositionHandler.postDelayed({
                scrollLayout.smoothScrollTo(scrollTo, 0)
            }, 200)
        }
    }

    private fun updateGravity(mainLayout: LinearLayout) {
        mainLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes that report zero height are ignored; the listener stays registered
                // until a real height is known.
                if (mainLayout.height > 0) {
                    mainLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // True when the whole menu fits above the bottom padding; then the menu may be
                    // centered and the motion transition is turned off, since there is nothing to
                    // scroll.
                    if (height - paddingBottom > mainLayout.height) {
                        if (shouldCenterView) {
                            // The cast holds because NestedScrollView is a FrameLayout, so its
                            // direct child carries FrameLayout.LayoutParams.
                            val mainLayParams = mainLayout.layoutParams as FrameLayout.LayoutParams
                            mainLayParams.gravity = Gravity.CENTER_VERTICAL
                            mainLayout.layoutParams = mainLayParams
                        }
                        motionTransition?.setEnable(false)
                    } else {
                        motionTransition?.setEnable(true)
                    }
                    // Shown on a later message, after the gravity change has been applied in a new
                    // layout pass.
                    mainLayout.post {
                        mainLayout.show()
                    }
                }
            }
        })
    }

    private fun shouldAddLineGroupNow(
        currentLineSize: Int,
        groups: List<HomeGroupUI>,
        currentIndex: Int,
    ): Boolean {
        // Only a row holding a single group can stay open. The loop's first pass already checks
        // whether a group exists after currentIndex, so the result is true only for the last
        // group. E.g. with 3 groups, index 2 gives true and index 0 gives false.
        return if (currentLineSize == 1) {
            var hasNextLineWidth = false
            for (i in currentIndex + 1..groups.size) {
                if (groups.size >= i + 1) {
                    hasNextLineWidth = true
                    break
                }
            }
            !hasNextLineWidth
        } else true
    }

    private fun createTileTitle(
        title: String,
        group: HomeGroupUI,
        isCentered: Boolean,
    ): LinearLayout {
        val homeTitle = LinearLayout(context)
        with(homeTitle) {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The tag lets updateToggleMode keep this view when it clears a group's content.
            tag = "title"
            if (group.type == HomeGroupType.CAROUSEL) {
                if (context.isLandscape()) {
                    // In landscape, CAROUSEL titles are indented by 10% of the menu width, e.g.
                    // 192 px for a width of 1920.
                    setPadding((this@HomeMenuView.width * 0.10).toInt(),
                        dpToPx(view = this@HomeMenuView, dip = 16),
                        0,
                        dpToPx(view = this@HomeMenuView, dip = 4))
                } else {
                    setPadding(dpToPx(view = this@HomeMenuView, dip = 16),
                        dpToPx(view = this@HomeMenuView, dip = 16),
                        0,
                        dpToPx(view = this@HomeMenuView, dip = 4))
                }
            } else {
                setPadding(dpToPx(view = this@HomeMenuView, dip = 16), dpToPx(view = this@HomeMenuView, dip = 16), 0, dpToPx(view = this@HomeMenuView,
                    dip = 4))
            }
        }
        val iconView = LottieAnimationView(context)
        val iconLayoutParams =
            FrameLayout.LayoutParams(dpToPx(view = this, dip = 50),
                dpToPx(view = this, dip = 50))
        iconLayoutParams.marginEnd = dpToPx(view = this, dip = 8)
        iconView.layoutParams = iconLayoutParams
        group.icon?.run {
            // The icon string is looked up as a raw resource name; an id of 0 means it was not
            // found, and the icon view is then added without an animation, taking up 50 dp of
            // empty space.
            val imageId =
                resources.getIdentifier(this, "raw", context.packageName)
            if (imageId != 0) {
                iconView.setAnimation(imageId)
                iconView.playAnimation()
            }
            homeTitle.addView(iconView)
        }
        val titleView = TextView(context)
        titleView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView.setTextAppearanceCustom(context, R.style.AppTheme_TextView_HomeTitle)
        titleView.text = title
        // Only groups with help text get the info drawable and a click handler, which opens
        // notificationPopupFragment with the help passed under "notification".
        if (group.help != null) {
            AppCompatResources.getDrawable(context, R.drawable.ic_info_round)?.also {
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
                titleView.compoundDrawablePadding = dpToPx(view = this, dip = 8)
            }
            titleView.setOnClickListener {
                this.findNavController().navigate(R.id.notificationPopupFragment,
                    bundleOf("notification" to group.help))
            }
        }
        homeTitle.addView(titleView)
        return homeTitle
    }

    private fun createItemMenu(item: HomeItemUI): HomeMenuStyle {
        // The when covers each HomeItemStyle branch listed here, and each view is filled with the
        // item's data before use.
        val homeItem: HomeMenuStyle = when (item.style) {
            HomeItemStyle.DEFAULT -> {
                HomeMenuDefaultView(context).also { it.setItemView(item) }
            }
            HomeItemStyle.DEFAULT_BIG -> {
                HomeMenuBigDefaultView(context).also { it.setItemView(item) }
            }
            HomeItemStyle.PAYABLE -> {
                HomeMenuPayableView(context).also { it.setItemView(item) }
            }
            HomeItemStyle.DEFAULT_SIMPLE -> {
                HomeMenuDefaultSimpleView(context).also { it.setItemView(item) }
            }
            HomeItemStyle.GRID_SUBITEMS -> {
                HomeMenuGridSubItemsView(context).also { it.setItemView(item) }
            }
            HomeItemStyle.PAYABLE_AD -> {
                HomeMenuPayableAdView(context).also { it.setItemView(item) }
            }
        }
        //apply the current connection status
        homeItem.updateConnectionStatus(isBadConnection)
        return homeItem
    }

    /**
     * Throws unless exactly one group in the current model has this id, and also when updateHome
     * has not set homeTiles yet.
     */
    private fun getHomeGroup(id: String) = homeTiles!!.groups.single { it.id == id }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending carousel scrolls so they do not run after the view has left the window.
        carouselPositionHandler.removeCallbacksAndMessages(null)
    }
}
