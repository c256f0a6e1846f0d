/*
 * Shows a bottom-sheet menu of text rows, assembled through the nested Builder. Builder records
 * each item's name, and stores its listener, color and checked flag under the item's 1-based
 * position as a string. The dialog takes those collections in its constructor. On first
 * onCreateDialog it builds one vertical layout and tags each row with its position. Tapping a row
 * looks up the listener by that tag, runs it and closes the sheet. After layout the peek height is
 * set to the full content height so the whole menu shows at once.
 */
package com.solmeno.id3.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;

import com.draperhome.app.draper.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Map;

public class BottomMenuDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach; buildLayout creates views with it, so the layout can only be built after
     * attach.
     */
    public Context context;
    public BottomSheetBehavior behavior;
    public Dialog dialog;
    public int itemColor, defaultTextColor = Color.parseColor("#333333");
    public Drawable icon;
    public String title;
    public ArrayList<String> items;
    /**
     * These maps are keyed by 1-based position as a string, so "1" is the first item.
     */
    public Map<String, View.OnClickListener> listeners;
    public Map<String, Integer> itemColors;
    public Map<String, Boolean> checkedItems;
    public LinearLayout contentLayout;
    public boolean showDivider;
    public ArrayList<Integer> iconIds;
    public ArrayList<Float> textSizes;

    /**
     * The framework re-creates fragments through this public no-argument constructor.
     */
    public BottomMenuDialog() {
    }

    @SuppressLint("ValidFragment")
    public BottomMenuDialog(Builder builder) {
        title = Builder.getTitle(builder);
        itemColor = Builder.getItemColor(builder);
        icon = Builder.getIcon(builder);
        items = Builder.getItems(builder);
        listeners = Builder.getListeners(builder);
        itemColors = Builder.getItemColors(builder);
        checkedItems = Builder.getCheckedStates(builder);
        showDivider = Builder.isShowDivider(builder);
        iconIds = Builder.getIconIds(builder);
        textSizes = Builder.getTextSizes(builder);
    }

    /**
     * Converts with the screen density and truncates: 14 dp at density 2.0 gives 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new BottomSheetDialog(getContext(), getTheme());        //自定义主题
        dialog.getWindow().setGravity(Gravity.BOTTOM);                    //设置位置
        // The layout is built once and reused if the dialog is created again; the detach in
        // onDestroy lets it be set as content once more.
        if (contentLayout == null) {
            buildLayout();
        }
        dialog.setContentView(contentLayout);
        // The behavior sits on the sheet container, which is the parent of the content view.
        behavior = BottomSheetBehavior.from((View) contentLayout.getParent());

        // Posted so the height is read after layout; before the first layout pass getHeight
        // returns 0.
        contentLayout.post(() -> updatePeekHeight());

        return dialog;
    }

    @Override
    public void onDestroy() {
        // A view can have only one parent, so the retained layout is detached here for reuse by a
        // later dialog.
        super.onDestroy();
        ((ViewGroup) contentLayout.getParent()).removeView(contentLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置窗口背景透明度
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dims the screen behind the sheet to half strength.
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
    }

    private void updatePeekHeight() {
        // A peek height equal to the content height shows every row when collapsed.
        behavior.setPeekHeight(contentLayout.getHeight());
    }

    public final void buildLayout() {
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // With no items the sheet stays empty and no title is added.
        if (items == null || items.size() == 0) {
            return;
        }

        // A single item uses the large default size. No title and no top padding are added,
        // because those are handled only in the multi-item branch.
        if (items.size() == 1) {
            // Pixel sizes are used because addItem applies the size in COMPLEX_UNIT_PX.
            float defaultSize = getResources().getDimensionPixelSize(R.dimen.textSizeLarge);
            float size = (textSizes != null && textSizes.size() > 0) ? textSizes.get(0) : defaultSize;
            if (iconIds.size() >= 1) {
                addItem(items.get(0), size, iconIds.get(0), 1, false);
            } else {
                addItemWithoutIcon(items.get(0), size, 1, false);
            }
        } else {
            for (int i = 0; i < items.size(); i++) {

                float defaultSize = getResources().getDimensionPixelSize(R.dimen.textSizeSmall);
                // The last row never gets a thin divider; addItem puts a 10 dp gray bar after it
                // instead. With 3 items and showDivider true, rows 1 and 2 get 1 px lines and row
                // 3 gets the bar.
                if (i == items.size() - 1) {
                    float size = (textSizes != null && textSizes.size() > i) ? textSizes.get(i) : defaultSize;
                    if (iconIds.size() > i) {
                        addItem(items.get(i), size, iconIds.get(i), (i + 1), false);
                    } else {
                        addItemWithoutIcon(items.get(i), size, (i + 1), false);
                    }
                } else {
                    float size = (textSizes != null && textSizes.size() > i) ? textSizes.get(i) : defaultSize;
                    if (iconIds.size() > i) {
                        addItem(items.get(i), size, iconIds.get(i), (i + 1), showDivider);
                    } else {
                        addItemWithoutIcon(items.get(i), size, (i + 1), showDivider);
                    }
                }

            }

            // The title is added after all items, so it sits at the bottom of the sheet. Without a
            // title, 12 dp of top padding is used instead.
            if (!TextUtils.isEmpty(title)) {
                TextView textview = new UITextView(context);
                textview.setText(title);
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textview.setTextColor(itemColor);
                textview.setPadding(dpToPx(context, 14), 0, dpToPx(context, 14), 0);
                textview.setCompoundDrawablePadding(dpToPx(context, 27));
                textview.setGravity(Gravity.CENTER);
                // Tapping the title only closes the sheet, so it works as a cancel row.
                textview.setOnClickListener(this::onTitleClick);
                textview.setBackgroundColor(Color.WHITE);
                if (icon != null) {
                    textview.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
                contentLayout.addView(textview, ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 48));
                contentLayout.setPadding(0, 0, 0, 0);
            } else {
                contentLayout.setPadding(0, dpToPx(context, 12), 0, 0);
            }


        }

    }

    private void onTitleClick(View v) {
        dismiss();
    }

    public final View addItem(String name, float size, int iconRes, int index, boolean hasDivider) {
        FrameLayout fl = new FrameLayout(context);
        fl.setBackgroundResource(R.color.white);
        TextView textview = new UITextView(context);
        textview.setText(name);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Looks up the color by 1-based position; each Builder.addItem stores a color under that
        // key.
        textview.setTextColor(itemColors.get(String.valueOf(index)));
        // onClick uses this position tag to find the matching listener.
        textview.setTag(index);
        textview.setPadding(dpToPx(context, 14), 0, dpToPx(context, 14), 0);
        textview.setCompoundDrawablePadding(dpToPx(context, 32));
        textview.setGravity(Gravity.CENTER);
        // An icon resource of 0 means the row has no icon.
        if (iconRes != 0) {
            textview.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        textview.setBackgroundResource(R.drawable.select_item_click_tran);
        textview.setOnClickListener(this);
        textview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 56)));
        fl.addView(textview);

        // A checked row gets a check mark pinned to its right edge.
        if (checkedItems.get(String.valueOf(index))) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(R.drawable.ic_select);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            layoutParams.rightMargin = dpToPx(context, 16);
            iv.setLayoutParams(layoutParams);
            fl.addView(iv);
        }

        contentLayout.addView(fl);

        if (hasDivider) {
            View view = new View(context);
            view.setBackgroundColor(Color.LTGRAY);
            contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }

        // Only the last item's index equals the item count.
        if (index == items.size()) {
            View view = new View(context);
            view.setBackgroundColor(Color.LTGRAY);
            contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 10));
        }

        return textview;
    }

    public final View addItemWithoutIcon(String name, float size, int index, boolean hasDivider) {
        return addItem(name, size, 0, index, hasDivider);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        // An Integer tag of 2 becomes "2", matching the key Builder used for the second item.
        String tagStr = String.valueOf(tag);
        if (listeners.get(tagStr) != null) {
            listeners.get(tagStr).onClick(v);
        }
        // The sheet closes after any row tap, whether or not a listener was registered.
        dismiss();
    }

    public void showDialog(FragmentManager manager) {
        // Skips show when the fragment is already added, so repeated calls do not attach it twice.
        if (!isAdded())
            show(manager, "BOTTOM_MENU");
    }

    /**
     * Builder class
     */
    public static class Builder {

        public String title;
        /**
         * The gray default is used for the title color and for items added with addItemDefault.
         */
        public int itemColor = Color.parseColor("#A0A1A3"), defaultItemColor = Color.parseColor("#A0A1A3");
        public Drawable icon;
        public ArrayList<String> items = new ArrayList<>();
        public Map<String, View.OnClickListener> listeners = new ArrayMap<>();
        public Map<String, Integer> itemColors = new ArrayMap<>();
        public Map<String, Boolean> checkedStates = new ArrayMap<>();
        public boolean showDivider;
        public ArrayList<Integer> iconIds = new ArrayList<>();
        public ArrayList<Float> textSizes = new ArrayList<>();

        public Builder() {
        }

        public Builder addItemDefault(String name, View.OnClickListener onClickListener) {
            return addItem(name, defaultItemColor, false, onClickListener);
        }

        public Builder addItem(String name, int color, boolean isChecked, View.OnClickListener onClickListener) {
            items.add(name);
            // The key is the list size after adding, so the first item gets "1", matching i + 1 in
            // buildLayout. Duplicate names stay separate because they are keyed by position.
            listeners.put(String.valueOf(items.size()), onClickListener);
            itemColors.put(String.valueOf(items.size()), color);
            checkedStates.put(String.valueOf(items.size()), isChecked);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public Builder setTitleIcon(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
            return this;
        }

        public BottomMenuDialog build() {
            if (items != null && !items.isEmpty()) {
            }
            BottomMenuDialog dialog = new BottomMenuDialog(this);
            return dialog;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static int getItemColor(Builder builder) {
            return builder.itemColor;
        }

        public static Drawable getIcon(Builder builder) {
            return builder.icon;
        }

        public static ArrayList getItems(Builder builder) {
            return builder.items;
        }

        public static Map getListeners(Builder builder) {
            return builder.listeners;
        }

        public static Map getItemColors(Builder builder) {
            return builder.itemColors;
        }

        public static Map getCheckedStates(Builder builder) {
            return builder.checkedStates;
        }

        public static boolean isShowDivider(Builder builder) {
            return builder.showDivider;
        }

        public static ArrayList getIconIds(Builder builder) {
            return builder.iconIds;
        }

        public static ArrayList getTextSizes(Builder builder) {
            return builder.textSizes;
        }
    }
}
