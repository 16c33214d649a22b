/*
 * Imitates the design library bar for tests; the item views are built once in the constructor and
 * kept in step with the menu through its change callback, each measure pass and a final call.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import pl.zenladex.android.fertilitycalendar.R;

/**
 * Stand-in for the design library's bottom navigation bar. It inflates the menu named by its
 * app:menu attribute and shows one tappable item per menu item. Tapping an enabled item calls the
 * listener, and the bar checks the item only when the listener returns true. With more than three
 * items it shifts: only the checked item shows its title, and it is wider than the others. Each
 * item's view follows every change of its menu item as it happens.
 */
public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private boolean mShiftingMode = true;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
        menu = new MenuBuilder(context) {
            @Override
            public void onItemsChanged(boolean structureChanged) {
                super.onItemsChanged(structureChanged);
                if (getChildCount() == size()) {
                    showItems();
                }
            }
        };
        new MenuInflater(context).inflate(attributes.getResourceId(R.styleable.BottomNavigationView_menu, 0), menu);
        attributes.recycle();
        // Any number of items is accepted here; the design library throws IllegalArgumentException
        // for more than five.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView itemView = new TextView(context);
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(0, 24, 0, 24);
            itemView.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            itemView.setOnClickListener(view -> {
                if (item.isEnabled() && (listener == null || listener.onNavigationItemSelected(item))) {
                    item.setChecked(true);
                }
            });
            // Item views are the bar's direct children, so getChildAt(i) is item i; in the design
            // library the bar holds one menu view that holds the items.
            addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        showItems();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Brings each item's view in line with its menu item. */
    private void showItems() {
        boolean shifting = mShiftingMode && menu.size() > 3;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView itemView = (TextView) getChildAt(i);
            boolean titleShown = !shifting || item.isChecked();
            CharSequence title = titleShown ? item.getTitle() : "";
            if (!TextUtils.equals(itemView.getText(), title)) {
                itemView.setText(title);
            }
            itemView.setEnabled(item.isEnabled());
            itemView.setAlpha(item.isEnabled() ? 1f : 0.38f);
            itemView.setSelected(item.isChecked());
            itemView.setTextColor(item.isChecked() ? Color.BLACK : Color.GRAY);
            ((LayoutParams) itemView.getLayoutParams()).weight = shifting && item.isChecked() ? 2 : 1;
        }
    }

    public interface OnNavigationItemSelectedListener {
        /** Called for a tapped item; true lets the bar check it. */
        boolean onNavigationItemSelected(MenuItem item);
    }
}
