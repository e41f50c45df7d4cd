/*
 * Builds an on-screen keyboard inside a GridLayout. addViewsInto fetches a layout model by name
 * from the HtmlGuiChannel keyboard. For each key it asks for a KeyDesign by design name and key
 * code, and the design inflates and fills a view. The view's clicks are wired to
 * Keyboard.onKeyUpNative, and it is placed by its row and column spans. TextDesign fills in a
 * label and DrawableDesign an image.
 */
package eu.zenvetec.ctp.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.gridlayout.widget.GridLayout;

import eu.zenvetec.ctp.common.R;
import eu.zenvetec.ctp.ui_html.HtmlGuiChannel;

import androidx.appcompat.content.res.AppCompatResources;

public class KeyboardView {

    public static abstract class KeyDesign {

        public KeyDesign(int layout) {
            this.layout = layout;
        }

        @LayoutRes
        public final int layout;

        /**
         * Inflating with a parent attaches the new view and returns the parent, so the new view is
         * fetched as the grid's last child.
         */
        public final View createView(LayoutInflater inflater, GridLayout parent) {
            inflater.inflate(layout, parent);

            View view = parent.getChildAt(parent.getChildCount() - 1);
            view.setForegroundGravity(Gravity.CENTER);
            fillViewWithKeyDesign(view);
            return view;
        }

        public abstract void fillViewWithKeyDesign(View view);
    }

    public static class TextDesign extends KeyDesign {

        private final CharSequence label;

        public TextDesign(@LayoutRes int layout, CharSequence label) {
            super(layout);
            this.label = label;
        }

        @Override
        public void fillViewWithKeyDesign(View view) {
            TextView textView;
            // Accepts either a bare TextView layout or one containing R.id.text_main; with
            // neither, the label is skipped without error.
            if (view instanceof TextView) {
                textView = (TextView) view;
            } else {
                textView = view.findViewById(R.id.text_main);
                if (textView == null) {
                    return;
                }
            }

            textView.setText(label);
        }
    }

    public static class DrawableDesign extends KeyDesign {

        private final int drawable;

        public DrawableDesign(@LayoutRes int layout, @DrawableRes int drawable) {
            super(layout);
            this.drawable = drawable;
        }

        @Override
        public void fillViewWithKeyDesign(View view) {
            // Layouts without R.id.button_image are left unchanged.
            ImageView imageView = view.findViewById(R.id.button_image);
            if (imageView != null) {
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), drawable));
            }
        }
    }

    public void addViewsInto(LayoutInflater inflater, GridLayout grid, KeyboardConfig config) {
        Keyboard.KeyboardLayout keyboardModel = HtmlGuiChannel.getInstance().keyboard.getLayout(config.layoutName);

        grid.setColumnCount(keyboardModel.columns);
        grid.setRowCount(keyboardModel.rows);

        for (Keyboard.KeyboardKey key : keyboardModel.keys) {
            KeyDesign keyDesign = HtmlGuiChannel.getInstance().keyboard.getKey(config.designName, key.keyCode);
            final View keyView = keyDesign.createView(inflater, grid);

            // key code 0 is a key without function
            if (key.keyCode != 0) {
                // The lambda captures key, so each view reports its own code when clicked.
                keyView.setOnClickListener((view) -> {
                    Keyboard.onKeyUpNative(key.keyCode);
                });
            }

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Weight 1 on both axes makes the cells share spare space evenly; a key at column 2
            // with span 2 fills columns 2 and 3.
            params.columnSpec = GridLayout.spec(key.column, key.columnSpan, GridLayout.FILL, 1f);
            params.rowSpec = GridLayout.spec(key.row, key.rowSpan, GridLayout.FILL, 1f);
            params.setMargins(0, 0, 0, 0);
            keyView.setLayoutParams(params);
        }
    }

    public static class KeyboardConfig {
        /**
         * Both names default to "ctp" unless the caller changes them.
         */
        public String layoutName = "ctp";
        public String designName = "ctp";
    }
}
