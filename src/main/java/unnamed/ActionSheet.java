/*
 * Builds a popup list: a dialog whose content view holds a scroll view, a vertical list and a
 * close icon, filled with one 48 dp text row per item. The constructor reads the default display
 * and calls initView(false), which creates the dialog and looks up the views. setItems fills the
 * list, and showAt places the window at the top-left at full display width and shows it. A row tap
 * reports the item id to the callback and dismisses the dialog, and dismissal forwards to any
 * listener set through setListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draperhome.app.draper.R;

import java.util.List;

public class ActionSheet {

    public Activity mContext;
    public BubbleDialog mDialog;

    public TextView mTxt_title;

    public ScrollView mSLayout_content;
    public LinearLayout mLLayout_content;
    public ImageView mIb_close;

    /**
     * Default display; its width sizes the sheet and its height caps a long list.
     */
    public Display mDisplay;
    public List<ActionSheetItem> items;
    public OnDismissListener listener;

    public View view;

    public ActionSheet(Activity context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
        initView(false);
    }
    /**
     * Scales dp by the display density and truncates; at density 2.0, 48 dp gives 96 px, the
     * height used for each row.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Each call inflates a fresh view and builds a new dialog, replacing the old ones, so setItems
     * and showAt must run again afterwards. A true flag picks the dim-enabled dialog style.
     */
    @SuppressLint("InflateParams")
    public ActionSheet initView(boolean isShowWhiteBack){
        view = LayoutInflater.from(mContext).inflate(R.layout.view_bubble_actionsheet, null);
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int  top = 0;
        if (resourceId > 0) {
            top += mContext.getResources().getDimensionPixelSize(resourceId);
        }

        view.setPadding(0,0, 0,0);
        // Full display width, matching the window width set in showAt.
        view.setMinimumWidth(mDisplay.getWidth());

        mSLayout_content = (ScrollView) view.findViewById(R.id.sLayout_content);

        mLLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);

        mIb_close = (ImageView) view.findViewById(R.id.ib_close);

        // The close icon dismisses the dialog, which also reaches the dismiss listener once showAt
        // has installed it.
        mIb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss2();
            }
        });

        if (isShowWhiteBack) {
            mDialog = new BubbleDialog(mContext, R.style.AlertDialogStyle_backgroundDimEnabled);
        } else {
            mDialog = new BubbleDialog(mContext, R.style.AlertDialogStyle);
        }
        // Must come after mDialog is assigned, because it calls into the dialog.
        setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        mTxt_title = (TextView) view.findViewById(qiu.niorgai.R.id.title);
        return this;
    }

    public void setItems(List<ActionSheetItem> items,
                         final ActionCallback callback) {
        this.items = items;
        // Old rows are cleared first, so a null or empty list leaves the sheet empty.
        mLLayout_content.removeAllViews();
        if (items == null || items.size() <= 0) {
            return;
        }

        int itemSize = items.size();

        // Seven or more rows cap the scroll view at half the display height, e.g. 960 px on a 1920
        // px display, and the rest scroll; shorter lists keep the layout's own height.
        if (itemSize >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSLayout_content.getLayoutParams();
            params.height = mDisplay.getHeight() / 2;
            mSLayout_content.setLayoutParams(params);
        }

        // Index starts at 1, so items.get(i - 1) walks the list from its first element.
        for (int i = 1; i <= itemSize; i++) {
            final ActionSheetItem item = items.get(i - 1);

            String strItem = item.getTitle();
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.android_dialog_item_textview, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(ActionSheet.this.mContext, 48f));
            textView.setLayoutParams(params);

            textView.setText(strItem);
            // An icon id of 0 means no icon; left and right icons can be set alone or together.
            if (item.getRightIcon() != 0 && item.getLeftIcon() != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(item.getLeftIcon(), 0, item.getRightIcon(), 0);
            } else if(item.getRightIcon() != 0){
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getRightIcon(), 0);
            } else if (item.getLeftIcon() != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(item.getLeftIcon(), 0, 0, 0);
            }


            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The callback gets the item's id, not its position, before the dialog closes.
                    callback.onClick(item.getId());
                    ActionSheet.getDialog(ActionSheet.this).dismiss();
                }
            });
            // A text color resource of -1 falls back to the Black hex color.
            if (item.getTextColorRes() != -1) {
                textView.setTextColor(mContext.getResources().getColorStateList(item.getTextColorRes()));
            } else {
                textView.setTextColor(Color.parseColor(ActionSheetColor.Black.getHexValue()));
            }

            mLLayout_content.addView(textView);
        }
    }

    /**
     * The window is pinned top-left, sized to the display width and moved down by the anchor's
     * height: an anchor 150 px tall puts the sheet's top 150 px below the window's top edge.
     */
    public void showAt(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.TOP| Gravity.LEFT);
        dialogWindow.setLayout(mDisplay.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(true);
        // Installed on every call; it reads the listener field at dismiss time, so a listener set
        // after showing is still notified.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The listener is only notified if setListener was called.
                OnDismissListener dismissListener = ActionSheet.getDismissListener(ActionSheet.this);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        lp.x = 0;
        lp.y = v.getHeight();
        dialogWindow.setWindowAnimations(R.style.pop_window_animation);
        dialogWindow.setAttributes(lp);
        show();
    }

    public static OnDismissListener getDismissListener(ActionSheet actionSheet) {
        return actionSheet.listener;
    }

    public static BubbleDialog getDialog(ActionSheet actionSheet) {
        return actionSheet.mDialog;
    }

    public void dismiss2(){
        mDialog.dismiss();
    }

    public ActionSheet setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Each hex string goes through Color.parseColor; Black is the default row text color.
     */
    public enum ActionSheetColor {
        Blue		("#037BFF"),
        Red			("#FD4A2E"),
        Black		("#535353"),
        Gray		("#CDCDC1");

        public String hexValue;
        private ActionSheetColor(String hex) { this.hexValue = hex; }

        public String getHexValue() {
            return hexValue;
        }
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
