/*
 * Checks the strategy screens end to end under Robolectric. Each test builds an activity from an
 * intent, lets the paused main looper and background loads run through waitFor, and then reads
 * views by id. Screens the code starts are recorded by Robolectric instead of launched, so the
 * click checks inspect the intent that would have opened them.
 */
package com.prilania.base;

import static com.prilania.base.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjfkfmcj.hddjcj.R;
import com.prilania.base.entitys.AppProductInfo;
import com.prilania.base.entitys.GameStrategy;
import com.prilania.base.ui.adapter.VipInfoAdapter;
import com.prilania.base.ui.mime.main.MainActivity;
import com.prilania.base.ui.mime.main.wallpaper.WallpaperCollectActivity;
import com.prilania.base.ui.mime.strategy.StrategyDetailActivity;
import com.prilania.base.ui.mime.strategy.StrategyListActivity;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.widget.TopNavBar;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StrategyJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads a row's text view by adapter position; the row must already be laid out, or
     * findViewHolderForAdapterPosition gives null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next recorded start, so each call consumes one intent; that intent must target the
     * detail screen, and the strategy comes back from its serializable extra.
     */
    private static GameStrategy openedStrategy(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (GameStrategy) intent.getSerializableExtra(StrategyDetailActivity.EXTRA_STRATEGY);
    }

    /**
     * Opens the list screen at a start index and returns its RecyclerView once it holds 20 entries
     * and at least one row is laid out, which the text and click helpers need.
     */
    private static RecyclerView strategyList(int startIndex) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StrategyListActivity.class)
                .putExtra(StrategyListActivity.EXTRA_START_INDEX, startIndex);
        StrategyListActivity activity = Robolectric.buildActivity(StrategyListActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void newsListShowsTheFirstTwentyInTwoColumns() {
        RecyclerView list = strategyList(0);
        StrategyListActivity activity = (StrategyListActivity) list.getContext();
        assertEquals("咨询", ((TopNavBar) activity.findViewById(R.id.top_nav_bar)).getMiddleTitle().getText());
        // Start index 0 gives a two-column grid whose first row is entry 0.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("资讯1", text(list, 0, R.id.tv_title));
    }

    @Test
    public void guideListShowsEntriesFromTwentyWithTheirTextAndOpensDetail() {
        RecyclerView list = strategyList(20);
        StrategyListActivity activity = (StrategyListActivity) list.getContext();
        assertEquals("攻略", ((TopNavBar) activity.findViewById(R.id.top_nav_bar)).getMiddleTitle().getText());
        // The guide list uses a layout that is not a grid, and index 20 makes the 21st entry its
        // first row, with both content paragraphs joined by a newline.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("攻略21", text(list, 0, R.id.tv_title));
        assertEquals("第21条攻略。\n正文第二段。", text(list, 0, R.id.tv_content));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("攻略21", openedStrategy(activity).title);
    }

    @Test
    public void detailShowsTitleCoverAndTextWithoutTabs() {
        GameStrategy strategy = new GameStrategy();
        strategy.title = "标题";
        // Each paragraph begins with a tab; the assertion below expects the shown text with those
        // tabs removed, and the picture is a packaged asset URI.
        strategy.content = "\t第一段\n\t第二段";
        strategy.picture = "file:///android_asset/news_1.png";
        Intent start = new Intent(context, StrategyDetailActivity.class).putExtra(StrategyDetailActivity.EXTRA_STRATEGY, strategy);
        StrategyDetailActivity activity = Robolectric.buildActivity(StrategyDetailActivity.class, start).setup().get();
        assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("第一段\n第二段", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // The cover loads in the background, so the test waits for a drawable to appear instead of
        // asserting it at once.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_cover)).getDrawable() != null);
    }

    @Test
    public void launcherBannerShowsStrategiesAndEntriesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Banner banner = activity.findViewById(R.id.banner);
        // The banner is filled only after the strategies load, so the test waits for both its
        // adapter and its pager's first laid-out page.
        waitFor(() -> banner.getAdapter() != null && banner.getViewPager2().getChildCount() > 0);
        // Five real pages, matching the launcher's subList(0, 5).
        assertEquals(5, banner.getRealCount());
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so banner pages
        // are read like list rows.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The shown page is found by the pager's current item rather than by 0, and it must hold
        // the first strategy.
        int current = banner.getViewPager2().getCurrentItem();
        assertEquals("资讯1", text(pages, current, R.id.tv_title));
        pages.findViewHolderForAdapterPosition(current).itemView.performClick();
        assertEquals("资讯1", openedStrategy(activity).title);

        // Each click records one start; the -1 default makes a missing index fail instead of
        // matching.
        activity.findViewById(R.id.tv_news).performClick();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra(StrategyListActivity.EXTRA_START_INDEX, -1));
        activity.findViewById(R.id.tv_guide).performClick();
        assertEquals(20, shadowOf(activity).getNextStartedActivity().getIntExtra(StrategyListActivity.EXTRA_START_INDEX, -1));
        activity.findViewById(R.id.tv_collect).performClick();
        assertEquals(WallpaperCollectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipRowShowsTheProductFields() {
        AppProductInfo info = new AppProductInfo();
        info.id = 7;
        info.product_name = "年卡";
        info.vip_type = "year";
        info.original_price = "99";
        info.price = "49";
        // Builds the VIP adapter on one product and binds row 0 directly, without a RecyclerView;
        // a FrameLayout serves as the parent for inflation.
        VipInfoAdapter adapter = new VipInfoAdapter(context, List.of(info), R.layout.item_vip_info);
        MyRecylerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // Ids and expected texts pair by index, so the int id 7 must show as the text 7.
        int[] ids = {R.id.tvIdValue, R.id.TvNameValue, R.id.TvVipTypeValue, R.id.TvOriginalPriceeValue, R.id.TvPriceeValue};
        String[] expected = {"7", "年卡", "year", "99", "49"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) holder.getView(ids[i])).getText().toString());
        }
    }
}
