package unnamed;

import co.solridor.myfirstapp.R;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import co.solridor.myfirstapp.MainActivity;

/**
 * MainActivity's search buttons: 0, the filter button, opens the choice of All, Movies or Series for the
 * search; 1, the series tile, selects series as the content type.
 */
public final class MainButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainButtonListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity activity = this.activity;
        if (action == 1) {
            activity.selectedFilter = "Series";
            activity.filterButton.setText("Series  \u25bc");
            activity.seriesFilter.setBackgroundResource(R.drawable.filter_selected);
            activity.seriesLabel.setTextColor(Color.WHITE);
            activity.seriesIcon.setColorFilter(Color.WHITE);
            activity.moviesFilter.setBackgroundResource(R.drawable.filter_normal);
            activity.moviesLabel.setTextColor(Color.parseColor("#808080"));
            activity.moviesIcon.setColorFilter(Color.parseColor("#808080"));
            return;
        }
        final Dialog dialog = new Dialog(activity);
        LinearLayout options = new LinearLayout(activity);
        options.setOrientation(LinearLayout.VERTICAL);
        Button all = option(options, "All");
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedFilter = "All";
                activity.filterButton.setText("All  \u25bc");
                if (activity.queryInput.getText().length() > 0) {
                    activity.search(activity.queryInput.getText().toString());
                }
                dialog.dismiss();
            }
        });
        option(options, "Movies").setOnClickListener(new ActionClickListener2(2, activity, dialog));
        option(options, "Series").setOnClickListener(new ActionClickListener3(2, activity, dialog));
        dialog.setContentView(options);
        dialog.show();
        all.requestFocus();
    }

    private static Button option(LinearLayout options, String name) {
        Button button = new Button(options.getContext());
        button.setText(name);
        options.addView(button);
        return button;
    }
}
