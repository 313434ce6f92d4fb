/*
 * Shows a popup of text suggestions at a point inside an anchor view, with add-to-dictionary and
 * delete buttons below the list. Subclasses supply the suggestions through the abstract methods.
 * The constructor builds the window and its views once, and showAt sizes and places the popup on
 * each showing. Picking a row, adding the word or deleting sets itemPicked before dismissing.
 * onDismiss then reports that flag to the TextSuggestionHost and clears it, so a dismissal with no
 * pick reports false.
 */
package wellenex;

import TT_J.TT_N;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.chromium.content.browser.input.TextSuggestionHost;
import org.chromium.ui.base.WindowAndroid;

public abstract class SuggestionPopup implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, View.OnClickListener {
    public DisplayMetrics displayMetrics;
    public final LinearLayout footer;
    /**
     * Set by a user action and cleared by the dismissal that reports it.
     */
    public boolean itemPicked;
    public final TextSuggestionHost host;
    public final int verticalMargin;
    /**
     * Number of rows shown, capped in showAt by the screen height; clicks at or beyond it are
     * ignored.
     */
    public int suggestionCount;
    public String suggestionText;
    public final Context context;
    public final PopupWindow popupWindow;
    public Activity activity;
    public final LinearLayout container;
    public final ListView suggestionList;
    public final View divider;
    public final TextView addToDictionaryButton;
    public final TextView deleteButton;
    public WindowAndroid windowAndroid;
    public final View anchorView;

    public abstract SpannableString getSuggestionLabel(int i);

    public abstract void applySuggestion(int i);

    public abstract int getSuggestionCount();

    public abstract Object getSuggestion(int i);

    public SuggestionPopup(Context context, TextSuggestionHost host, WindowAndroid windowAndroid, View anchorView) {
        this.context = context;
        this.host = host;
        this.windowAndroid = windowAndroid;
        this.anchorView = anchorView;
        this.popupWindow = new PopupWindow();
        this.popupWindow.setWidth(-2);
        this.popupWindow.setHeight(-2);
        this.popupWindow.setBackgroundDrawable(DrawableUtils.load(context.getResources(), ResourceIds3.floating_popup_background));
        this.popupWindow.setElevation(context.getResources().getDimensionPixelSize(ResourceIds.text_suggestion_popup_elevation));
        // Mode 2 lets the popup ignore the input method and use space even while a keyboard is
        // showing.
        this.popupWindow.setInputMethodMode(2);
        this.popupWindow.setFocusable(true);
        // With clipping off, the window could extend past the screen edges, so showAt clamps the
        // position itself.
        this.popupWindow.setClippingEnabled(false);
        this.popupWindow.setOnDismissListener(this);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.container = (LinearLayout) inflater.inflate(ResourceIds2.text_edit_suggestion_container, null);
        this.verticalMargin = context.getResources().getDimensionPixelSize(ResourceIds.text_suggestion_popup_vertical_margin);
        this.suggestionList = (ListView) this.container.findViewById(MenuIds.suggestionContainer);
        this.suggestionList.setDivider(null);
        this.footer = (LinearLayout) inflater.inflate(ResourceIds2.text_edit_suggestion_list_footer, null);
        // The footer is added as not selectable, so it is never treated as a suggestion row.
        this.suggestionList.addFooterView(this.footer, null, false);
        this.suggestionList.setAdapter(new SuggestionAdapter(this));
        this.suggestionList.setOnItemClickListener(this);
        this.divider = this.container.findViewById(MenuIds.divider);
        this.addToDictionaryButton = (TextView) this.container.findViewById(MenuIds.addToDictionaryButton);
        this.addToDictionaryButton.setOnClickListener(this);
        this.deleteButton = (TextView) this.container.findViewById(MenuIds.deleteButton);
        this.deleteButton.setOnClickListener(this);
        this.popupWindow.setContentView(this.container);
    }

    public final void showAt(double left, double top, String suggestionText) {
        int topOffset;
        // Takes the subclass count first; it is trimmed below to what fits on screen.
        this.suggestionCount = getSuggestionCount();
        this.suggestionText = suggestionText;
        // The activity may be gone, and in that case the metrics come from the context instead.
        this.activity = (Activity) this.windowAndroid.a().get();
        Activity activity = this.activity;
        if (activity != null) {
            this.displayMetrics = activity.getResources().getDisplayMetrics();
        } else {
            this.displayMetrics = this.context.getResources().getDisplayMetrics();
        }
        Activity activity2 = this.activity;
        // Outside multi-window mode, the top of the visible frame, such as a status bar, is
        // subtracted from the usable height. In multi-window mode the offset is zero.
        if (activity2 != null && !activity2.isInMultiWindowMode()) {
            Rect rect = new Rect();
            View decorView = this.activity.getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            topOffset = rect.top;
        } else {
            topOffset = 0;
        }
        // Unspecified measure specs give the footer its natural height.
        this.footer.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        // Example: a 2000-pixel screen, a top offset of 100, a 300-pixel footer, a margin of 20 on
        // each side and 10 pixels of padding at top and bottom give 2000-100-300-40-20 = 1540
        // pixels. With 120-pixel items that fits 12 rows.
        int availableHeight = this.displayMetrics.heightPixels - topOffset - this.footer.getMeasuredHeight()
                - this.verticalMargin * 2 - this.container.getPaddingTop() - this.container.getPaddingBottom();
        int itemHeight = context.getResources().getDimensionPixelSize(ResourceIds.text_edit_suggestion_item_layout_height);
        // Space of zero or less yields zero rows rather than a negative count.
        int maxSuggestions = availableHeight > 0 ? availableHeight / itemHeight : 0;
        this.suggestionCount = Math.min(suggestionCount, maxSuggestions);
        // With no rows, the divider above the buttons is hidden (8 is GONE); otherwise it is shown
        // (0 is VISIBLE).
        if (this.suggestionCount == 0) {
            divider.setVisibility(8);
        } else {
            divider.setVisibility(0);
        }
        // The width comes from measuring the adapter's items, and the container padding is added
        // on top of it.
        int contentMaxWidth = MeasureUtils.measureAdapter(suggestionList.getAdapter(), null)[0];
        int containerWidth = this.container.getPaddingLeft() + this.container.getPaddingRight() + contentMaxWidth;
        int containerHeightSpec = View.MeasureSpec.makeMeasureSpec(this.displayMetrics.heightPixels, Integer.MIN_VALUE);
        // The width is exact (1073741824 is EXACTLY), and the height may be at most the screen
        // height (MIN_VALUE is AT_MOST).
        this.container.measure(View.MeasureSpec.makeMeasureSpec(containerWidth, 1073741824), containerHeightSpec);
        this.popupWindow.setWidth(containerWidth);
        int measuredWidth = this.container.getMeasuredWidth();
        int measuredHeight = this.container.getMeasuredHeight();
        // Centers the popup horizontally on left and then converts from anchor-view to window
        // coordinates. For example, left 300 and width 200 give 200, and an anchor at x 50 moves
        // it to 250.
        int posX = (int) Math.round(left - (measuredWidth / 2.0f));
        int posY = (int) Math.round(top);
        int[] anchorLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        int posX2 = posX + anchorLocation[0];
        int posY2 = posY + anchorLocation[1];
        // Moving up by the top padding lines the content, not the padding, up with top.
        int posY3 = posY2 - this.container.getPaddingTop();
        int maxLeft = this.displayMetrics.widthPixels - measuredWidth;
        // Keeps x between minus the left padding and the screen width minus the popup width plus
        // the right padding. For example, a 1080-pixel screen, a 400-pixel popup and 16 pixels of
        // padding allow x from -16 to 696.
        int minX = Math.min(this.container.getPaddingRight() + maxLeft, posX2);
        int maxX = Math.max(-this.container.getPaddingLeft(), minX);
        // Y is clamped only against the bottom of the screen, moving the popup up so that its
        // content plus the margin fits.
        int minY = Math.min(posY3, this.displayMetrics.heightPixels - measuredHeight - this.container.getPaddingTop() - this.verticalMargin);
        // Gravity 0 makes x and y plain window coordinates.
        this.popupWindow.showAtLocation(this.anchorView, 0, maxX, minY);
    }

    @Override
    public final void onClick(View view) {
        if (view == this.addToDictionaryButton) {
            // Opens the system user dictionary editor with the word prefilled.
            Intent intent = new Intent("com.android.settings.USER_DICTIONARY_INSERT");
            intent.putExtra("word", this.suggestionText);
            int intentFlags = intent.getFlags();
            int intentFlags2 = intent.getFlags();
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which starting an activity from a non-activity
            // context requires.
            int newIntentFlags = intentFlags | 268435456;
            intent.setFlags(intentFlags2 | newIntentFlags);
            context.startActivity(intent);
            String word = this.suggestionText;
            long nativeHost = this.host.b;
            // The native text suggestion host must still be alive.
            if (!SuggestionAssertions.assertionsOff && nativeHost == 0L) {
                throw new AssertionError();
            }
            // After the editor is launched, the word is also passed to the native host.
            TT_N.VJO(78, nativeHost, word);
            this.itemPicked = true;
            popupWindow.dismiss();
        } else if (view == this.deleteButton) {
            long nativeHost = this.host.b;
            if (!SuggestionAssertions.assertionsOff && nativeHost == 0L) {
                throw new AssertionError();
            }
            // The native host handles the deletion; this side only marks a pick and dismisses.
            TT_N.VJ(126, nativeHost);
            this.itemPicked = true;
            popupWindow.dismiss();
        }
    }

    @Override
    public final void onDismiss() {
        // Reports whether the dismissal came from a pick, then resets the flag so the next showing
        // starts at false.
        host.b(this.itemPicked);
        this.itemPicked = false;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int clickedIndex, long id) {
        // Ignores positions beyond the rows shown, including the footer's position.
        if (clickedIndex >= this.suggestionCount) {
            return;
        }
        applySuggestion(clickedIndex);
        this.itemPicked = true;
        popupWindow.dismiss();
    }
}
