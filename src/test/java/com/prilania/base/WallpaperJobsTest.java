/*
 * Checks the wallpaper screens under Robolectric: the launcher's two pager tabs, the detail,
 * preview and collect screens, and the stored lists of collected wallpapers. Collected URIs are
 * kept in PreferenceUtil with the classify name as key. Tests seed that store before starting a
 * screen and read it back after taps and lifecycle steps.
 */
package com.prilania.base;

import static com.prilania.base.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cjfkfmcj.hddjcj.R;
import com.google.android.material.tabs.TabLayout;
import com.prilania.base.entitys.GameStrategy;
import com.prilania.base.ui.mime.main.MainActivity;
import com.prilania.base.ui.mime.main.wallpaper.WallpaperCollectActivity;
import com.prilania.base.ui.mime.main.wallpaper.WallpaperDetailActivity;
import com.prilania.base.ui.mime.main.wallpaper.WallpaperPreviewActivity;
import com.prilania.base.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric gives each test a fresh application, so stored lists start empty in every test.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {
    /**
     * Prefix of the packaged phone wallpaper URIs; tests append a number and .png, and numbering
     * starts at 1.
     */
    private static final String PHONE = "file:///android_asset/phone_";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Shows the pager's page and waits until its fragment lists the given number of items. */
    private static RecyclerView page(FragmentActivity activity, int position, int items) {
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // A one-slot array, so the lambda can pass the found list out.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // FragmentStateAdapter tags each fragment it adds as f followed by its item id, which
            // here equals the position.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            // Each wallpaper fragment's root view is its RecyclerView; it is null until the
            // fragment is created.
            list[0] = fragment == null ? null : (RecyclerView) fragment.getView();
            // An expected count of 0 skips the laid-out row check, since an empty list has no
            // rows.
            return list[0] != null && list[0].getAdapter().getItemCount() == items && (items == 0 || list[0].getChildCount() > 0);
        });
        return list[0];
    }

    private static View item(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A finger tap: the list's collect boxes ignore changes made while not pressed. */
    private static void tap(View view) {
        // performClick toggles the box while it is pressed; resetting pressed afterwards keeps
        // later changes that are not taps ignored.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    private List<String> stored(String classify) {
        return PreferenceUtil.getList(context, classify, String.class);
    }

    @Test
    public void phoneTabShowsPhoneWallpapersInTwoColumnsAndOpensTheirDetail() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = page(activity, 0, 4);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("手机", tabs.getTabAt(0).getText());
        assertEquals("电脑", tabs.getTabAt(1).getText());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        ImageView image = (ImageView) item(list, 0, R.id.iv_wallpaper);
        // Each cell is half the list's width less the padding on both sides, counting the left
        // padding twice: a width of 1080 with padding 20 gives 520.
        assertEquals((list.getWidth() - 2 * list.getPaddingLeft()) / 2, image.getLayoutParams().width);
        waitFor(() -> image.getDrawable() != null);

        // Row 1 holds the second wallpaper, 2.png, since numbering starts at 1; the extras carry
        // its URI and the tab's classify.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PHONE + "2.png", intent.getStringExtra(WallpaperDetailActivity.EXTRA_IMAGE_URI));
        assertEquals("手机", intent.getStringExtra(WallpaperDetailActivity.EXTRA_WALLPAPER_CLASSIFY));
    }

    @Test
    public void computerTabShowsComputerWallpapersInOneFullWidthColumn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The computer page lists three wallpapers in a plain single-column layout, each image a
        // fixed 400 px high.
        RecyclerView list = page(activity, 1, 3);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(400, item(list, 0, R.id.iv_wallpaper).getLayoutParams().height);
    }

    @Test
    public void listBoxesShowAndStoreTheCollectedWallpapers() {
        // Seeds 2.png as collected, so only the second row's box starts checked.
        PreferenceUtil.setList(context, "手机", new ArrayList<>(List.of(PHONE + "2.png")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = page(activity, 0, 4);
        CheckBox first = (CheckBox) item(list, 0, R.id.check_box);
        CheckBox second = (CheckBox) item(list, 1, R.id.check_box);
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());

        tap(first);
        // Ticking appends to the end of the stored list rather than sorting it: 2, then 1.
        assertEquals(List.of(PHONE + "2.png", PHONE + "1.png"), stored("手机"));
        tap(second);
        // Unticking removes only that URI, and the computer list stays empty.
        assertEquals(List.of(PHONE + "1.png"), stored("手机"));
        assertEquals(List.of(), stored("电脑"));
    }

    @Test
    public void detailCollectsPreviewsAndSavesTheWallpaper() {
        Intent start = new Intent(context, WallpaperDetailActivity.class)
                .putExtra(WallpaperDetailActivity.EXTRA_IMAGE_URI, PHONE + "1.png")
                .putExtra(WallpaperDetailActivity.EXTRA_WALLPAPER_CLASSIFY, "手机");
        ActivityController<WallpaperDetailActivity> controller = Robolectric.buildActivity(WallpaperDetailActivity.class, start).setup();
        WallpaperDetailActivity activity = controller.get();
        TextView collect = activity.findViewById(R.id.tv_collect);
        // Compares the resource id behind the text's top drawable: one mipmap before the collect
        // click and a different one after it.
        assertEquals(R.mipmap.aa_8_29, shadowOf(collect.getCompoundDrawablesRelative()[1]).getCreatedFromResId());
        collect.performClick();
        assertEquals(R.mipmap.aa_11_26, shadowOf(collect.getCompoundDrawablesRelative()[1]).getCreatedFromResId());

        activity.findViewById(R.id.tv_preview).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(PHONE + "1.png", preview.getStringExtra(WallpaperPreviewActivity.EXTRA_IMAGE_URI));
        assertEquals("手机", preview.getStringExtra(WallpaperPreviewActivity.EXTRA_CLASSIFY_NAME));

        // Save is tapped only after the image is shown; it must make exactly one content resolver
        // insert and then show the success toast.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_wallpaper)).getDrawable() != null);
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        waitFor(() -> ShadowToast.showedCustomToast("图片保存成功", android.R.id.message));

        // The collect click is not written at once; the list is stored on pause, and pausing twice
        // still stores the URI only once.
        assertEquals(List.of(), stored("手机"));
        controller.pause().resume().pause();
        assertEquals(List.of(PHONE + "1.png"), stored("手机"));

        // Same intent with an image that cannot be loaded: saving must end in the failure toast.
        Intent unloadable = new Intent(start).putExtra(WallpaperDetailActivity.EXTRA_IMAGE_URI, PHONE + "9.png");
        Robolectric.buildActivity(WallpaperDetailActivity.class, unloadable).setup().get().findViewById(R.id.tv_save).performClick();
        waitFor(() -> ShadowToast.showedCustomToast("图片保存失败", android.R.id.message));
    }

    @Test
    public void previewTurnsComputerWallpapersToLandscapeWithoutTopLayer() {
        // Both classifies use the same phone image, so only the classify decides orientation and
        // the top layer: computer gives landscape and hides the layer, while phone leaves the
        // orientation unspecified and shows it.
        for (String classify : new String[]{"电脑", "手机"}) {
            Intent start = new Intent(context, WallpaperPreviewActivity.class)
                    .putExtra(WallpaperPreviewActivity.EXTRA_IMAGE_URI, PHONE + "1.png")
                    .putExtra(WallpaperPreviewActivity.EXTRA_CLASSIFY_NAME, classify);
            WallpaperPreviewActivity activity = Robolectric.buildActivity(WallpaperPreviewActivity.class, start).setup().get();
            boolean computer = classify.equals("电脑");
            assertEquals(computer ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
                    activity.getRequestedOrientation());
            assertEquals(computer ? View.GONE : View.VISIBLE, activity.findViewById(R.id.iv_top_layer).getVisibility());
        }
    }

    @Test
    public void collectScreenListsStoredWallpapersAndDropsUnticked() {
        PreferenceUtil.setList(context, "手机", List.of(PHONE + "1.png", PHONE + "2.png"));
        ActivityController<WallpaperCollectActivity> controller = Robolectric.buildActivity(WallpaperCollectActivity.class).setup();
        WallpaperCollectActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("手机", tabs.getTabAt(0).getText());
        assertEquals("电脑", tabs.getTabAt(1).getText());
        // With two phone wallpapers seeded, the collect screen's phone page lists both, and the
        // second row's box is checked.
        RecyclerView list = page(activity, 0, 2);
        assertTrue(((CheckBox) item(list, 1, R.id.check_box)).isChecked());

        // Unticking on this screen removes the row at once, leaving one.
        tap(item(list, 0, R.id.check_box));
        assertEquals(1, list.getAdapter().getItemCount());
        // Nothing is stored for the computer page, so it lists no rows and shows the empty toast.
        page(activity, 1, 0);
        waitFor(() -> ShadowToast.showedCustomToast("收藏空空如也", android.R.id.message));
        // The removal is stored on pause, leaving only 2.png.
        controller.pause();
        assertEquals(List.of(PHONE + "2.png"), stored("手机"));

        controller.resume();
        page(activity, 0, 1);
        // While the screen is paused, another screen stores a longer list; resuming and pausing
        // again must keep that list rather than write back the one-item list shown before.
        controller.pause();
        // Meanwhile the browse screen collects another wallpaper.
        PreferenceUtil.setList(context, "手机", List.of(PHONE + "2.png", PHONE + "3.png"));
        controller.resume().pause();
        assertEquals(List.of(PHONE + "2.png", PHONE + "3.png"), stored("手机"));
    }

    @Test
    public void storedListReadsBackAsTheGivenClassAndMissingOrNullAsEmpty() {
        // A key never set reads as an empty list, and so does one set to null.
        assertEquals(List.of(), stored("手机"));
        PreferenceUtil.setList(context, "手机", null);
        assertEquals(List.of(), stored("手机"));
        GameStrategy strategy = new GameStrategy();
        strategy.title = "资讯1";
        // Lists of other classes round-trip too when read back with that class.
        PreferenceUtil.setList(context, "strategies", List.of(strategy));
        assertEquals("资讯1", PreferenceUtil.getList(context, "strategies", GameStrategy.class).get(0).title);
    }
}
