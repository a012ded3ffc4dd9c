package co.solridor.myfirstapp.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    private static View chip(FlowLayout parent, int width, int height) {
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(width, height);
            }
        };
        parent.addView(view);
        return view;
    }

    @Test
    public void wrapsToANewRowWhenTheNextChildPassesTheWidth() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        View first = chip(layout, 100, 40);
        View gone = chip(layout, 100, 40);
        gone.setVisibility(View.GONE);
        View second = chip(layout, 100, 40);
        View third = chip(layout, 100, 40);

        layout.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        layout.layout(0, 0, 250, layout.getMeasuredHeight());

        assertEquals(0, first.getLeft());
        assertEquals(116, second.getLeft());
        assertEquals(0, second.getTop());
        assertEquals(0, third.getLeft());
        assertEquals(56, third.getTop());
        assertEquals(112, layout.getMeasuredHeight());
    }
}
