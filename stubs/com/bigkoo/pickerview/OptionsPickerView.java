// Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView, not served here):
// a dialog with a title bar (cancel, title, confirm) over a list of the options. Tapping an option
// chooses it; confirm chooses the current one (the first until another is chosen), as a wheel
// starts at its first entry. Only the single-column picker the app uses is supported.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int cancelColor = Color.GRAY;
        private int submitColor = Color.BLUE;
        private int subCalSize = 17;
        private String titleText = "";
        private int titleSize = 18;
        private int titleColor = Color.BLACK;
        private int textColorCenter = Color.BLACK;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        /**
         * Text size (sp) of the cancel and confirm buttons.
         */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final List<String> options = new ArrayList<>();
    private int current;
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<String> items) {
        options.clear();
        options.addAll(items);
        current = 0;
    }

    public void show() {
        Context context = builder.context;
        // A plain Dialog is used here, whereas the library by default lays its picker over the
        // bottom of the activity's window and needs an option to show it as a dialog.
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", builder.cancelColor);
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = button("确定", builder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        final ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                // Every row gets textColorCenter here, while the library uses it only for the
                // entry in the middle of the wheel and draws the other entries in a separate
                // out-of-center color.
                row.setTextColor(builder.textColorCenter);
                row.setGravity(Gravity.CENTER);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap reports the pick and closes at once, while in the library a tap or scroll
                // only turns the wheel, and the pick is reported on confirm.
                choose(position, view);
            }
        });
        root.addView(list);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!options.isEmpty()) {
                    choose(current, v);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private void choose(int position, View v) {
        current = position;
        dialog.dismiss();
        if (builder.listener != null) {
            // The second and third positions are always 0 here, while the library passes the
            // positions of its linked second and third wheels.
            builder.listener.onOptionsSelect(position, 0, 0, v);
        }
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(builder.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, builder.context.getResources().getDisplayMetrics());
        button.setPadding(pad, pad, pad, pad);
        return button;
    }
}
